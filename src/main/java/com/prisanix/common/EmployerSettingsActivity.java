/*
 * Loads the employer's option list from the server, shows it on switches and text labels, and
 * saves the screen's state back as one JSON list. attemptGet parses the response into
 * mEmployerOptions, takes a snapshot in oldEmployerOptions and binds the values to the views. Each
 * detail row starts another activity with the whole list and rebinds whatever list comes back.
 * Save and the back-navigation check both run getEmployerOptions, which rebuilds mEmployerOptions
 * from the views; the mCheckingForChanges flag keeps the back check from changing the user or
 * pay-period state. A separate flow deletes the account: confirmation dialog, subscription check,
 * auth dialog, an auth screen, then a Retrofit delete call.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prisanix.common.business.InitialWizardActivity;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;
import com.prisanix.common.retrofit.DeleteAccount;
import com.prisanix.common.retrofit.RequestBody;
import com.prisanix.common.util.Const;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.prisanix.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**Set different properties of employer*/

public class EmployerSettingsActivity extends AppCompatActivity implements Login_Fragment.Callbacks {

    /**
     * Labels from the pref_schedule_start_days array. The position of a label in this array is the
     * SCHEDULE_START_DAY value: binding reads the value as an index, and saving stores the label's
     * index.
     */
    private String[] mScheduleStartDays;
    /**
     * Progress dialog shown by attemptGet and attemptSave. Their result and cancel callbacks
     * dismiss it.
     */
    private SpinnerDialog mSpinnerDialog;
    /**
     * Progress dialog for the delete request only. It is made non-cancelable so the user waits for
     * the Retrofit callback.
     */
    private SpinnerDialog spinnerDialog;
    /**
     * Request code shared by all six detail screens, so onActivityResult handles each of them the
     * same way. It is public, static and not final.
     */
    public static int OVERTIME_ACTIVITY= 200;

    /**
     * Guard for a single request at a time. Non-null while a get, update or save is running, and
     * those methods do nothing while it is set. It is cleared at the start of onPostExecute and in
     * onCancelled.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    /**
     * Working option list. The server response, a detail screen's returned list or
     * getEmployerOptions can each replace or rebuild it, and detail screens receive it as the
     * "list" extra.
     */
    private List<EmployerOption> mEmployerOptions = new ArrayList<>();
    /**
     * Snapshot taken right after the first successful load. onBackPressed compares against it, and
     * only the option names chosen in oldEmployerOptions() are in it.
     */
    private List<EmployerOption> oldEmployerOptions = new ArrayList<>();
    /**
     * When non-null, its entries are appended after the rebuilt options in getEmployerOptions, and
     * updateEmployerOptions binds the views from it.
     */
    private List<EmployerOption> updatedOptionValue;
    private RelativeLayout mRelativeLayoutOvertime;
    private TextView mTextViewEnableOvertimeDecision;

    TextView mTextViewAppVersion;
    TextView mTextViewScheduleStartDay;
    TextView textView_email_value;
    Switch mSwitchEnableEmployeeEdit;
    Switch mSwitchEnablePushNotification;
    Switch mSwitchEnableRequireGPS;
    Switch mSwitchEnableCoworkerShow;
    Switch switch_enable_allow_unpaid_breaks;

    private RelativeLayout relativeLayout_autoBreaks;
    private RelativeLayout relativeLayout_restrictLocation;
    private RelativeLayout relativeLayout_pay_period;
    private RelativeLayout relativeLayout_restrict_early;
    private RelativeLayout relativeLayout_time_clock_rounding;
    private RelativeLayout relative_delete;
    private TextView relative_delete_txtView;
    private TextView textView_enable_auto_break_decision;
    private TextView textView_enable_clock_rounding;
    private TextView textView_enable_overtime_description;
    private TextView textView_enable_restrict_early_clock;
    private TextView textView_enable_restrict_location_decision;
    private TextView textView_pay_periods;
    private TextView textView_restrict_location_description;

