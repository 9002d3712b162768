/*
 * Shows one row per employee with the current year's time-off totals. onResume fills
 * mEmployeeList, either from the employee endpoint (employers and managers) or with the signed-in
 * user alone, and then requests the totals. The totals callback walks a nested map for each listed
 * employee and hands the rows to a TotalTimeOffAdapter on the RecyclerView prepared in
 * onCreateView. mEmployeeList is the state the two requests share: rows are built from whatever it
 * holds when the totals response arrives. A progress dialog covers the totals request and is
 * closed on response, on an exception while starting it, or in onDestroyView.
 */
package com.prisanix.common.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Employee;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.adapter.TotalTimeOffAdapter;
import com.prisanix.common.model.TotalTimeOffs;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TotalsFragment extends Fragment {
    /**
     * The tag is used only for the debug log of the raw totals response.
     */
    private static final String TAG = "TimeoffActivity";
    ImageView back;
    /**
     * This singleton supplies the auth token, employer ID, user type and the user's own employee
     * details, all read at the moment each request is built.
     */
    User mUser = User.getInstance();
    /**
     * The employee fetch callback replaces this list, onResume may rebuild it, and the totals
     * callback reads it. Its order is the order of the displayed rows.
     */
    List<Employee> mEmployeeList = new ArrayList<>();
    /**
     * This holds the current request only while it is being set up. Both fetch methods reset it to
     * null in their finally blocks, right after execute is called.
     */
    PrisaNixAsyncTask mPrisaNixAsyncTask;
    RecyclerView recycler_total_timeOff;
    /**
     * Rebuilt from scratch on each successful totals response and passed to the adapter.
     */
    ArrayList<TotalTimeOffs> totalTimeOffs = new ArrayList<>();
    TotalTimeOffAdapter totalTimeOffAdapter;
    /////dialogue....  /////
    private ProgressDialog mSpinnerDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_totals, container, false);

        //findViewById
        back=view.findViewById(R.id.back);
        recycler_total_timeOff=view.findViewById(R.id.recycler_total_timeOff);
        // Fixed size tells the RecyclerView that its own dimensions do not change with adapter
        // contents, so it can skip a full relayout when rows change.
        recycler_total_timeOff.setHasFixedSize(true);
        recycler_total_timeOff.setItemAnimator(new DefaultItemAnimator());
        recycler_total_timeOff.addItemDecoration(new DividerItemDecoration(recycler_total_timeOff.getContext(), DividerItemDecoration.VERTICAL));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Delegates to the host activity's back handling, which pops or finishes as the
              // activity decides.
              requireActivity().onBackPressed();
            }
        });
        return view;
    }


    /**
     * Informs only, with no sign-out action: the OK button just dismisses the dialog.
     */
    private void showEmployerIDErrorDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Error");
        builder.setMessage("There is an issue with your account. Please sign out of the app and sign back in to fix it.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /////// get employee list  #######

    public void GetEmployeeListAndUpdateExpandableList() {

        // An employer ID of 0 is treated as an account problem. No request is sent and
        // mEmployeeList keeps its previous contents, which the following GetTimeOffList then uses.
        if (mUser.employer.getEmployerID() == 0) {
            // Show error here.
            showEmployerIDErrorDialog();
            return;
        }

        if (mPrisaNixAsyncTask == null) {
            try {
                String sURL = "https://prisanix.com/api/v1/thin/employee";

                // Headers travel as a JSON object serialized to a string. It goes to execute as
                // the second argument, after the URL and before the HTTP verb.
                JSONObject jsonObjectAuthHeader = new JSONObject();
                jsonObjectAuthHeader.put("x-prisanix-authtoken",  mUser.AuthToken);
                jsonObjectAuthHeader.put("x-prisanix-employerid",  String.valueOf(mUser.employer.getEmployerID()));
                jsonObjectAuthHeader.put("accept", "application/json");


                mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);

                        Helper.logInfo(result);
                        try {
                            mEmployeeList = new ArrayList<>();  // Clear the employee list so that current data always goes to the controls.
                            JSONObject object = new JSONObject(result);
                            JSONArray ezJsonArray = object.getJSONArray("employees");
                            for (int i = 0; i < ezJsonArray.length(); i++) {
                                JSONObject jResponse = ezJsonArray.getJSONObject(i);
                                // getString throws JSONException when a key is missing. That jumps
                                // to the catch below, so employees already added stay in the list
                                // and the rest of the array is skipped.
                                String empID = jResponse.getString("id");
                                String empname = jResponse.getString("employeeName");
                                String emailAdd = jResponse.getString("employeeContactEmail");
                                boolean isClocked_In = false;
                                // isNull is true for a missing key or JSON null, so any other
                                // value, such as an entry object, marks the employee as clocked
                                // in.
                                if (!jResponse.isNull("activeTimeEntry")) {
                                    isClocked_In = true;
                                }
                                boolean acceptedInvite = jResponse.getBoolean("acceptedInvite");

                                mEmployeeList.add(new Employee(empID, empname, emailAdd, acceptedInvite, isClocked_In));
                            }

                        }catch (JSONException ep) {
                            // Parse failures are only logged; the user sees no error, and the list
                            // may be partial or empty.
                            String logInfo = "Class: " + ep.getClass().toString() + "\n" + ep.getMessage() + "\n" + Arrays.toString(ep.getStackTrace());
                            LogMetricsService.LogException(logInfo);
                            Helper.logInfo(ep.getMessage());
                        }

                    }
                });

                mPrisaNixAsyncTask.execute(sURL, jsonObjectAuthHeader.toString(), "GET");

            } catch (JSONException e) {
                String logInfo = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException(logInfo);
                Helper.logInfo(e.getMessage());
            } finally {
                // Clearing the field here, not when the response arrives, is what lets
                // GetTimeOffList pass its own null check when onResume calls it straight after
                // this method.
                mPrisaNixAsyncTask = null;
            }
        }
    }

    //============ get the list of all entities of time off  ===========

    public void GetTimeOffList() {

        // The spinner shown below is dismissed in onPostExecute, in the catch at the end or, once
        // the fragment has left, in onDestroyView.
        if (mPrisaNixAsyncTask == null) {
            try {

                String timeZone_URL="";
                //get time zone ID  =======
                mSpinnerDialog=new ProgressDialog(getActivity());
                mSpinnerDialog.setMessage("Please wait...");
                mSpinnerDialog.show();
                // The device's default zone ID (for example "Europe/Paris") and the device's
                // current calendar year are sent, so totals follow the phone's settings.
                String targetTimeZoneId = TimeZone.getDefault().getID();
                Calendar calendar=Calendar.getInstance();
                int year=calendar.get(Calendar.YEAR);
                String selectedYear= Integer.toString(year);

                // This condition is the inverse of the one in onResume. A non-employer who is not
                // a manager gets the per-employee endpoint, matching the single self row onResume
                // puts in mEmployeeList; employers and managers get totals for everyone.
                if ( !mUser.UserType.equalsIgnoreCase("employer") &&   (new CommanLibrary().isUserisManager()) !=true) {

                    timeZone_URL = "https://prisanix.com/api/v1/timeoff/employee/" + mUser.EmployeeID + "/calculate-totals/?selected-year="+selectedYear+"&target-time-zone-id=" + targetTimeZoneId;
                }
                else{

                    timeZone_URL = "https://prisanix.com/api/v1/timeoff/calculate-totals/?selected-year="+selectedYear+"&target-time-zone-id=" + targetTimeZoneId;
                }

                // These are the same three headers as the employee request, so a token or employer
                // ID problem affects both calls alike.
                JSONObject jsonObjectAuthHeader = new JSONObject();
                jsonObjectAuthHeader.put("x-prisanix-authtoken", mUser.AuthToken);
                jsonObjectAuthHeader.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                jsonObjectAuthHeader.put("accept", "application/json");


                mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        // After the fragment has left (rotation, back), onDestroyView has already
                        // dismissed the spinner and there is nothing to show the totals in.
                        if (!isAdded()) return;
                        mSpinnerDialog.dismiss();
                        Log.d(TAG, "onPostExecute: =================<><> "+result);

                        // Invalid JSON or a missing "message" key makes these calls throw
                        // JSONException, which leaves this callback through its declared throws.
                        JSONObject object = new JSONObject(result);

                        String message = object.getString("message");
                        // For any message other than "Success", compared ignoring case, no rows
                        // are built and the RecyclerView keeps what it showed before.
                        if (message.equalsIgnoreCase("Success")) {

                            // ezEmployeeTimeOffTotals  ===============
                           JSONObject jsonObjectT=object.getJSONObject("ezEmployeeTimeOffTotals");
                            // Parsing into Map<String, Object> makes Gson turn nested objects into
                            // maps, numbers into Double and strings into String, which the casts
                            // below rely on.
                            Type typeToken = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            Map<String, Object> map = new Gson().fromJson(jsonObjectT.toString(), typeToken);

                            totalTimeOffs=new ArrayList<>();
                            // With an empty employee list no rows are built, and the size check
                            // further down then leaves the existing adapter in place.
                            if(mEmployeeList.size()>0){
                            for(Employee employee:mEmployeeList){

                                TotalTimeOffs totalTimeOff=new TotalTimeOffs();
                                totalTimeOff.setEmpId(employee.id);
                                totalTimeOff.setEmpName(employee.name);
                                // Defaults: totals start at "0" and balances at "", so an employee
                                // missing from the response still gets a row.
                                totalTimeOff.setEmpHolidayTotals("0");
                                totalTimeOff.setEmpPTOTotals("0");
                                totalTimeOff.setEmpSickTotals("0");
                                totalTimeOff.setEmpUnpaidTotals("0");
                                totalTimeOff.setOriginalPTOBalance("");
                                totalTimeOff.setRemainingPTOBalance("");
                                totalTimeOff.setOriginalSickBalance("");
                                totalTimeOff.setRemainingSickBalance("");


                                // Totals are keyed by employee ID as a string, matching
                                // employee.id, which was read with getString or built with
                                // String.valueOf.
                                Map<String,Object> employeeTimeOffHashMap=(Map<String, Object>) map.get(employee.id);

                               if(employeeTimeOffHashMap!=null){
                                   // The path is employee ID, then paidTimeOff, then
                                   // totalTimeOffsMap, then one of the category keys below. A null
                                   // at any level keeps the defaults for the affected fields.
                                   Map<String,Object> paidTimeOffHashMap=(Map<String, Object>) employeeTimeOffHashMap.get("paidTimeOff");
                                   if(paidTimeOffHashMap!=null){
                                       Map<String,Object> totalTimeOffsHashMap=(Map<String, Object>) paidTimeOffHashMap.get("totalTimeOffsMap");
                                       if(totalTimeOffsHashMap!=null){

                                           Map<String,Object> paidPTOHashMap=(Map<String, Object>) totalTimeOffsHashMap.get("PAID_PTO");
                                           if(paidPTOHashMap!=null){
                                               // toString renders the stored value. If the server
                                               // sent a number instead of a string, Gson's Double
                                               // would show 8 as "8.0" and 7.5 as "7.5".
                                               totalTimeOff.setEmpPTOTotals(paidPTOHashMap.get("decimalHoursString").toString());

                                               // get other field =============

                                               Map<String,Object> originalBalanceMap=(Map<String,Object>) paidPTOHashMap.get("originalBalance");
                                               if(originalBalanceMap!=null){
                                                   totalTimeOff.setOriginalPTOBalance(originalBalanceMap.get("decimalHoursString").toString());

                                               }
                                            // get the updated value ===========
                                               Map<String,Object> updatedBalanceMap=(Map<String,Object>) paidPTOHashMap.get("remainingBalance");
                                               if(updatedBalanceMap!=null){
                                                   totalTimeOff.setRemainingPTOBalance(updatedBalanceMap.get("decimalHoursString").toString());

                                               }
                                           }
                                           Map<String,Object> paidHolidayHashMap=(Map<String, Object>) totalTimeOffsHashMap.get("PAID_HOLIDAY");
                                           if(paidHolidayHashMap!=null){
                                               totalTimeOff.setEmpHolidayTotals(paidHolidayHashMap.get("decimalHoursString").toString());
                                           }

                                           Map<String,Object> unpaidTimeOffHashMap=(Map<String, Object>) totalTimeOffsHashMap.get("UNPAID_TIME_OFF");
                                           if(unpaidTimeOffHashMap!=null){
                                               totalTimeOff.setEmpUnpaidTotals(unpaidTimeOffHashMap.get("decimalHoursString").toString());
                                           }

                                           // Sick time is read exactly like PTO: a total plus
                                           // optional original and remaining balances.
                                           Map<String,Object> paidSickHashMap=(Map<String, Object>) totalTimeOffsHashMap.get("PAID_SICK");
                                           if(paidSickHashMap!=null){
                                               totalTimeOff.setEmpSickTotals(paidSickHashMap.get("decimalHoursString").toString());

                                               // get the original value ===========
                                               Map<String,Object> originalBalanceMap=(Map<String,Object>) paidSickHashMap.get("originalBalance");
                                               if(originalBalanceMap!=null){
                                                   totalTimeOff.setOriginalSickBalance(originalBalanceMap.get("decimalHoursString").toString());

                                               }
                                               // get the updated value ===========
                                               Map<String,Object> updatedBalanceMap=(Map<String,Object>) paidSickHashMap.get("remainingBalance");
                                               if(updatedBalanceMap!=null){
                                                   totalTimeOff.setRemainingSickBalance(updatedBalanceMap.get("decimalHoursString").toString());

                                               }

                                           }
                                       }
                                   }
                               }

                                // Each employee adds exactly one row, so the row count equals
                                // mEmployeeList's size when the response arrived.
                                totalTimeOffs.add(totalTimeOff);
                            }

                            if(totalTimeOffs.size()>0){
                                // A new adapter and layout manager are made on each response,
                                // replacing the previous ones; nothing is updated in place.
                                totalTimeOffAdapter=new TotalTimeOffAdapter(getActivity(),totalTimeOffs,mUser);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                                recycler_total_timeOff.setLayoutManager(layoutManager);
                                recycler_total_timeOff.setAdapter(totalTimeOffAdapter);
                            }

                            }

                        }

                    }
                });

                mPrisaNixAsyncTask.execute(timeZone_URL, jsonObjectAuthHeader.toString(), "GET");

            } catch (Exception ep) {
                mSpinnerDialog.dismiss();
                ep.printStackTrace();
                String logInfo = "Class: " + ep.getClass().toString() + "\n" + ep.getMessage() + "\n" + Arrays.toString(ep.getStackTrace());
                LogMetricsService.LogException(logInfo);
                Helper.logInfo(ep.toString());
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Employers, matched ignoring case, and managers see every employee, so the employee list
        // is fetched. Everyone else sees only themselves.
        if (mUser.UserType.equalsIgnoreCase("employer") || (new CommanLibrary().isUserisManager()) ==true) {
            GetEmployeeListAndUpdateExpandableList();
        } else {
            // Start from an empty list so the same employee is not listed again on every resume.
            mEmployeeList.clear();
            // The self row uses the singleton's values, with acceptedInvite fixed to false.
            mEmployeeList.add(new Employee(String.valueOf(mUser.EmployeeID),
                    mUser.empName, mUser.eMailAddress, false, mUser.isClockedIn));
        }

        //call the time off list..........
        GetTimeOffList();
    }

    @Override
    public void onDestroyView() {
        // The spinner belongs to the activity's window, which is gone by the time a late result
        // arrives.
        if (mSpinnerDialog != null) mSpinnerDialog.dismiss();
        super.onDestroyView();
    }
}
