/*
 * Lists archived job codes fetched over HTTP and offers to reactivate them through
 * ArchiveJoblistAdapter. onCreateView shows a spinner and calls GetJobCodesList. That method packs
 * the auth token, employer ID and accept type into a JSON object and hands it, with the endpoint
 * and the GET method, to a PrisaNixAsyncTask. The task's onPostExecute callback parses the reply,
 * replaces jobcodeList and the adapter on success, toggles the empty-list message and dismisses
 * the spinner in a finally block. The cancel button rebuilds the adapter over the current
 * jobcodeList with reddotvisible false.
 */
package com.prisanix.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.model5.ArchivedEmployee;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveJobFragment extends Fragment {
    static final String TAG = "Archive Job";
    TextView cancel, edit , mEmptyTextView;
    RecyclerView archivelistRecyclerView;
    ImageView back;
    ArchivelistAdapter adapter;
    List<ArchivedEmployee> archivedEmployees;
    User user;
    boolean reddotvisible = false;
    Employee employee1;
    private ProgressDialog mSpinnerDialog;

    /**
     * Read for the request values; it is the same singleton that user refers to.
     */
    User mUser= User.getInstance();
    /**
     * Replaced by each successful reply; the cancel handler reads the field when it is tapped, so
     * it gets the latest list.
     */
    private  List<Entity> jobcodeList = new ArrayList<>();

    /**
     * Holds whichever ArchiveJoblistAdapter was installed last, whether from the reply or from the
     * cancel button.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Non-null only while the call to execute() is running inside GetJobCodesList.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_archive_job, container, false);
        cancel = (TextView) view.findViewById(R.id.cancel);
        edit = (TextView) view.findViewById(R.id.edit);
        archivelistRecyclerView = (RecyclerView) view.findViewById(R.id.archivelistRecyclerView);
        back = (ImageView) view.findViewById(R.id.back);
        // Shown instead of the list when a successful reply carries no entities.
        mEmptyTextView = (TextView) view.findViewById(R.id.textView_jobcodes_empty);
        user = User.getInstance();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mSpinnerDialog = new ProgressDialog(getActivity());
        mSpinnerDialog.setMessage("Refreshing Please wait...");
        mSpinnerDialog.show();

        GetJobCodesList();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                reddotvisible = false;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                // This adapter gets reddotvisible false, while the reply handler builds its
                // adapter with true.
                mAdapter = new ArchiveJoblistAdapter(getContext(), jobcodeList, reddotvisible, user);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(archivelistRecyclerView.getContext(),
                        layoutManager.getOrientation());
                archivelistRecyclerView.addItemDecoration(dividerItemDecoration);
                archivelistRecyclerView.setLayoutManager(layoutManager);
                archivelistRecyclerView.setAdapter(mAdapter);

            }
        });
        return view;
    }


    private void GetJobCodesList() {

        // The finally block resets mPrisaNixAsyncTask as soon as execute() returns, so the field
        // is null again on every later call.
        if (mPrisaNixAsyncTask == null) {

            try {
                JSONObject jsonObject = new JSONObject();
                // Header names and values go into one JSON object, which is handed to the task as
                // a string.
                jsonObject.put("x-prisanix-authtoken", mUser.AuthToken);
                jsonObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                jsonObject.put("accept", "application/json");

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(requireContext());
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        // After the fragment has left (rotation, back), onDestroyView has already
                        // dismissed the spinner and there is no list to fill.
                        if (!isAdded()) return;
                        Log.d(TAG, "onPostExecute: =================<><> "+result);
                        try {
                        JSONObject jsonObj;
                        // Parsing the reply or reading "message" throws JSONException on malformed
                        // input; the exception leaves onPostExecute, but the finally below still
                        // dismisses the spinner.
                        jsonObj = new JSONObject(result);

                        String message = jsonObj.getString("message");
                        // Only a "Success" message, compared case-insensitively, replaces the
                        // list. On any other message the previous list and adapter stay, but the
                        // spinner is still dismissed.
                        if (message.equalsIgnoreCase("Success")) {

                            JSONArray jsonArray = jsonObj.getJSONArray("entities");

                            // The entities array is turned back into text so Gson can map it onto
                            // Entity objects through the List<Entity> TypeToken.
                            String t = jsonArray.toString();
                            // Empties the list object the previous adapter was built on, before
                            // the field is pointed at the freshly parsed list.
                            jobcodeList.clear();
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Entity>>() {}.getType();
                            jobcodeList = gson.fromJson(t, listType);

                            // The new adapter is built on the parsed list with reddotvisible true
                            // and the singleton user.
                            mAdapter = new ArchiveJoblistAdapter(archivelistRecyclerView.getContext(), jobcodeList, true,User.getInstance());
                            archivelistRecyclerView.setAdapter(mAdapter);

                            // With two entities the list is shown and the empty text is hidden;
                            // with an empty array the empty text appears instead.
                            DisplayNoDataMessage();
                        }
                        } finally {
                        mSpinnerDialog.dismiss();
                        }
                    }
                });
                mPrisaNixAsyncTask.execute("https://timeclock.example/api/v1/datatags?ez-entity-type=EMPLOYEE&filter=ARCHIVED", jsonObject.toString(), "GET");

            } catch (Exception e) {
                // Any exception while building the headers or starting the task is printed, sent
                // to LogMetricsService with its class, message and stack trace, and logged through
                // Helper.
                e.printStackTrace();
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(e.toString());
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The spinner belongs to the activity's window, which is gone by the time a late result
        // arrives.
        mSpinnerDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Chooses between the empty message and the list from jobcodeList alone, so it should run only
     * after the list has been replaced.
     */
    private void DisplayNoDataMessage() {
        if (jobcodeList.isEmpty()) {
            mEmptyTextView.setVisibility(View.VISIBLE);
            archivelistRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
            archivelistRecyclerView.setVisibility(View.VISIBLE);
        }
    }

}