    /**
     * payPeriod and payPeriodIsoDate hold the values last bound; the old* pair holds the values
     * seen at load. getEmployerOptions compares the two pairs to detect a pay-period change.
     * oldEmployerOptions_str is the snapshot as JSON.
     */
    String payPeriod,payPeriodIsoDate,oldPayPeriod,oldPayPeriodIsoDate,oldEmployerOptions_str;
    /**
     * True only while onBackPressed runs getEmployerOptions. It stops that dry run from writing
     * the unpaid-breaks flag to the User singleton and from updating the pay-period start date.
     */
    private boolean mCheckingForChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_employer_settings);
        setTitle("Settings");
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected and goes through
        // onBackPressed, so it also gets the unsaved-changes prompt.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This is the same array the day picker shows, so the picker's "which" index lines up with
        // this array.
        mScheduleStartDays = getResources().getStringArray(R.array.pref_schedule_start_days);

        //TextView



        mTextViewAppVersion = findViewById(R.id.textView_app_version_value);

        //Switch
        mSwitchEnableEmployeeEdit = findViewById(R.id.switch_enable_employee_edit);
        mSwitchEnablePushNotification = findViewById(R.id.switch_enable_push_notification);
        mSwitchEnableRequireGPS = findViewById(R.id.switch_enable_require_gps);
        mSwitchEnableCoworkerShow = findViewById(R.id.switch_enable_coworkers);


        //RelativeLayout
        mRelativeLayoutOvertime = findViewById(R.id.relativeLayout_overtime);



        mTextViewScheduleStartDay = findViewById(R.id.textView_set_schedule_start_day_value);
        mTextViewEnableOvertimeDecision = findViewById(R.id.textView_enable_overtime_decision);
        textView_enable_overtime_description=findViewById(R.id.textView_enable_overtime_description);
        textView_email_value=findViewById(R.id.textView_email_value);
        switch_enable_allow_unpaid_breaks=findViewById(R.id.switch_enable_allow_unpaid_breaks);
        relativeLayout_autoBreaks=findViewById(R.id.relativeLayout_autoBreaks);
        relativeLayout_restrictLocation=findViewById(R.id.relativeLayout_restrict_location);
        relativeLayout_pay_period=findViewById(R.id.relativeLayout_pay_period);
        textView_enable_auto_break_decision=findViewById(R.id.textView_enable_auto_break_decision);
        textView_enable_restrict_location_decision=findViewById(R.id.textView_enable_restrict_location_decision);


        relativeLayout_restrict_early=findViewById(R.id.relativeLayout_restrict_early);
        textView_enable_restrict_early_clock=findViewById(R.id.textView_enable_restrict_early_clock);
        relativeLayout_time_clock_rounding=findViewById(R.id.relativeLayout_time_clock_rounding);
        textView_enable_clock_rounding=findViewById(R.id.textView_enable_clock_rounding);
        relative_delete=findViewById(R.id.relative_delete);
        textView_pay_periods=findViewById(R.id.textView_pay_periods);
        textView_restrict_location_description=findViewById(R.id.textView_restrict_location_description);

        relative_delete_txtView=findViewById(R.id.relative_delete_txtView);
        // Show app version
        mTextViewAppVersion.setText(Helper.getVersionName(this));


        // Overtime is available only when the shared enabledFeatures list contains "OVERTIME".
        // Otherwise the row is disabled and faded to 0.2 alpha, its description becomes an upgrade
        // notice and its ON/OFF label is hidden. A disabled view does not react to clicks, so the
        // listener below does not open the screen.
        if (Const.enabledFeatures!=null&&Const.enabledFeatures.size()>0&&Const.enabledFeatures.indexOf("OVERTIME")!=-1){
            mRelativeLayoutOvertime.setEnabled(true);
            mRelativeLayoutOvertime.setAlpha(1f);
        }
        else{
            mRelativeLayoutOvertime.setEnabled(false);
            mRelativeLayoutOvertime.setAlpha(0.2f);
            // Hiding the decision label only changes visibility. getEmployerOptions still reads
            // its text when building CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS.
            textView_enable_overtime_description.setText("You need to upgrade your subscription to access this feature.");
            mTextViewEnableOvertimeDecision.setVisibility(View.GONE);

        }



        // check for the jobs feature as well
        if (Const.enabledFeatures!=null&&Const.enabledFeatures.size()>0&&Const.enabledFeatures.indexOf("JOBS")!=-1){
            relativeLayout_restrictLocation.setEnabled(true);
            relativeLayout_restrictLocation.setAlpha(1f);
        }
        else{
            relativeLayout_restrictLocation.setEnabled(false);
            relativeLayout_restrictLocation.setAlpha(0.2f);
            textView_restrict_location_description.setText("You need to upgrade your subscription to access this feature.");
            textView_enable_restrict_location_decision.setVisibility(View.GONE);
            }





        //for overtime settings
        mRelativeLayoutOvertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, OvertimeActivity.class);
                // The whole working list goes out as the "list" extra. onActivityResult reads the
                // same key back and replaces mEmployerOptions with it when the result is
                // RESULT_OK.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                // The request code is shared with the other detail rows, so the result handling
                // does not depend on which screen returns.
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });

        //Schedule start days
        mTextViewScheduleStartDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EmployerSettingsActivity.this);
                builder.setTitle(R.string.pref_title_schedule_start_day).setItems(R.array.pref_schedule_start_days, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the label changes here. The index is worked out again from this
                        // label when saving, so picking the third label saves "2".
                        mTextViewScheduleStartDay.setText(mScheduleStartDays[which]);
                    }
                });
                builder.create().show();
            }
        });




        // auto break settings of the employer
        relativeLayout_autoBreaks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, AutoBreakActivity.class);
                // The AUTO_BREAK_WORK_HOURS_OPTION and AUTO_BREAK_WORK_MINUTES_OPTION values in
                // the returned list are carried into the saved list by getEmployerOptions.
                // ALLOW_AUTOMATIC_BREAKS is shown by the label that bindEmployerOptions sets.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });



        // restrict location settings of the employer
        relativeLayout_restrictLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, RestrictLocationActivity.class);
                // The returned RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION value is
                // carried over when saving. The ON/OFF state is read back from the decision label.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });


        // pay period settings
        relativeLayout_pay_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, PayPeriodActivity.class);
                // The returned SELECTED_PAY_PERIOD and PAY_PERIOD_LAST_CLOSING_DATE values reach
                // payPeriod and payPeriodIsoDate through bindEmployerOptions. A changed pair makes
                // a real save update the start date.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });



        // restrict early clock in
        relativeLayout_restrict_early.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, RestrictClockInActivity.class);
                // The returned ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE value is turned into a
                // label by bindEmployerOptions. Saving maps that label back to the minutes value
                // and RESTRICT_CLOCK_IN_TO_SCHEDULE.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });



        // clock in /out rounding
        relativeLayout_time_clock_rounding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(EmployerSettingsActivity.this, TimeClockRoundingActivity.class);
                // The returned ROUND_CLOCK_IN_CLOCK_OUT_OPTION value becomes a rounding label.
                // Saving rebuilds both rounding options from that label.
                myIntent.putExtra("list", (Serializable) mEmployerOptions);
                startActivityForResult(myIntent, OVERTIME_ACTIVITY);
            }
        });
        // managers cannot delete the account
        if (new CommanLibrary().isUserisManager()) {
            relative_delete_txtView.setTextColor(Color.parseColor("#808080"));
        }
        else{
            relative_delete_txtView.setTextColor(Color.RED);
            relative_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Starts the chain: confirmation, then subscription check, then auth dialog,
                    // then the auth screen, and finally attemptDelete on RESULT_OK.
                    delete_Confirmation();
                }
            });
        }



       // Runs last, once every view field is bound, because the response handler writes into these
       // views.
       attemptGet();
    }

    private void delete_Confirmation() {
        // The custom dialog's background is made transparent so that only the delete_dialog
        // layout's own shape shows.
        final Dialog dialog = new Dialog(EmployerSettingsActivity.this);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button yes = dialog.findViewById(R.id.yes);
        Button no =  dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The dialog is dismissed before moving on, so it does not stay behind the next
                // dialog.
                dialog.dismiss();
                checkSubscription();
            }
        });
        dialog.show();
    }

    private void checkSubscription(){
        // Decides from the User singleton's subscription provider whether deletion may go ahead. A
        // null provider or an unrecognised value goes straight to the auth dialog.
        User lUser = User.getInstance();
        if (lUser.subscriptionProvider!=null){


            // Store-billed subscriptions need the user to confirm they have cancelled. Only "Yes"
            // goes on to goToAuth; "NO" ends the flow.
            if (lUser.subscriptionProvider.equalsIgnoreCase("GOOGLE_PLAY_SUBSCRIPTION")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Our records indicate that you are currently subscribed via " +
                        "Google Play. You will need to cancel the subscription by going to the " +
                        "subscription screen and clicking the manage button. If you have already canceled" +
                        " your subscription then press Yes to continue.\n\n" +
                        "Have you canceled your subscription?");
                // Add the buttons
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToAuth();
                    }
                });

                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            else if (lUser.subscriptionProvider.equalsIgnoreCase("BRAINTREEPAYMENTS_SUBSCRIPTION")){

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Our records indicate that you are currently subscribed via " +
                        "our website. Please sign into our website to cancel your subscription and " +
                        "delete your account.");
                // Add the buttons
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            else{
                // Any other provider value skips the cancel reminder.
                goToAuth();
            }
        }
        else{
            goToAuth();
        }

    }

    private void goToAuth(){
        // Shows the auth notice. Its OK button opens DeleteAccountActivity with isDelete=true
        // under request code 201, and onActivityResult turns a RESULT_OK into attemptDelete.
        final Dialog dialog = new Dialog(EmployerSettingsActivity.this);
        dialog.setContentView(R.layout.auth_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView ok =dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                dialog.dismiss();
                //Go To auth activity.
                Intent authIntent=new Intent(EmployerSettingsActivity.this,DeleteAccountActivity.class);
                authIntent.putExtra("isDelete",true);
                startActivityForResult(authIntent,201);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected matches as Save.
        MenuItem saveMenuItem = menu.add(Menu.NONE, 1, Menu.NONE, "Save");
        saveMenuItem.setIcon(R.drawable.ic_action_save);
        saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         // Home goes through onBackPressed so the change check runs, and id 1 starts the save.
         // Returning false for other ids lets the framework handle them.
         switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case 1: //Save
                attemptSave();
                return true;
            default:
                return false;
        }
    }

    /**
     * Fetches the options with the stored auth token and employer id. The header JSON is passed as
     * a string, together with the URL and the method, to the async task. The call does nothing
     * while another request is running.
     */
    public void attemptGet() {
        if (mPrisaNixAsyncTask == null) {

            FragmentManager manager = getSupportFragmentManager();

            // Shown before the request starts. Both onPostExecute and onCancelled dismiss it.
            mSpinnerDialog = SpinnerDialog.newInstance("Retrieving data..");
            mSpinnerDialog.show(manager, "show tag");


            User employer = User.getInstance();

            // The email label comes from the User singleton, not from the options response.
            textView_email_value.setText(employer.eMailAddress);

            String authToken = employer.AuthToken;
            String serviceUrl = "https://timeclock.example/api/v1/employer/options";

            JSONObject headers = new JSONObject();
            try {
                // put with a non-null key and a String value does not throw. The checked exception
                // is only rethrown as unchecked.
                headers.put("x-prisanix-authtoken", employer.AuthToken);
                headers.put("x-prisanix-employerid", String.valueOf(employer.employer.getEmployerID()));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
            mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onPostExecute(String result) throws JSONException {
                    super.onPostExecute(result);
                    // The guard is cleared before parsing, so a later request can start even if
                    // handling this result fails.
                    mPrisaNixAsyncTask = null;
                    Helper.logInfo(result);
                    JSONObject jsonObject = null;
                    try {
                        // An empty or null result leaves jsonObject null, which leads to the
                        // failure toast. A response without a "message" key throws JSONException,
                        // which is only printed, so no toast is shown.
                        if (!TextUtils.isEmpty(result)) {
                            jsonObject = new JSONObject(result);
                        }
                        if ((jsonObject != null) && (jsonObject.getString("message").equalsIgnoreCase("Success"))) {
                            /* parse json object employerOptions */
                            String employerOptions = jsonObject.getString("employerOptions");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<EmployerOption>>(){}.getType();
                            // Gson builds a new list that replaces mEmployerOptions. The snapshot
                            // is taken from it before binding, and binding also sets payPeriod and
                            // payPeriodIsoDate.
                            mEmployerOptions = gson.fromJson(employerOptions, type);
                            oldEmployerOptions();
                            bindEmployerOptions();
                        } else {
                            Helper.showToast(EmployerSettingsActivity.this, "Failed to get settings options from the server.");
                        }
                    } catch (JSONException jex) {
                        jex.printStackTrace();
                    }
                    // The spinner is dismissed after success, after a failed message and after a
                    // parse error alike.
                    mSpinnerDialog.dismiss();
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                    // Cancellation clears the guard and the spinner, so a later load or save can
                    // run.
                    mPrisaNixAsyncTask = null;
                    mSpinnerDialog.dismiss();
                }
            });

            mPrisaNixAsyncTask.execute(serviceUrl, headers.toString(), "GET");
        }
    }






    /**
     * Fetches and binds the options again without a progress dialog. It does not retake the
     * snapshot, so onBackPressed keeps comparing against the first load.
     */
    public void attemptUpdate() {
        if (mPrisaNixAsyncTask == null) {


            User employer = User.getInstance();

            String authToken = employer.AuthToken;
            String serviceUrl = "https://timeclock.example/api/v1/employer/options";

            JSONObject headers = new JSONObject();
            try {
                headers.put("x-prisanix-authtoken", employer.AuthToken);
                headers.put("x-prisanix-employerid", String.valueOf(employer.employer.getEmployerID()));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
            mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onPostExecute(String result) throws JSONException {
                    super.onPostExecute(result);
                    // The guard is cleared first, just as in attemptGet.
                    mPrisaNixAsyncTask = null;
                    Helper.logInfo(result);
                    JSONObject jsonObject = null;
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            jsonObject = new JSONObject(result);
                        }
                        if ((jsonObject != null) && (jsonObject.getString("message").equalsIgnoreCase("Success"))) {
                            /* parse json object employerOptions */
                            String employerOptions = jsonObject.getString("employerOptions");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<EmployerOption>>(){}.getType();
                            mEmployerOptions = gson.fromJson(employerOptions, type);
                            // Only the bound views and mEmployerOptions change here;
                            // oldEmployerOptions and the old* pay-period values stay as they were
                            // loaded.
                            bindEmployerOptions();
                        } else {
                            Helper.showToast(EmployerSettingsActivity.this, "Failed to get settings options from the server.");
                        }
                    } catch (JSONException jex) {
                        jex.printStackTrace();
                    }
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                    mPrisaNixAsyncTask = null;
                }
            });

            mPrisaNixAsyncTask.execute(serviceUrl, headers.toString(), "GET");
        }
    }

    public void attemptSave() {
        // When offline, a dialog is shown whose callback finishes the activity, and nothing is
        // saved.
        if (!NetworkUtils.isConnected(this)) {
            new AlertDlgBuilder().showInternetRequiredToAccessFeature(this,()->{finish();});
            return;
        }
        // If another request is running, the tap is ignored with no feedback.
        if (mPrisaNixAsyncTask == null) {
            FragmentManager manager = getSupportFragmentManager();

            mSpinnerDialog = SpinnerDialog.newInstance("Save settings..");
            mSpinnerDialog.show(manager, "show tag");


            User employer = User.getInstance();

            String authToken = employer.AuthToken;
            // Sends the bulk endpoint a PUT whose body is the JSON list built by
            // getEmployerOptions.
            String serviceUrl = "https://timeclock.example/api/v1/employer/options/bulk";

            JSONObject headers = new JSONObject();
            try {
                headers.put("x-prisanix-authtoken", authToken);
                headers.put("x-prisanix-employerid", String.valueOf(employer.employer.getEmployerID()));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Helper.logInfo("serviceUrl: " + serviceUrl);
            mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
            mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                public void onPostExecute(String result) throws JSONException {
                    super.onPostExecute(result);
                    mPrisaNixAsyncTask = null;
                    Helper.logInfo(result);
                    JSONObject jsonObject = null;
                    try {
                        // Only null is checked here. An empty string makes the JSONObject
                        // constructor throw, which the catch turns into the error alert.
                        if (result != null) {
                            jsonObject = new JSONObject(result);
                        }
                        if ((jsonObject != null) && (jsonObject.getString("message").equalsIgnoreCase("Success"))) {

                            Helper.logInfo("successful");
                            // alertMessage's OK button finishes the activity, so after a success
                            // or a failure the screen closes once the alert is acknowledged.
                            alertMessage(EmployerSettingsActivity.this, "Setting saved successfully.");

                        } else {
                            alertMessage(EmployerSettingsActivity.this, "Something went wrong please try again.");
                            Helper.logInfo("... something went wrong...");
                        }
                    } catch (JSONException jex) {
                        jex.printStackTrace();
                        alertMessage(EmployerSettingsActivity.this, "Something went wrong please try again.");
                    }
                    // The spinner is dismissed whatever the outcome, after the alert has been
                    // queued.
                    mSpinnerDialog.dismiss();
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                    mPrisaNixAsyncTask = null;
                    mSpinnerDialog.dismiss();
                }
            });

            // Rebuilds mEmployerOptions in place and returns its JSON. mCheckingForChanges is
            // false here, so the User flag and the pay-period date update take effect.
            String mEmployerOptions_Str = getEmployerOptions();
            // The same rebuilt list is serialised again just for the log.
            String s = new Gson().toJson(mEmployerOptions);
            Helper.logInfo(s);

            mPrisaNixAsyncTask.execute(serviceUrl, headers.toString(), "PUT", mEmployerOptions_Str);
        }
    }

    // Rebuilds mEmployerOptions from the current screen state and returns it as JSON
    private String getEmployerOptions() {



        // Set when the current pay period or closing date differs from the value seen at load.
        // Both old and current values must be non-null for the comparison to happen.
        boolean payPeriodChanged=false;

        //Employee time entry is disabled switch

        EmployerOption option = new EmployerOption();
        option.optionName = EmployerOptionConstants.EMPLOYER_DISABLE_TIME_ENTRY_EDITING;
        // Most switches are encoded as "1"/"0", while push notifications use "true"/"false".
        // Binding accepts either form for every boolean.
        option.optionValue = (mSwitchEnableEmployeeEdit.isChecked()) ? "1" : "0";

        //Push notification switch
        EmployerOption option1 = new EmployerOption();
        option1.optionName = EmployerOptionConstants.PUSH_NOTIFICATIONS_ENABLED;
        option1.optionValue = (mSwitchEnablePushNotification.isChecked()) ? "true" : "false";



        //Schedule start day
        EmployerOption option2 = new EmployerOption();
        option2.optionName = EmployerOptionConstants.SCHEDULE_START_DAY;
        // Looks up the label's position in the array. For example, the fourth label gives "3", and
        // a label that is not in the array gives "-1".
        option2.optionValue = Integer.toString(Arrays.asList(this.mScheduleStartDays).indexOf(mTextViewScheduleStartDay.getText()));



        //location needed for clock-In and clock-out
        EmployerOption option3 = new EmployerOption();
        option3.optionName = EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT;
        option3.optionValue = (mSwitchEnableRequireGPS.isChecked()) ? "1" : "0";

        //Show coworkers schedule
        EmployerOption option4 = new EmployerOption();
        option4.optionName = EmployerOptionConstants.ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES;
        option4.optionValue = (mSwitchEnableCoworkerShow.isChecked()) ? "1" : "0";

        //Enable Un-Paid Breaks
        EmployerOption option5 = new EmployerOption();
        option5.optionName = EmployerOptionConstants.ALLOW_RECORDING_OF_UNPAID_BREAKS;
        option5.optionValue = (switch_enable_allow_unpaid_breaks.isChecked()) ? "1" : "0";

        User lUser = User.getInstance();

        // Skipped during the back-navigation dry run, so merely leaving the screen does not change
        // the singleton.
        if (!mCheckingForChanges)
            lUser.AllowRecordingOfUNPaidBreaks = (switch_enable_allow_unpaid_breaks.isChecked()) ? true : false;

        //Calculate Overtime while Time sheet Export
        EmployerOption option6 = new EmployerOption();
        option6.optionName = EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS;

        // Only the exact label "ON" gives "1". Any other text, including a label never bound,
        // gives "0".
        if(mTextViewEnableOvertimeDecision.getText().equals("ON")){
            option6.optionValue ="1";
        }else{
            option6.optionValue ="0";
        }


        //Allow Auto Breaks
        EmployerOption option7 = new EmployerOption();
        option7.optionName = EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS;

        if(textView_enable_auto_break_decision.getText().equals("ON")){
            option7.optionValue ="1";
        }else{
            option7.optionValue ="0";
        }


        //Restrict early clock in

        EmployerOption option8 = new EmployerOption();
        // The minutes value and the restrict flag are both derived from one label.
        option8.optionName = EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE;

        EmployerOption option9 = new EmployerOption();
        option9.optionName = EmployerOptionConstants.RESTRICT_CLOCK_IN_TO_SCHEDULE;

        //checking conditions
        if (textView_enable_restrict_early_clock.getText().equals("5 mins"))
        {
            option8.optionValue = "5";
            option9.optionValue = "1";
        }
        //Condition for 10 mins
        else if (textView_enable_restrict_early_clock.getText().equals("10 mins"))
        {
            option8.optionValue = "10";
            option9.optionValue = "1";
        }
        //condition for 15 mins
        else if (textView_enable_restrict_early_clock.getText().equals("15 mins"))
        {
            option8.optionValue = "15";
            option9.optionValue = "1";
        }
        //condition for 30 mins
        else if (textView_enable_restrict_early_clock.getText().equals("30 mins"))
        {
            option8.optionValue = "30";
            option9.optionValue = "1";
        }
        //condition for scheduled time
        else if (textView_enable_restrict_early_clock.getText().equals("At scheduled time"))
        {
            option8.optionValue = "0";
            option9.optionValue = "1";
        }
        //condition for off
        else if (textView_enable_restrict_early_clock.getText().equals("OFF"))
        {
            option8.optionValue = "-1";
            option9.optionValue = "0";
        }



        //rounding for clock-in /clock-out
        EmployerOption option10 = new EmployerOption();
        option10.optionName = EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT;

        EmployerOption option11 = new EmployerOption();
        option11.optionName = EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION;

        // For example, "6 mins" gives NEAREST_6 with the rounding flag "1", and "OFF" gives NONE
        // with "0". Unmatched text leaves both null.
        if (textView_enable_clock_rounding.getText().equals("5 mins"))
        {
            option11.optionValue = "NEAREST_5";
            option10.optionValue = "1";

        }
        else if (textView_enable_clock_rounding.getText().equals("6 mins"))
        {
            option11.optionValue = "NEAREST_6";
            option10.optionValue = "1";

        }
        else if (textView_enable_clock_rounding.getText().equals("15 mins"))
        {
            option11.optionValue = "NEAREST_15";
            option10.optionValue = "1";
        }
        else if (textView_enable_clock_rounding.getText().equals("OFF"))
        {
            option11.optionValue = "NONE";
            option10.optionValue = "0";

        }


        //Pay-Period

        EmployerOption option12 = new EmployerOption();
        option12.optionName = EmployerOptionConstants.SELECTED_PAY_PERIOD;
        // May be null if the load had no pay-period entry. It is only added further down when
        // non-null.
        option12.optionValue =payPeriod;



        EmployerOption option13 = new EmployerOption();
        option13.optionName = EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE;
        option13.optionValue =payPeriodIsoDate;



        //Restrict Clock location
                EmployerOption option14 = new EmployerOption();
                option14.optionName = EmployerOptionConstants.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION;
                // Like the overtime label, this is read even when the row is hidden because the
                // JOBS feature is missing.
                if(textView_enable_restrict_location_decision.getText().equals("ON")){
                    option14.optionValue ="1";
                }else{
                    option14.optionValue ="0";
                }





        // These stay null unless the current list has the entry. They carry values edited on
        // detail screens that have no control on this screen.
        EmployerOption option15=null;
        EmployerOption option16=null;
        EmployerOption option17=null;
        EmployerOption option18=null;
        EmployerOption option19=null;
        EmployerOption option20=null;



        // keep the values that are edited on the detail screens
        Iterator<EmployerOption> iter = mEmployerOptions.iterator();
        // Scans the list as it is before it is cleared below, so it sees the server values or
        // whatever a detail screen returned.
        while(iter.hasNext()) {
            EmployerOption anOption = iter.next();
            String optionValue = anOption.optionValue;
            // Entries with a null value are skipped. A null optionName would make the String
            // switch throw a NullPointerException.
            if (optionValue != null) {
                optionValue = optionValue.trim();
                switch (anOption.optionName) {
                    case EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT:
                        EmployerOption anOption_login = new EmployerOption();
                        anOption_login.optionName=EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT;
                        anOption_login.optionValue=optionValue;
                        break;
                    case EmployerOptionConstants.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION:
                        EmployerOption anOption_loc = new EmployerOption();
                        anOption_loc.optionName=EmployerOptionConstants.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION;
                        anOption_loc.optionValue=optionValue;
                        break;
                    case EmployerOptionConstants.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION:
                        EmployerOption anOption_meters = new EmployerOption();
                        anOption_meters.optionName=EmployerOptionConstants.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION;
                        anOption_meters.optionValue=optionValue;
                        // The distance value is copied with its value trimmed and added to the
                        // rebuilt list.
                        option20=anOption_meters;
                        break;
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME:
                        EmployerOption anOption_cal = new EmployerOption();
                        anOption_cal.optionValue=optionValue;
                        anOption_cal.optionName=EmployerOptionConstants.CALCULATE_DAILY_OVERTIME;
                        // The daily overtime flag and the two hours thresholds come from the
                        // overtime screen and are carried over the same way.
                        option18=anOption_cal;
                        break;
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS:
                        EmployerOption anOption_afth = new EmployerOption();
                        anOption_afth.optionValue=optionValue;
                        anOption_afth.optionName= EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS;
                        option19=anOption_afth;
                        break;
                    case EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS:
                        EmployerOption anOption_afthW = new EmployerOption();
                        anOption_afthW.optionValue=optionValue;
                        anOption_afthW.optionName=EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS;
                        option17=anOption_afthW;
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION:
                        EmployerOption anOption_ah = new EmployerOption();
                        anOption_ah.optionValue=optionValue;
                        anOption_ah.optionName=EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION;
                        // The auto-break hours and minutes come from the auto-break screen and are
                        // kept for saving.
                        option15=anOption_ah;
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION:
                        EmployerOption anOption_am = new EmployerOption();
                        anOption_am.optionValue=optionValue;
                        anOption_am.optionName=EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION;
                        option16=anOption_am;
                        break;
                    default:
                        break;
                }
            }
        }

        // Clearing the list drops every loaded entry that is not rebuilt above or carried over.
        // The thirteen entries built from the screen are always added first, in this fixed order.
        mEmployerOptions.clear();
        mEmployerOptions.add(option);
        mEmployerOptions.add(option1);
        mEmployerOptions.add(option2);
        mEmployerOptions.add(option3);
        mEmployerOptions.add(option4);
        mEmployerOptions.add(option5);
        mEmployerOptions.add(option6);
        mEmployerOptions.add(option7);
        mEmployerOptions.add(option8);
        mEmployerOptions.add(option9);
        mEmployerOptions.add(option10);
        mEmployerOptions.add(option11);
        mEmployerOptions.add(option14);
        if(payPeriod!=null){
            // For example, if the pay period was loaded as one value and a detail screen returned
            // another, the change is flagged. If nothing was loaded (oldPayPeriod is null), no
            // change is flagged.
            if(oldPayPeriod!=null && !oldPayPeriod.equals(option12.optionValue))
                payPeriodChanged=true;
            mEmployerOptions.add(option12);
        }
        if(payPeriodIsoDate!=null){
            if(oldPayPeriodIsoDate!=null && !oldPayPeriodIsoDate.equals(option13.optionValue))
                payPeriodChanged=true;
            mEmployerOptions.add(option13);
        }
        // Carried-over detail values are added only when they were present.
        if(option15!=null)
        mEmployerOptions.add(option15);
        if(option16!=null)
        mEmployerOptions.add(option16);
        if(option17!=null)
        mEmployerOptions.add(option17);
        if(option18!=null)
        mEmployerOptions.add(option18);
        if(option19!=null)
        mEmployerOptions.add(option19);
        if(option20!=null)
        mEmployerOptions.add(option20);

        // Entries from updatedOptionValue are appended as they are, after all the others.
        if(updatedOptionValue!=null)
            mEmployerOptions.addAll(updatedOptionValue);

        // Updates the stored period start date only during a real save, and only when the pay
        // period or closing date changed.
        if(payPeriodChanged && !mCheckingForChanges){
            CommanLibrary.updateStatDateAccordingToPayPeriod(this);
        }
        return new Gson().toJson(mEmployerOptions);

    }

    private void oldEmployerOptions(){
        // Records the loaded values that onBackPressed will compare against. Entries with a null
        // value are skipped. The pay-period pair goes into the old* strings instead of the list.
        if (mEmployerOptions.size() > 0) {
            oldEmployerOptions=new ArrayList<>();
            for (EmployerOption anOption : mEmployerOptions) {
                String optionValue = anOption.optionValue;
                if (optionValue == null) continue;
                optionValue = optionValue.trim();
                // Names not listed here, such as RESTRICT_CLOCK_IN_TO_SCHEDULE and
                // ROUND_CLOCK_IN_CLOCK_OUT, are never compared when leaving the screen.
                switch (anOption.optionName) {
                    case EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE:
                        oldPayPeriodIsoDate=optionValue;
                        break;
                    case EmployerOptionConstants.SELECTED_PAY_PERIOD:
                        oldPayPeriod=optionValue;

                        break;
                    case EmployerOptionConstants.EMPLOYER_DISABLE_TIME_ENTRY_EDITING:
                        // The same objects as in mEmployerOptions are added. getEmployerOptions
                        // adds new objects instead of changing these, so the snapshot keeps its
                        // loaded values.
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.PUSH_NOTIFICATIONS_ENABLED:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.SCHEDULE_START_DAY:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.ALLOW_RECORDING_OF_UNPAID_BREAKS:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION:
                        oldEmployerOptions.add(anOption);
                        break;
                    case EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS:
                        oldEmployerOptions.add(anOption);
                        break;

                }
            }
            // If the loaded list is empty, this and the snapshot keep their earlier values.
            oldEmployerOptions_str=new Gson().toJson(oldEmployerOptions);
        }
    }
    private void bindEmployerOptions(){

        // Pushes each option value onto its view. The period dates are written to the preferences
        // file, and the pay-period fields are updated for the change check.
        if (mEmployerOptions.size() > 0) {

            SharedPreferences sharedPreferences = getSharedPreferences("prisanix-Pref", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (EmployerOption anOption : mEmployerOptions) {
                String optionValue = anOption.optionValue;
                if (optionValue == null) continue;
                optionValue = optionValue.trim();
                Helper.logInfo("option.optionName: " + anOption.optionName
                        + ", option.optionValue: " + optionValue);
                switch (anOption.optionName) {
                    case EmployerOptionConstants.PERIOD_START_DATE:
                        editor.putString(EmployerOptionConstants.PERIOD_START_DATE, optionValue);
                        // commit writes synchronously on the main thread. Each date entry is
                        // committed on its own.
                        editor.commit();
                        break;
                    case EmployerOptionConstants.PERIOD_END_DATE:
                        editor.putString(EmployerOptionConstants.PERIOD_END_DATE, optionValue);
                        editor.commit();
                        break;
                    case EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE:
                        editor.putString(EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE, optionValue);
                        editor.commit();
                        payPeriodIsoDate=optionValue;
                        break;
                    case EmployerOptionConstants.SELECTED_PAY_PERIOD:
                        payPeriod=optionValue;
                        editor.putString(EmployerOptionConstants.SELECTED_PAY_PERIOD, optionValue);
                        editor.commit();
                        // An empty value or NONE shows "OFF"; any other value shows "ON".
                        if(optionValue.equalsIgnoreCase(""))
                          textView_pay_periods.setText("OFF");
                        else if(optionValue.equalsIgnoreCase("NONE"))
                            textView_pay_periods.setText("OFF");
                        else
                            textView_pay_periods.setText("ON");
                        break;
                    case EmployerOptionConstants.EMPLOYER_DISABLE_TIME_ENTRY_EDITING:
                        mSwitchEnableEmployeeEdit.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.PUSH_NOTIFICATIONS_ENABLED:
                        mSwitchEnablePushNotification.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.SCHEDULE_START_DAY:
                        // A non-numeric or out-of-range index is logged or ignored and leaves the
                        // label unchanged. For example, "3" shows the fourth label.
                        if (optionValue != null && !optionValue.isEmpty()) {
                            try {
                                int dayIndex = Integer.parseInt(optionValue);
                                if (dayIndex >= 0 && dayIndex < mScheduleStartDays.length) {
                                    mTextViewScheduleStartDay.setText(mScheduleStartDays[dayIndex]);
                                }
                            } catch (NumberFormatException e) {
                                Log.e("TAG", "Invalid number format: " + optionValue, e);
                            }
                        }
                        break;
                    case EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT:
                        mSwitchEnableRequireGPS.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES:
                        mSwitchEnableCoworkerShow.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.ALLOW_RECORDING_OF_UNPAID_BREAKS:
                        switch_enable_allow_unpaid_breaks.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        User lUser = User.getInstance();
                        // The User singleton gets the same flag, so other screens that read
                        // AllowRecordingOfUNPaidBreaks see the loaded value.
                        lUser.AllowRecordingOfUNPaidBreaks = ((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS:
                        if(optionValue.equals("1") || optionValue.equals("true")){
                            mTextViewEnableOvertimeDecision.setText("ON");
                        }
                        else{
                            mTextViewEnableOvertimeDecision.setText("OFF");
                        }
                        break;
                    case EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS:
                        if(optionValue.equals("1") || optionValue.equals("true")){
                            textView_enable_auto_break_decision.setText("ON");
                        }
                        else{
                            textView_enable_auto_break_decision.setText("OFF");
                        }
                        break;
                    case EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE:
                        // An empty value becomes -1, which shows "OFF", and 0 shows "At scheduled
                        // time". Only 5, 10, 15 and 30 have labels; another positive number such
                        // as 20 leaves the label unchanged. A non-numeric value throws
                        // NumberFormatException, which this method does not catch.
                        int number=-1;
                        if(!optionValue.equals(""))
                            number=Integer.parseInt(optionValue);
                        if(number>0){
                            if(number==5){
                                textView_enable_restrict_early_clock.setText("5 mins");
                            }
                            else if(number==10){
                                textView_enable_restrict_early_clock.setText("10 mins");
                            }
                            else if(number==15){
                                textView_enable_restrict_early_clock.setText("15 mins");
                            }
                            else if(number==30){
                                textView_enable_restrict_early_clock.setText("30 mins");
                            }
                        }else{
                            if(number==0)
                                textView_enable_restrict_early_clock.setText("At scheduled time");
                            else
                            textView_enable_restrict_early_clock.setText("OFF");
                        }
                        break;
                    case EmployerOptionConstants.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION:
                        if(optionValue.equals("1") || optionValue.equals("true")){
                            textView_enable_restrict_location_decision.setText("ON");
                        }
                        else{
                            textView_enable_restrict_location_decision.setText("OFF");
                        }
                        break;
                    // The match ignores case. Any other value leaves the rounding label as it was.
                    case EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION:
                        if (optionValue.equalsIgnoreCase("NEAREST_5"))
                        {
                            textView_enable_clock_rounding.setText("5 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NEAREST_6"))
                        {
                            textView_enable_clock_rounding.setText("6 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NEAREST_15"))
                        {
                            textView_enable_clock_rounding.setText("15 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NONE"))
                        {
                            textView_enable_clock_rounding.setText("OFF");
                        }
                        break;
                }
            }

        }
    }

    /**
     * Binds the views from updatedOptionValue with the same mapping as bindEmployerOptions.
     * updatedOptionValue must be non-null.
     */
    private void updateEmployerOptions(){

        User employer = User.getInstance();
        if (updatedOptionValue.size() > 0) {
            for (EmployerOption anOption : updatedOptionValue) {
                String optionValue = anOption.optionValue;
                // Values are trimmed without a null check, so each entry needs a non-null value.
                optionValue = optionValue.trim();
                Helper.logInfo("option.optionName: " + anOption.optionName
                        + ", option.optionValue: " + optionValue);
                switch (anOption.optionName) {
                    case EmployerOptionConstants.EMPLOYER_DISABLE_TIME_ENTRY_EDITING:
                        mSwitchEnableEmployeeEdit.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.PUSH_NOTIFICATIONS_ENABLED:
                        mSwitchEnablePushNotification.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.SCHEDULE_START_DAY:
                        // Parsed and indexed directly. A non-numeric or out-of-range value throws
                        // here, unlike in bindEmployerOptions.
                        int dayIndex = Integer.parseInt(optionValue);
                        mTextViewScheduleStartDay.setText(mScheduleStartDays[dayIndex]);
                        break;
                    case EmployerOptionConstants.REQUIRE_LOCATION_FOR_CLOCKINOUT:
                        mSwitchEnableRequireGPS.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES:
                        mSwitchEnableCoworkerShow.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.ALLOW_RECORDING_OF_UNPAID_BREAKS:
                        switch_enable_allow_unpaid_breaks.setChecked((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        // Also updates the User singleton, the same way bindEmployerOptions does.
                        employer.AllowRecordingOfUNPaidBreaks = ((optionValue.equals("1") || optionValue.equals("true")) ? true : false);
                        break;
                    case EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS:
                        if(optionValue.equals("1") || optionValue.equals("true")){

                            mTextViewEnableOvertimeDecision.setText("ON");
                        }
                        else{
                            mTextViewEnableOvertimeDecision.setText("OFF");

                        }

                        break;
                    case EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS:
                        if(optionValue.equals("1") || optionValue.equals("true")){
                            textView_enable_auto_break_decision.setText("ON");
                        }
                        else{
                            textView_enable_auto_break_decision.setText("OFF");
                        }
                        break;

                    case EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE:
                        int number=-1;
                        if(!optionValue.equals(""))
                            number=Integer.parseInt(optionValue);
                        if(number>0){
                            if(number==5){
                                textView_enable_restrict_early_clock.setText("5 mins");
                            }
                            else if(number==10){
                                textView_enable_restrict_early_clock.setText("10 mins");
                            }
                            else if(number==15){
                                textView_enable_restrict_early_clock.setText("15 mins");
                            }
                            else if(number==30){
                                textView_enable_restrict_early_clock.setText("30 mins");
                            }
                        }
                        else{
                            if(number==0)
                                textView_enable_restrict_early_clock.setText("At scheduled time");
                            else
                                textView_enable_restrict_early_clock.setText("OFF");

                        }
                        break;
                    case EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION:
                        if (optionValue.equalsIgnoreCase("NEAREST_5"))
                        {
                            textView_enable_clock_rounding.setText("5 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NEAREST_6"))
                        {
                            textView_enable_clock_rounding.setText("6 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NEAREST_15"))
                        {
                            textView_enable_clock_rounding.setText("15 mins");
                        }
                        else if (optionValue.equalsIgnoreCase("NONE"))
                        {
                            textView_enable_clock_rounding.setText("OFF");
                        }
                        break;

                }
            }

        }
    }
    private void alertMessage(Context context, String message) {
        // The cast needs an Activity context. Nothing is shown while the activity is finishing;
        // otherwise the OK button closes the screen.
        if (!((Activity) context).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(message);

            // Add the buttons
            builder.setPositiveButton(getString(R.string.button_okay), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any detail screen returning RESULT_OK replaces the working list and rebinds it. A
        // cancelled result leaves the list and the snapshot alone.
        if (requestCode == OVERTIME_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                mEmployerOptions = (List<EmployerOption>) data.getSerializableExtra("list");
                bindEmployerOptions();
            }
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            attemptDelete();
        }
    }

    public void attemptDelete() {
        // When offline, the delete is not attempted, and the dialog's callback finishes the
        // activity.
        if (NetworkUtils.isConnected(this)) {
            User employer = User.getInstance();
            spinnerDialog = SpinnerDialog.newInstance("Deleting Account..");
            spinnerDialog.setCancelable(false);
            spinnerDialog.show(getSupportFragmentManager(), "DeleteAccountTask");
            // The password comes from a separate preferences file. If none was stored, it defaults
            // to the empty string.
            String password = getSharedPreferences("password", 0).getString("password", "");
            Apiinterface apiInterface = Apiclient.getApiClient().create(Apiinterface.class);
            RequestBody requestBody = new RequestBody();
            requestBody.setEmployerUsername(employer.eMailAddress);
            requestBody.setEmployerPassword(password);
            requestBody.setReturnDeleteLog(true);
            // realUserId is parsed with Integer.parseInt, so it must hold a decimal int.
            // Retrofit's enqueue runs the request off the main thread, and on Android the
            // callbacks arrive on the main thread.
            apiInterface.deleteAccount("application/json;charset=UTF-8", "application/json",
                    employer.employer.getEmployerID(), employer.AuthToken, Integer.parseInt(employer.realUserId), requestBody)
                    .enqueue(new Callback<DeleteAccount>() {
                @Override
                public void onResponse(Call<DeleteAccount> call, Response<DeleteAccount> response) {
                    spinnerDialog.dismiss();
                    // Any 2xx response counts as success. The DeleteAccount body is not read.
                    if (response.isSuccessful()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmployerSettingsActivity.this);
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage("Your Account has been deleted");
                        builder.setPositiveButton(getString(R.string.button_okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reset local state and start over from the wizard
                                getSharedPreferences("prisanix-Pref", 0).edit().clear().apply();
                                Helper.setFirstTimeUser(EmployerSettingsActivity.this, true);
                                User.releaseInstance();
                                Helper.deleteNotificationToken();
                                Intent wizardIntent = new Intent(EmployerSettingsActivity.this, InitialWizardActivity.class);
                                wizardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(wizardIntent);
                                finish();
                            }
                        }).show();
                    } else {
                        // alertMessage's OK button finishes this activity after a failed delete
                        // too.
                        alertMessage(EmployerSettingsActivity.this, "Your account could not be deleted. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<DeleteAccount> call, Throwable t) {
                    spinnerDialog.dismiss();
                    // onFailure covers network and conversion errors, and the throwable's message
                    // is shown as it is.
                    alertMessage(EmployerSettingsActivity.this, t.getLocalizedMessage());
                }
            });
        } else {
            new AlertDlgBuilder().showInternetRequiredToAccessFeature(this,()->{finish();});
        }
    }

    @Override
    public void onBackPressed() {
        // Rebuilds mEmployerOptions from the screen without side effects, so the check compares
        // what the user sees. The working list stays in its rebuilt form afterwards.
        mCheckingForChanges = true;
        getEmployerOptions();
        mCheckingForChanges = false;
        // Compare the loaded options with the current screen state
        boolean isChanged = false;
        // For each snapshot entry, the first current entry with the same name (ignoring case) is
        // compared. A different value, or a null current value, marks a change. For example, push
        // notifications loaded as "true" with the switch now off gives "false", which shows the
        // prompt.
        for (int i = 0; i < oldEmployerOptions.size(); i++) {
            for (int j = 0; j < mEmployerOptions.size(); j++) {
                if (oldEmployerOptions.get(i).optionName.equalsIgnoreCase(mEmployerOptions.get(j).optionName)) {
                    if (!oldEmployerOptions.get(i).optionValue.equalsIgnoreCase(mEmployerOptions.get(j).optionValue)) {
                        isChanged = true;
                    }
                    break;
                }
            }
        }
        if (isChanged) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage("Are You Sure you want to exit without saving your changes?");
            builder.setCancelable(false);
            // "Yes" calls the superclass method directly, so leaving skips this check.
            builder.setPositiveButton("Yes", (dialog, which) -> super.onBackPressed());
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.setTitle("Reminder");
            alertDialog.setMessage("Are You Sure you want to exit without saving your changes?");
            alertDialog.setIcon(R.drawable.ic_launcher);
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Part of the Login_Fragment callback contract; nothing happens here.
     */
    @Override
    public void LoginSuccess() {

    }

    /**
     * Part of the same callback contract; it has no effect in this activity.
     */
    @Override
    public void SwitchToSignUpScreen() {

    }

    /**
     * Option names as they appear in the server's JSON. PERIOD_START_DATE, PERIOD_END_DATE and the
     * pay-period names also serve as preference keys in bindEmployerOptions. PERIOD_START_DATE,
     * PERIOD_END_DATE and SCHEDULE_START_DAY are camel case while the rest are upper case, so
     * matching must use these exact strings.
     */
    private class EmployerOptionConstants {
        public static final String ALLOW_AUTOMATIC_BREAKS = "ALLOW_AUTOMATIC_BREAKS";
        public static final String ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE = "ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE";
        public static final String ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES = "ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES";
        public static final String ALLOW_RECORDING_OF_UNPAID_BREAKS = "ALLOW_RECORDING_OF_UNPAID_BREAKS";
        public static final String AUTO_BREAK_WORK_HOURS_OPTION = "AUTO_BREAK_WORK_HOURS_OPTION";
        public static final String AUTO_BREAK_WORK_MINUTES_OPTION = "AUTO_BREAK_WORK_MINUTES_OPTION";
        public static final String CALCULATE_DAILY_OVERTIME = "CALCULATE_DAILY_OVERTIME";
        public static final String CALCULATE_DAILY_OVERTIME_AFTER_HOURS = "CALCULATE_DAILY_OVERTIME_AFTER_HOURS";
        public static final String CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS = "CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS";
        public static final String CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS = "CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS";
        public static final String EMPLOYER_DISABLE_TIME_ENTRY_EDITING = "EMPLOYER_DISABLE_TIME_ENTRY_EDITING";
        public static final String PAY_PERIOD_LAST_CLOSING_DATE = "PAY_PERIOD_LAST_CLOSING_DATE";
        public static final String PERIOD_END_DATE = "PeriodEndDate";
        public static final String PERIOD_START_DATE = "PeriodStartDate";
        public static final String PUSH_NOTIFICATIONS_ENABLED = "PUSH_NOTIFICATIONS_ENABLED";
        public static final String REQUIRE_LOCATION_FOR_CLOCKINOUT = "REQUIRE_LOCATION_FOR_CLOCKINOUT";
        public static final String RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION = "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION";
        public static final String RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION = "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION";
        public static final String RESTRICT_CLOCK_IN_TO_SCHEDULE = "RESTRICT_CLOCK_IN_TO_SCHEDULE";
        public static final String ROUND_CLOCK_IN_CLOCK_OUT = "ROUND_CLOCK_IN_CLOCK_OUT";
        public static final String ROUND_CLOCK_IN_CLOCK_OUT_OPTION = "ROUND_CLOCK_IN_CLOCK_OUT_OPTION";
        public static final String SCHEDULE_START_DAY = "startDay";
        public static final String SELECTED_PAY_PERIOD = "SELECTED_PAY_PERIOD";
    }

}
