/*
 * Shows the employer's business locations in a vertical RecyclerView, with an action-bar menu to
 * add a location and an up arrow that goes back. GetBusinessLocationList sends a GET request with
 * the user's auth token and employer id as headers. On a Success response, its listener parses the
 * locations array into the static mBusinessLocations list, builds a fresh BusinessLocationsAdapter
 * on it and switches between the list and an empty-state message. The fetch runs from onCreate and
 * again from every onResume, so the list reloads on each return to the screen.
 */
package com.prisanix.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.base_activity.BaseActivity;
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

public class BusinessLocationsActivity extends BaseActivity {

  /**
   * Static, so the last loaded list is shared by every instance of this activity and outlives it;
   * each successful load replaces the reference rather than refilling the old list.
   */
  public static List<BusinessLocation> mBusinessLocations = new ArrayList<>();
  User mUser = User.getInstance();
  PrisaNixAsyncTask mPrisaNixAsyncTask;
  private static final String TAG = "BusinessLocationsActivi";
  private RecyclerView mRecyclerView;
  private RecyclerView.Adapter mAdapter;
  private RecyclerView.LayoutManager mLayoutManager;
  private TextView mEmptyTextView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_locations);

    getSupportActionBar().setTitle("Locations");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mRecyclerView = findViewById(R.id.recycler_view_business_locations);
    GetBusinessLocationList();

    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.addItemDecoration(
      new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL)
    );

    mEmptyTextView = findViewById(R.id.textView_business_location_empty);

    mLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(mLayoutManager);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.business_locations_menu, menu);
    return true;
  }

  protected void onResume() {
    GetBusinessLocationList();
    super.onResume();
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    final int menuItemSelected = item.getItemId();

      // Adding opens the details screen with no extras, unlike a row tap in the adapter, which
      // passes the location and its position.
      if(menuItemSelected == R.id.business_location_add) {
      startActivities(new Intent[] { new Intent(this, BusinessLocationDetailsActivity.class)});
    }
    if (menuItemSelected == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Called only after a successful load, so before the first response neither view's visibility is
   * changed here.
   */
  private void DisplayNoDataMessage() {
    if (mBusinessLocations.isEmpty()) {
      mEmptyTextView.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    }
    else {
      mEmptyTextView.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void GetBusinessLocationList() {
    // The finally block below resets this field as soon as execute returns, so each call to this
    // method starts a new task.
    if (mPrisaNixAsyncTask == null) {
      try {
        JSONObject headers = new JSONObject();
        headers.put("authtoken", mUser.AuthToken);
        headers.put("employerId", String.valueOf(mUser.employer.getEmployerID()));
        headers.put("accept", "application/json");

        mPrisaNixAsyncTask = new PrisaNixAsyncTask(BusinessLocationsActivity.this);
        mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(

          new PrisaNixAsyncTaskListener() {

            @Override
            public void onPostExecute(String jsonString) throws JSONException {

              Log.d(TAG, "onPostExecute: =======<<<>>> 111 " + jsonString);
              super.onPostExecute(jsonString);

              JSONObject jsonObject = new JSONObject(jsonString);

              // Any other message leaves the current list and adapter as they are; a response
              // without a message or locations field makes getString or getJSONArray throw
              // JSONException.
              if (jsonObject.getString("message").equalsIgnoreCase("Success")) {
                String companyStr = jsonObject.getJSONArray("locations").toString();
                // clear empties the list the current adapter still holds, just before the field is
                // pointed at the newly parsed one.
                mBusinessLocations.clear();
                Type listType = new TypeToken<List<BusinessLocation>>(){}.getType();
                mBusinessLocations = new Gson().fromJson(companyStr, listType);

                mAdapter = new BusinessLocationsAdapter(BusinessLocationsActivity.this, mBusinessLocations);
                mRecyclerView.setAdapter(mAdapter);
                DisplayNoDataMessage();
              }
            }

          }
        );
        // The task takes the URL, the headers as a JSON string and the HTTP method, in that order.
        mPrisaNixAsyncTask.execute(
          new String[]{
            "https://service.example/api/v1/location",
            headers.toString(),
            "GET"
          }
        );

      } catch (Exception e) {
        e.printStackTrace();
        // A failure while building the headers or starting the task is logged through
        // LogMetricsService and Helper and otherwise swallowed, leaving the screen as it was.
        LogMetricsService.LogException(
          "Class: " + e.getClass().toString() + "\n" + e.getMessage()
            + "\n" + Arrays.toString(e.getStackTrace())
        );
        Helper.logInfo(e.toString());
      } finally {
        mPrisaNixAsyncTask = null;
      }
    }
  }
}
