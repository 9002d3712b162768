/*
 * Fetches the employer's business locations and lets the user pick one by name from a searchable
 * list. onCreate starts the fetch through PrisaNixAsyncTask. The task's success callback decodes
 * the locations, builds the name list and only then creates the adapter, so the list and search
 * results stay empty until the response arrives. Picking a name finishes with RESULT_OK and
 * returns the name and that location's coordinates. The cancel view and back both end the screen,
 * and back sets RESULT_CANCELED.
 */
package com.prisanix.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.adapter.Location_list_Adapter;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Location_List_Activity extends AppCompatActivity {
    EditText et_search;
    RecyclerView rv_location;
    Location_list_Adapter locationadapter;
    User mUser;
    PrisaNixAsyncTask mPrisaNixAsyncTask;
    SpinnerDialog mSpinnerDialog;
    TextView cancel;
    /**
     * Names shown in the list: an empty entry at index 0, followed by one name per location in
     * response order.
     */
    List<String> businessLocationNames = new ArrayList<>();
    private List<BusinessLocation> mBusinessLocations = new ArrayList<>();
    /**
     * Reused search buffer, cleared on each text change and handed to the adapter as the visible
     * list.
     */
    private List<String> tempTagList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list);
        cancel=findViewById(R.id.cancel);
        et_search=findViewById(R.id.et_search);
        rv_location=findViewById(R.id.rv_location);

        // mUser.employer must be non-null when the request is built, since its employer id is read
        // there.
        mUser = User.getInstance();

        mSpinnerDialog = SpinnerDialog.newInstance("Retrive Data. Please wait...");

        GetBusinessLocationList();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempTagList.clear();
                if (s.length() > 0) {
                    // Names match on a case-insensitive substring, so "wa" keeps "Warehouse" and
                    // "Midway"; the empty first entry matches no non-empty text.
                    for (int i = 0; i < businessLocationNames.size(); i++) {
                        if (businessLocationNames.get(i).toLowerCase().contains(s.toString().toLowerCase())) {
                            tempTagList.add(businessLocationNames.get(i));
                        }
                    }

                    // The adapter is null until the fetch succeeds, so typing before then only
                    // fills the buffer.
                    if (tempTagList!=null&&locationadapter!=null){
                        locationadapter.setSeachList(tempTagList);

                    }

                } else {
                    // Clearing the text restores every name, including the empty first entry. The
                    // names list becomes non-empty only in the same callback that creates the
                    // adapter, so the adapter exists whenever this branch calls it.
                    tempTagList.addAll(businessLocationNames);
                    if (tempTagList!=null&&tempTagList.size()>0){
                        locationadapter.setSeachList(tempTagList);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void GetBusinessLocationList() {

            // The request is built only while no task is held, and the finally block clears the
            // field once execute has been called or the setup has thrown.
            if (mPrisaNixAsyncTask == null) {
                try {

                    final JSONObject json = new JSONObject();
                    // The auth token, employer id and accept type are sent to the task as one JSON
                    // string, together with the URL and the method.
                    json.put("authtoken", mUser.AuthToken);
                    json.put("employerId", String.valueOf(mUser.employer.getEmployerID()));
                    json.put("accept", "application/json");
                    // starting background task to fetch business locations
                    mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                    mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            mSpinnerDialog = SpinnerDialog.newInstance("Get Location. Please wait...");
                            mSpinnerDialog.show(fragmentManager, "some_tag");
                        }

                        @Override
                        public void onPostExecute(String strJson) throws JSONException {
                            super.onPostExecute(strJson);
                            Helper.logInfo("Business Locations >>> " + strJson);
                            // The spinner is dismissed before parsing, so it closes even when the
                            // response is not a success.
                            mSpinnerDialog.dismiss();

                            JSONObject jsonBusinessLocations = new JSONObject(strJson);
                            // Only a "Success" message, compared ignoring case, leads to decoding
                            // the "locations" array; any other message leaves the screen empty.
                            if (jsonBusinessLocations.getString("message").equalsIgnoreCase("Success")) {
                                String BusinessLocationsJArray = jsonBusinessLocations.getJSONArray("locations").toString();

                                mBusinessLocations.clear();

                                Type listType = new TypeToken<List<BusinessLocation>>() {}.getType();

                                // Gson replaces the cleared list with a new one built from the
                                // array, and the TypeToken keeps BusinessLocation as the element
                                // type.
                                mBusinessLocations = new Gson().fromJson(BusinessLocationsJArray, listType);

                                if (mBusinessLocations.size() > 0) {

                                    // The empty entry goes in first, so locations "North" and
                                    // "South" give the list "", "North", "South".
                                    businessLocationNames.add(0,"");
                                    for (BusinessLocation businessLocation :
                                            mBusinessLocations) {

                                        businessLocationNames.add(businessLocation.getName());
                                    }

                                    // Setting layout manager for recyclerview
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Location_List_Activity.this, LinearLayoutManager.VERTICAL, false);

                                    SelectLocation selectTag = new SelectLocation() {
                                        @Override
                                        public void onItemSelect(String tagJson) {
                                            Intent intent = getIntent();
                                            intent.putExtra("seleclocation", tagJson);
                                            // The picked location's position goes along with it.
                                            for (BusinessLocation location : mBusinessLocations) {
                                                if (location.getName().equals(tagJson)) {
                                                    intent.putExtra("latitude", location.getGpsLatitude());
                                                    intent.putExtra("longitude", location.getGpsLongitude());
                                                }
                                            }

                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    };
                                    // Setting adapter for recyclerview
                                    locationadapter = new Location_list_Adapter(Location_List_Activity.this, businessLocationNames, selectTag);

                                    rv_location.addItemDecoration(new DividerItemDecoration(rv_location.getContext(), DividerItemDecoration.VERTICAL));
                                    rv_location.setLayoutManager(layoutManager);
                                    rv_location.setAdapter(locationadapter);
                                    locationadapter.notifyDataSetChanged();

                                }

                            }
                        }
                    });

                    mPrisaNixAsyncTask.execute("https://timeclock.example/api/v1/location", json.toString(), "GET");
                } catch (Exception e) {
                    // Setup failures are printed and logged but not shown to the user, and the
                    // list stays empty.
                    e.printStackTrace();
                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    Helper.logInfo(">>> " + e.toString());
                } finally {
                    mPrisaNixAsyncTask = null;
                }
            }
    }

    @Override
    public void onBackPressed() {
        // The launching intent goes back with RESULT_CANCELED and no "seleclocation" extra added.
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
