/*
 * Fetches the employer's job-code entities from the server and shows them in a list, with a
 * spinner during the request and an empty label when none come back. onCreateView binds the views,
 * builds the spinner and starts the first load. The load callback fills the static jobcodeList,
 * installs a new adapter and switches between list and label. onResume reloads when the static
 * isactiveReloadEmployee flag is set.
 */
package com.prisanix.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

public class ActiveJobFragment extends Fragment  {

  RecyclerView activelist;
  private EmployeeListFragment.EmployeesListTask mGetEmployeesTask = null;
  private String mErrorMessage = "";
  private boolean mViewSubscription = false;
  ImageView back, ic_add;
  User user;
  private ProgressDialog mSpinnerDialog;
  User mUser = User.getInstance();
  static final String TAG = "prisaNix Purchase";
  TextView edit, cancel, mEmptyTextView;
  private PrisaNixAsyncTask mPrisaNixAsyncTask;
  private RecyclerView.Adapter mAdapter;
  Active_list_Adapter adapter;
  /**
   * Set by other code to ask for a reload; onResume reads it and always resets it to false.
   */
  public static boolean isactiveReloadEmployee = false;
  public static List<com.prisanix.common.model8.Employee> employeelist = new ArrayList<>();
  /**
   * Static, so loaded job codes outlive this fragment; each successful load points it at a new
   * list.
   */
  public static List<Entity> jobcodeList = new ArrayList<>();

  public ActiveJobFragment() { }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_active_job, container, false);
    activelist = view.findViewById(R.id.activelist);
    back = view.findViewById(R.id.back);
    ic_add = view.findViewById(R.id.ic_add);
    edit = view.findViewById(R.id.edit);
    cancel = view.findViewById(R.id.cancel);
    mEmptyTextView = view.findViewById(R.id.textView_jobcodes_empty);

    user = User.getInstance();

    // Must exist before GetJobCodesList runs, because that method shows it at once.
    mSpinnerDialog = new ProgressDialog(getActivity());
    mSpinnerDialog.setMessage("Please wait...");

    GetJobCodesList();

    back.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });


    ic_add.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The static jobcodeList goes across as Gson JSON under the key entity; if nothing has
        // loaded yet in this process it is the initial empty list, sent as [].
        Intent intent = new Intent(requireContext(), JobCodeDetailsActivity.class);
        Gson gson = new Gson();
        String accountsJson = gson.toJson(jobcodeList);
        intent.putExtra("entity", accountsJson);
        requireActivity().startActivities(new Intent[]{intent});
      }
    });

    return view;
  }

  private void GetJobCodesList() {
    // The finally block clears the field as soon as execute returns, so this check only blocks a
    // call made during setup, not one made while a reply is still pending.
    if (mPrisaNixAsyncTask == null) {
      try {
        // Shown before the request and dismissed in the result callback, in the catch block or,
        // once the fragment has left, in onDestroyView.
        mSpinnerDialog.show();

        JSONObject jsonAuth = new JSONObject();
        // The headers travel as one JSON string in the second execute argument; a null employer on
        // the user throws here and lands in the catch block.
        jsonAuth.put("x-prisanix-authtoken", mUser.AuthToken);
        jsonAuth.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
        jsonAuth.put("accept", "application/json");

        mPrisaNixAsyncTask = new PrisaNixAsyncTask(requireContext());
        mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
          @Override
          public void onPostExecute(String result) throws JSONException {
            super.onPostExecute(result);
            // After the fragment has left (rotation, back), onDestroyView has already dismissed
            // the spinner and there is no list to fill.
            if (!isAdded()) return;

            Log.d(TAG, "onPostExecute: =================<><> " + result);

            try {
            // A reply that is not a JSON object, or has no message key, throws JSONException out
            // of the callback; the finally block still dismisses the spinner.
            JSONObject resultJSON = new JSONObject(result);

            String output = resultJSON.getString("message");
            // Only Success, in any letter case, changes the list; any other message leaves list,
            // adapter and empty label as they were.
            if (output != null && output.equalsIgnoreCase("Success")) {
              JSONArray entityJSonArray = resultJSON.getJSONArray("entities");
              String entityJson = entityJSonArray.toString();
              // The old list object is emptied, then the field points at the new list Gson builds,
              // which the new adapter shares. Example: two objects in entities give two rows with
              // the list shown; an empty array shows the empty label instead.
              jobcodeList.clear();
              Type entityType = new TypeToken<List<Entity>>() {
              }.getType();
              jobcodeList = new Gson().fromJson(entityJson, entityType);
              mAdapter = new JobCodesAdapter(jobcodeList);
              activelist.setAdapter(mAdapter);
              DisplayNoDataMessage();
            }

            } finally {
            if (mSpinnerDialog != null) {
              mSpinnerDialog.dismiss();
            }
            }
          }
        });
        mPrisaNixAsyncTask.execute(new String[]{"https://prisanix.com/api/v1/datatags?ez-entity-type=EMPLOYEE",
            jsonAuth.toString(), "GET"});

      } catch (Exception e) {
        e.printStackTrace();
        // Reached only by failures during setup, such as requireContext on a detached fragment;
        // the log holds the exception class, its message and the stack trace.
        LogMetricsService.LogException(
            "Class: " + e.getClass().toString() + "\n" +
                e.getMessage() + "\n" +
                Arrays.toString(e.getStackTrace()));
        Helper.logInfo(e.toString());

        if (mSpinnerDialog != null) {
          mSpinnerDialog.dismiss();
        }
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

  @Override
  public void onResume() {
    super.onResume();
    // If the flag is already set on the first resume, this starts a second request right after the
    // one from onCreateView.
    if (isactiveReloadEmployee) {
      isactiveReloadEmployee = false;
      GetJobCodesList();
    } else {
      isactiveReloadEmployee = false;
    }
  }

  private void DisplayNoDataMessage()
  {
    if (jobcodeList.isEmpty()) {
      mEmptyTextView.setVisibility(View.VISIBLE);
      activelist.setVisibility(View.GONE);
    }
    else {
      mEmptyTextView.setVisibility(View.GONE);
      activelist.setVisibility(View.VISIBLE);
    }
  }

  private void showAlert() {
    LogMetricsService.LogException(mErrorMessage);
    new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
  }
}
