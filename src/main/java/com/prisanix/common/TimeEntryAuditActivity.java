/*
 * Shows the audit history of one time entry. onCreate reads the entry id, employee name and team
 * mode flag from the intent and starts TimeEntryAuditTask, which fetches the audits in the
 * background and renders them as HTML in a WebView plus a short text summary. mTimeEntryAuditTask
 * is non-null only while a fetch runs, which keeps a second fetch from starting. In team mode an
 * inactivity timer runs: every user interaction restarts a one-minute delay, after which a dialog
 * counts down about ten seconds and then opens Team_modeActivity and finishes unless cancelled.
 */
package com.prisanix.common;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.prisanix.common.base_activity.BaseActivity;
import com.prisanix.util.Helper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TimeEntryAuditActivity extends BaseActivity {

    TimeEntryAuditTask mTimeEntryAuditTask;

    WebView mWebViewTimeEntryAuditContent;
    TextView mTextViewEmployeeName;
    TextView mTextViewTimeEntryAuditSummery;

    int mTimeEntryId;

    SpinnerDialog mSpinnerDialog;
    User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_entry_audit);
        getSupportActionBar().setTitle("Time Entry Audit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait...");
        // A missing extra gives id 0, so the request goes to ".../timeentry/0/audits".
        mTimeEntryId = getIntent().getIntExtra("timeEntryId", 0);
        mUser = User.getInstance();
        mWebViewTimeEntryAuditContent = (WebView)findViewById(R.id.webView_time_entry_audit_content);

        String empName = getIntent().getStringExtra("employee_name");

        // Falls back to the signed-in user's name when no name was passed.
        if(TextUtils.isEmpty(empName))
            empName = mUser.empName;

        teammode=getIntent().getBooleanExtra("teammode",false);

        mTextViewEmployeeName = (TextView)findViewById(R.id.textView_employee_name);
        // findViewById returns null when the layout has no view with this id, so the name is set
        // only if the view exists.
        if(mTextViewEmployeeName != null) {
            mTextViewEmployeeName.setText(empName);
        }
        mTextViewTimeEntryAuditSummery = (TextView)findViewById(R.id.textView_time_entry_audit_summery);

        getTimeEntryAuditData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the close button that onOptionsItemSelected checks for.
        MenuItem closeButton = menu.add(0, 0, 0, "CLOSE");

        closeButton.setIcon(R.drawable.ic_action_cancel_light);
        closeButton.setVisible(true);
        closeButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == 0) {
            finish();
        }

        // The close item (id 0) has already called finish above and then falls to the default
        // branch, so it is also passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Escapes &, < and > so that server text cannot add markup to the page. & is replaced first;
     * otherwise the entities made by the later replaces would be escaped again. For example, "a<b"
     * becomes "a&lt;b". String.valueOf turns null into "null".
     */
    private static String escapeHtmlText(String text) {
        return String.valueOf(text)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    private void getTimeEntryAuditData()
    {
        if(mTimeEntryAuditTask == null)
        {
            mTimeEntryAuditTask = new TimeEntryAuditTask();
            // The argument is ignored by doInBackground.
            mTimeEntryAuditTask.execute("");
        }
    }

    public class TimeEntryAuditTask extends AsyncTask<String, String, String> {
        /**
         * Field initializers run when the task is constructed on the UI thread, so the entry id
         * and employer id are captured before the background work starts.
         */
        String serviceUrl = "https://prisanix.com/api/v1/timeentry/" + mTimeEntryId + "/audits";
        String employerId  = Integer.toString(mUser.employer.getEmployerID());
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // show the progress dialog
            FragmentManager fm = getSupportFragmentManager();
            // Replaces the dialog built in onCreate, so the dismiss in onPostExecute targets the
            // one shown here.
            mSpinnerDialog = SpinnerDialog.newInstance("Retrieving data. Please wait..");
            mSpinnerDialog.show(fm, "some_tag");
        }

        @Override
        protected String doInBackground(String... params) {

            String jsonResult = "";
            try {

                JSONObject jsonObj = new JSONObject();

                jsonObj.accumulate("x-prisanix-authtoken", mUser.AuthToken);
                jsonObj.accumulate("x-prisanix-employerid", employerId);
                jsonObj.accumulate("Content-type", "application/json");
                jsonObj.accumulate("Accept", "application/json");

                Object object = JSONWebService.requestWebService(serviceUrl, jsonObj, "GET", null);
                if (object != null) {
                    jsonResult = object.toString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonResult;
        }

        @Override
        protected void onPostExecute(String result) {

            List<TimeEntryAudit> timeEntryAuditList = new ArrayList<>();
            // The new ArrayList is discarded; parseFeed's result is used and may be null, as the
            // check below allows.
            timeEntryAuditList = TimeEntryAuditJSONParser.parseFeed(result);
            Helper.logInfo(result);

            StringBuilder auditContent = new StringBuilder();


            // With a null list the WebView and summary are left untouched, but the task is still
            // cleared and the dialog dismissed.
            if(timeEntryAuditList !=null) {

                for (TimeEntryAudit audit : timeEntryAuditList) {

                    String clockInTime = Helper.convertISO8601toRegularDateTime(audit.getClockInIso8601());

                    // A null clock-out time is shown as empty text instead of being converted.
                    String clockOutTime = audit.getClockOutIso8601() == null ? "" : Helper.convertISO8601toRegularDateTime(audit.getClockOutIso8601());

                    String modifiledOn = Helper.convertISO8601toRegularDateTime(audit.getModifiedIso());

                    String strNotes = audit.getNotes();

                    // Notes that are null, empty or whitespace fall back to the audit's log text.
                    if (Helper.isNullEmptyOrWhiteSpace(strNotes))
                        strNotes = audit.getLog();

                    // The changed-by name and notes are HTML-escaped because they are server text;
                    // the dates come from Helper's conversion and are inserted as they are.
                    auditContent.append("<b>ACTION DATE: " + modifiledOn + " </b><br />CHANGED BY: " + escapeHtmlText(audit.getModifiedBy()) + "<br /><br />CLOCK IN  TIME: " + clockInTime + "<br />CLOCK OUT TIME: " + clockOutTime + "<br />");

                    auditContent.append("<br />"+ "NOTES: " + escapeHtmlText(strNotes));


                    auditContent.append("<hr />");
                }

                if (timeEntryAuditList.size() > 0) {

                    // The summary describes only the last audit in list order.
                    TimeEntryAudit audit = timeEntryAuditList.get(timeEntryAuditList.size() - 1);

                    StringBuilder auditSummery = new StringBuilder();

                    auditSummery.append("Clocked In: " + Helper.convertISO8601toRegularDateTime(audit.getClockInIso8601()));

                    String clockOutTime = audit.getClockOutIso8601();

                    // The literal text "null" is treated as absent, like null and empty, so no
                    // "Clocked Out" line is added.
                    if (clockOutTime != null && !clockOutTime.isEmpty() && !clockOutTime.equals("null")) {
                        auditSummery.append("\nClocked Out: " + Helper.convertISO8601toRegularDateTime(clockOutTime));
                    }

                    mTextViewTimeEntryAuditSummery.setText(auditSummery.toString());
                }

                mWebViewTimeEntryAuditContent.loadDataWithBaseURL(null, auditContent.toString(), "text/html", "UTF-8", null);
            }

            // Hide the progress dialog
            mTimeEntryAuditTask = null;

            mSpinnerDialog.dismiss();
        }
    }

    boolean teammode=false;

    CountDownTimer timer;

    @Override
    public void onStop() {
        super.onStop();

        if(teammode)
        stopDisconnectTimer(); // user is no longer interacting with the Activity (maybe an incoming call?)
    }

    @Override
    protected void onPause() {
        super.onPause();

        // In team mode, pausing while another app's activity is on top relaunches
        // Team_modeActivity.
        if (teammode && isApplicationSentToBackground(TimeEntryAuditActivity.this)) {
            Intent intent = new Intent(TimeEntryAuditActivity.this, Team_modeActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if(teammode)
        resetDisconnectTimer();
    }

    public static boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested; its top activity's package is compared with this
        // app's package.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    public static final long DISCONNECT_TIMEOUT = 60000; // 1 min = 1 * 60 * 1000 ms

    /**
     * Posted Runnables bypass this callback and still run; it only consumes plain messages. The
     * Handler is bound to the looper of the thread that creates the activity.
     */
    private Handler disconnectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    private Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {

            // teammode is checked again when the delay expires.
            if(teammode)
            dialogeshow();// Perform any required operation on disconnect
        }
    };

    public void resetDisconnectTimer(){

        // Removing first keeps at most one pending callback, so each call moves the deadline to 60
        // seconds from now.
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onUserInteraction(){

        // Runs in every mode, but the posted callback does nothing unless teammode is set.
        resetDisconnectTimer();
    }


    private void dialogeshow() {

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.countdown_timer);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final TextView counttime=(TextView)dialog.findViewById(R.id.counttime);

        // 11000 ms counted down in 1000 ms ticks; the dialog shows whole seconds left, so 10,400
        // ms remaining shows "10".
        timer = new CountDownTimer(11000, 1000) {
            public void onTick(long millisUntilFinished) {

                NumberFormat f = new DecimalFormat("0");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                counttime.setText( f.format(sec));
            }

            // When the countdown ends, team mode opens Team_modeActivity first; this activity
            // finishes in either case.
            public void onFinish() {
                counttime.setText("0");
                dialog.dismiss();


                if (teammode) {
                    Intent i = new Intent(TimeEntryAuditActivity.this, Team_modeActivity.class);
                    startActivity(i);
                }
                finish();
            }
        }.start();



        TextView cancel=(TextView)dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss does not fire the cancel listener below, so this path stops the
                // countdown and restarts the inactivity delay itself.
                dialog.dismiss();
                timer.cancel();
                resetDisconnectTimer();
            }
        });
        // Back press or an outside touch cancels the dialog; the countdown stops and the
        // inactivity delay starts again.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                timer.cancel();
                resetDisconnectTimer();
            }
        });
        dialog.show();

    }


}
