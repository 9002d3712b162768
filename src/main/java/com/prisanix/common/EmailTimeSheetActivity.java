/*
 * Lets the user email a time-sheet report for a chosen date range. Intent extras and saved
 * preferences fill the form and date pickers, the send button checks the recipient address, and
 * then an AsyncTask posts a JSON request whose body, headers and URL are built by getJsonObject,
 * getJsonHeader and getUrl. The task sets a shared flag that decides whether a success dialog or
 * an error alert is shown. In team mode a separate idle timer, reset on each user interaction,
 * opens a countdown dialog that returns the user to Team_modeActivity.
 */
package com.prisanix.common;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailTimeSheetActivity extends AppCompatActivity
{
    /**
     * Idle time in milliseconds (60 s) before disconnectCallback runs; the callback only shows the
     * countdown when teammode is set.
     */
    public static final long DISCONNECT_TIMEOUT = 60000L;

    /**
     * Non-null only while a send is in flight; attemptEmailTimeSheet starts no new task until
     * onPostExecute or onCancelled clears it, so repeated taps cannot send twice.
     */
    private EmailTimeSheetTask mEmailTimeSheetTask;
    private int mEmployeeId;
    private String mEndDate;
    private SpinnerDialog mSpinnerDialog;

    // UI references.
    private EditText mEmailView;
    private EditText mSubjectView;
    private EditText mMessageView;
    /**
     * Read from the intent; when true, the request asks for a CSV report with the decimal-totals
     * option and uses a different URL rule in getUrl.
     */
    private boolean mEmailAllTimeSheets;
    /**
     * Written by doInBackground and read in onPostExecute; only a server reply whose "message"
     * equals "Success" (ignoring case) sets it true.
     */
    private boolean mEmailSentVerify;
    private String mBeginDate;
    TextView fromdate,todate;
    /**
     * Date-picker state for the two range ends; months are zero-based, as DatePickerDialog
     * expects.
     */
    int myear, mMonth, mday, mEYear, mEMonth, mEDay;
    private String mTimeSheetSelected;
    /**
     * Team mode turns on the idle timer, the countdown dialog and the redirect to
     * Team_modeActivity when the app goes to the background.
     */
    boolean teammode = false;
    boolean switch_converter=false;
    private Switch switch_convert_total_to_decimal;
    private LinearLayout switch_layout;
    /**
     * Holds the server's "message" from a failed reply; showAlert logs it, and it stays empty when
     * no such reply arrived.
     */
    private String mErrorMessage = "";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_time_sheet);
        fromdate = (TextView)findViewById(R.id.fromdate);
        todate = (TextView)findViewById(R.id.todate);
        switch_convert_total_to_decimal= (Switch) findViewById(R.id.switch_convert_total_to_decimal);
        switch_layout= (LinearLayout) findViewById(R.id.switch_layout);
        // Orientation is locked to portrait only when the app's package name matches this value.
        if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix"))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

           mEmployeeId = this.getIntent().getIntExtra("employee_id", 0);
           User instance = User.getInstance();
           {
               if (User.getInstance().UserType != null)
               {
                   // The custom title is set only for an employer with no employee id in the
                   // intent, or for a manager.
                   if ((instance.UserType.equalsIgnoreCase("employer") && mEmployeeId == 0) ||  new CommanLibrary().isUserisManager())
                   {
                       setTitle("Email Time Sheet");
                   }
               }

           }


        SharedPreferences preferences = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);

        String default_start_date = Helper.getCurrentDateString("MM/dd/yyyy");
        String default_end_date = Helper.getCurrentDateString("MM/dd/yyyy", 7);

        mEmailAllTimeSheets = this.getIntent().getBooleanExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, false);
        // Both range ends come from preferences and default to today and the date from
        // Helper.getCurrentDateString with offset 7; either way they must be in MM/dd/yyyy form,
        // because the code below splits on "/".
        mBeginDate = preferences.getString("timesheet_begin_date", default_start_date);
        mEndDate = preferences.getString("timesheet_get_end_date", default_end_date);
        mEmployeeId = this.getIntent().getIntExtra("employee_id", 0);
        mTimeSheetSelected = getIntent().getStringExtra("timesheet_selected");
        teammode = getIntent().getBooleanExtra("teammode", false);
        switch_converter = preferences.getBoolean("switch_converter", false);
        // The decimal-totals switch applies only to the all-timesheets CSV report, so its row is
        // hidden otherwise.
        if(mEmailAllTimeSheets)
        {
            switch_layout.setVisibility(View.VISIBLE);
        }

        else
        {
            switch_layout.setVisibility(View.GONE);
        }
        // The switch starts from the choice saved by the last send.
        if(switch_converter)
        {
            switch_convert_total_to_decimal.setChecked(true);
        }
        else
        {
            switch_convert_total_to_decimal.setChecked(false);
        }


       fromdate.setText(mBeginDate);
        // Splitting MM/dd/yyyy gives month, day and year at indexes 0, 1 and 2; a month field of 3
        // becomes index 2, since pickers count months from 0.
        String[] mbeginsplit = mBeginDate.split("/");
        myear = Integer.parseInt(mbeginsplit[2]);
        mMonth = Integer.parseInt(mbeginsplit[0]) -1;
        mday = Integer.parseInt(mbeginsplit[1]);

        fromdate.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(EmailTimeSheetActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day)
                    {
                        myear = year;
                        mMonth = month;
                        mday = day;
                        // The label is written back in MM/dd/yyyy so getJsonObject and the email
                        // subject can parse and use it; month index 2 and day 5 become
                        // "03/05/...".
                        fromdate.setText(String.format("%02d/%02d/%d", mMonth + 1, mday, myear));

                    }
                }, myear, mMonth, mday);
                mDatePickerDialog.show();
            }
        });

        todate.setText(mEndDate);
        String[] mendsplit = mEndDate.split("/");
        mEYear = Integer.parseInt(mendsplit[2]);
        mEMonth = Integer.parseInt(mendsplit[0]) -1;
        mEDay = Integer.parseInt(mendsplit[1]);

        todate.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(EmailTimeSheetActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day)
                    {
                        mEYear = year;
                        mEMonth = month;
                        mEDay = day;
                        todate.setText(String.format("%02d/%02d/%d", mEMonth + 1, mEDay, mEYear));

                    }
                },mEYear, mEMonth, mEDay);
                mDatePickerDialog.show();
            }
        });

        mEmailView = (EditText) findViewById(R.id.email_to);
        String employeeEmail = this.getIntent().getStringExtra("employee_email");
        // An address passed in the intent takes priority over the last address saved by
        // setLastRecipientEmail.
        if (!TextUtils.isEmpty(employeeEmail))
        {
            mEmailView.setText(employeeEmail);
        }
        else
        {
            mEmailView.setText(getLastRecipientEmail());
        }

        mMessageView = (EditText) findViewById(R.id.send_message);

        Button send_button = (Button) findViewById(R.id.button_emailTimeSheet_send);
        Button cancel_button = (Button) findViewById(R.id.button_emailTimeSheet_cancel);

        if (null != send_button)
        {
            send_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    attemptEmailTimeSheet();
                }
            });
        }

        if (null != cancel_button)
        {
            cancel_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    setResult(RESULT_CANCELED);

                    finish();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.email_time_sheet, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.menu_view_cancel)
        {
            setResult(RESULT_CANCELED);

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAlert()
    {
        // mErrorMessage is logged even when it is empty, then the user sees a generic message
        // rather than the server text.
        LogMetricsService.LogException(this.mErrorMessage);

        try
        {
            AlertDlgBuilder dlg = new AlertDlgBuilder();

            dlg.ShowAlert(this, "There was an error sending the email. Please try again later.");
         }
        catch (WindowManager.BadTokenException ex)
        {
            String message = ex.getMessage();

            Log.e(this.getClass().getName(), message);
        }
    }

    /**
     * Only the recipient is checked: empty, or rejected by Const.isValidEmail. The message may be
     * empty. On error the field shows the error and takes focus; otherwise a task starts unless
     * one is already running.
     */
    public void attemptEmailTimeSheet()
    {
        // Reset errors.
        mEmailView.setError(null);
        mMessageView.setError(null);

        String message = mMessageView.getText().toString();
        String toEmail = mEmailView.getText().toString();

        boolean cancel = false;

        View focusView = null;

        if (TextUtils.isEmpty(toEmail))
        {
            mEmailView.setError(getString(R.string.error_field_required));

            focusView = mEmailView;
            cancel = true;
        }
        else if (!Const.isValidEmail(toEmail))
        {
            mEmailView.setError(getString(R.string.error_invalid_email));

            focusView = mEmailView;
            cancel = true;
        }

        if (cancel)
        {
            // There was an error; don't send the email and focus the
            // form field with the error.
            focusView.requestFocus();
        }
        else if (null == mEmailTimeSheetTask)
        {
            mEmailTimeSheetTask = new EmailTimeSheetTask();
            mEmailTimeSheetTask.execute((Void) null);
        }
    }

    /**
     * Runs one send: onPreExecute shows a spinner and reads the form on the UI thread,
     * doInBackground makes the request, and onPostExecute reports the result.
     */
    public class EmailTimeSheetTask extends AsyncTask<Void, Void, Boolean>
    {
        String mToEmail;
        String mSubject;
        String mMessage;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            FragmentManager fm = getSupportFragmentManager();

            mSpinnerDialog = SpinnerDialog.newInstance("Sending email...");

            mSpinnerDialog.show(fm, "some_tag");

            mToEmail = mEmailView.getText().toString();
            // The subject is built from the current date labels, giving "TimeSheet Report: <from>
            // - <to>".
            mSubject = String.format("TimeSheet Report: %s - %s", fromdate.getText().toString(), todate.getText().toString());
            mMessage = mMessageView.getText().toString();
            // The recipient is saved before the request, so it is prefilled next time even if
            // sending fails.
            setLastRecipientEmail(mToEmail);

        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            User instance = User.getInstance();

            String employerId = Integer.toString(instance.employer.getEmployerID());
            String authToken = instance.AuthToken;
            JSONObject header = getJsonHeader(instance);
            JSONObject emailObject = getJsonObject(instance, mMessage, mSubject, mToEmail);

            SharedPreferences preferences = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The switch state is saved here so that onCreate restores it on the next visit.
            if(switch_convert_total_to_decimal.isChecked())
            {
                editor.putBoolean("switch_converter", true);
            }
            else
            {
                editor.putBoolean("switch_converter", false);

            }
            editor.apply();

            String url = getUrl(instance, employerId);

            // The request is made only when all three parts were built; the reply is cast to
            // JSONObject.
            if (null != header && null != emailObject && null != url)
            {
                JSONObject jsonResult = (JSONObject) JSONWebService.requestWebService(url, header, "POST", emailObject.toString());

                try
                {
                    // getString throws JSONException when the reply has no "message" key; the
                    // catch below logs the stack trace and counts that as a failure.
                    if (jsonResult != null && jsonResult.getString("message") != null && jsonResult.getString("message").equalsIgnoreCase("Success"))
                    {
                        mEmailSentVerify = true;
                    }
                    else
                    {
                        if (jsonResult != null)
                        {
                            mErrorMessage = jsonResult.getString("message");
                        }
                        mEmailSentVerify = false;
                    }
                }
                catch (JSONException e)
                {
                    String exceptionMessage = "Class: " + e.getClass().toString() + "\n";
                    exceptionMessage += e.getMessage() + "\n";
                    exceptionMessage += Arrays.toString(e.getStackTrace());

                    LogMetricsService.LogException(exceptionMessage);
                    mEmailSentVerify=false;
                }
            }
            // The result is always true, so success is decided by mEmailSentVerify alone.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success)
        {
            // Posting through a new Handler runs the block after the current UI-thread message,
            // which dismisses the spinner first.
            Handler handler = new Handler();
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(mSpinnerDialog != null )
                    {
                        mSpinnerDialog.dismiss();
                    }

                    // Clearing the task reference lets the user try again after an error.
                    mEmailTimeSheetTask = null;

                    if (success && mEmailSentVerify)
                    {
                        final AmplitudeClient amplitude = Amplitude.getInstance();
                        // An analytics event is logged only for a verified send.
                        amplitude.logEvent("Email all timesheets");
                            showDialogAlert();

                    }
                    else
                    {
                        showAlert();
                    }
                }
            });
        }

        @Override
        protected void onCancelled()
        {
            // Cancelling a task follows the same cleanup as completion but shows no dialog.
            if(mSpinnerDialog != null )
            {
                mSpinnerDialog.dismiss();
            }

            mEmailTimeSheetTask = null;
        }
    }

    private String getLastRecipientEmail()
    {
        String recipientEmail = "";
        SharedPreferences prefs = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been saved yet.
        recipientEmail = prefs.getString("last_recipient_email_address", "");

        return recipientEmail;
    }

    private void setLastRecipientEmail(String email)
    {
        SharedPreferences prefs = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("last_recipient_email_address", email);
        edit.apply();
    }

    /**
     * Builds the request body. The dates are read from the labels in MM/dd/yyyy and rewritten as
     * yyyy-MM-dd in the device's default time zone, whose ID is also sent so the server can match
     * it. A JSONException stops filling the object, and the fields already added are returned.
     */
    public JSONObject getJsonObject(User instance, String message, String subject, String toEmail)
    {

        final String toEmailKey = "toEmail";
        final String ccEmailsKey = "ccEmails";
        final String messageKey = "message";
        final String subjectKey = "subject";
        final String senderNameKey = "senderName";

        final String employerIdKey = "employerId";
        final String employeeIdKey = "employeeId";
        final String startDateKey = "startDateIso8601";
        final String endDateKey = "endDateIso8601";
        final String reportFormatIdKey = "reportFormatId";
        final String hideSalaryKey = "showEstimatedPay";
        final String targetTimeZoneKey = "targetTimeZone";

        final String totalsAsDecimalKey = "totalsAsDecimal";


        final String reportFormatIdValue = "pdf";

        TimeZone tz = TimeZone.getDefault();

        String currStartDate = fromdate.getText().toString();
        String currEndDate = todate.getText().toString();

        String startDateValue = Helper.getFormattedDateTimeString(currStartDate, "MM/dd/yyyy", tz,
                "yyyy-MM-dd", tz);
        String endDateValue = Helper.getFormattedDateTimeString(currEndDate, "MM/dd/yyyy", tz,
                "yyyy-MM-dd", tz);

        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put(employerIdKey, instance.employer.getEmployerID());

            // employeeId is sent only for a single-employee report with a nonzero id; an
            // all-timesheets report, or an id of 0, leaves it out.
            if (mEmailAllTimeSheets || mEmployeeId == 0)
            {

            }
            else
            {
                jsonObject.put(employeeIdKey, mEmployeeId);
            }

            // All-timesheets reports are CSV and carry the decimal-totals flag; otherwise the
            // format is "pdf" and no flag is sent.
            if(mEmailAllTimeSheets){
                jsonObject.put(totalsAsDecimalKey, switch_convert_total_to_decimal.isChecked());
                jsonObject.put(reportFormatIdKey, "CSV");
            }else {
                jsonObject.put(reportFormatIdKey, reportFormatIdValue);
            }

            jsonObject.put(endDateKey, endDateValue);
            jsonObject.put(messageKey, message);
            jsonObject.put(senderNameKey, instance.empName);
            jsonObject.put(startDateKey, startDateValue);
            jsonObject.put(subjectKey, subject);
            jsonObject.put(targetTimeZoneKey, tz.getID());

            // The key "showEstimatedPay" is set to true only for users with payroll permission;
            // otherwise it is absent.
            if (new CommanLibrary().userHasPayrollPermission()) {
                jsonObject.put(hideSalaryKey, true);
            }

            jsonObject.put(toEmailKey, toEmail);

            // The sender's own address is always added to the CC list.
            List<String> receipients = new ArrayList<>();
            receipients.add(instance.eMailAddress);

            JSONArray emailList = new JSONArray(receipients);
            jsonObject.put(ccEmailsKey, emailList);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Picks the endpoint: all-timesheets requests from an employer or manager carry only the
     * employer id, while any other request also carries mEmployeeId as a last path part.
     */
    public String getUrl(User instance, String employerId)
    {
        String url;

        if (mEmailAllTimeSheets)
        {
            // A null UserType is treated as a user who is not an employer.
            if (
                "employer".equalsIgnoreCase(instance.UserType) ||
                 new CommanLibrary().isUserisManager())
            {
                // For employer or manager, only the employer id goes on the URL
                url = "https://timecards.example/api/v1/email/report/" + employerId;
            }
            else
            {
                // For other users, we send the employerId and employeeId on the URL
                url = "https://timecards.example/api/v1/email/report/" + employerId + "/" + mEmployeeId;
            }
        }
        else
        {
            // For single time sheet, we always send the employee id (whether employer or member)
            url = "https://timecards.example/api/v1/email/report/" + employerId + "/" + mEmployeeId;
        }

        return url;
    }

    /**
     * Builds the headers for the request: the auth token, the employer id as a string, and a JSON
     * accept type. A JSONException is ignored, leaving whatever was added.
     */
    public JSONObject getJsonHeader(User instance)
    {
        JSONObject retData2 = new JSONObject();

        try
        {
            retData2.put("x-prisanix-authtoken", instance.AuthToken);
            retData2.put("x-prisanix-employerid", String.valueOf(instance.employer.getEmployerID()));
            retData2.put("accept", "application/json");
        }
        catch (JSONException e) { }

        return retData2;
    }

    /**
     * Runnables posted with postDelayed are run directly by the Handler, so this callback only
     * consumes plain messages and does nothing with them.
     */
    private Handler disconnectHandler = new Handler(new Handler.Callback()
    {
        public boolean handleMessage(Message msg)
        {
            return true;
        }
    });

    private Runnable disconnectCallback = new Runnable()
    {
        @Override
        public void run()
        {
            // The timer can run outside team mode through onUserInteraction, but the countdown is
            // shown only in team mode.
            if(teammode)
            {dialogeshow();
            }
        }
    };

    /**
     * Removing the pending callback first means only one 60 s countdown is pending, measured from
     * the most recent call.
     */
    public void resetDisconnectTimer()
    {
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer()
    {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Returns true when the top activity of the most recent task belongs to another package,
     * meaning this app is no longer in front; an empty task list counts as not in the background.
     */
    public static boolean isApplicationSentToBackground(final Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty())
        {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName()))
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public void onUserInteraction()
    {
        resetDisconnectTimer();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Leaving the screen in team mode stops the idle timer, the countdown and its dialog, so
        // none of them fires while the activity is stopped.
        if(teammode)
        {
            stopDisconnectTimer();
            if (timer != null) timer.cancel();
            if (countdownDialog != null) countdownDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In team mode, going to the background sends the app to Team_modeActivity.
        if (teammode && EmailTimeSheetActivity.isApplicationSentToBackground(this))
        {

            Intent intent = new Intent(this, Team_modeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (teammode){
            resetDisconnectTimer();
        }
    }

    // Countdown shown before leaving the screen in team mode
    CountDownTimer timer;
    private Dialog countdownDialog;
    /**
     * Shows a countdown dialog of about 11 s with a tick every second. When it ends, team mode
     * opens Team_modeActivity, and the activity closes. Tapping cancel or cancelling the dialog
     * stops the countdown and restarts the 60 s idle timer.
     */
    private void dialogeshow(){
        final Dialog dialog = new Dialog(this);
        countdownDialog = dialog;
        dialog.setContentView(R.layout.countdown_timer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView counttime = (TextView) dialog.findViewById(R.id.counttime);
        timer = new CountDownTimer(11000, 1000) {
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("0");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                // Only the seconds are shown; with 10999 ms left, 10999 / 1000 % 60 gives 10.
                long sec = (millisUntilFinished / 1000) % 60;

                counttime.setText(f.format(sec));
            }

            public void onFinish() {
                counttime.setText("0");
                if(teammode) {
                    Intent intent = new Intent(EmailTimeSheetActivity.this, Team_modeActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }
        }.start();
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                timer.cancel();
                resetDisconnectTimer();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                timer.cancel();
                resetDisconnectTimer();
            }
        });
        dialog.show();
    }

    void showDialogAlert()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.title_activity_email_time_sheet);
        builder.setMessage(R.string.email_time_sheet);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }
        });
        AlertDialog dialog = builder.create();

        // Both the OK button and any other dismissal close the activity after a successful send.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                finish();
            }
        });

        dialog.show();
    }
}
