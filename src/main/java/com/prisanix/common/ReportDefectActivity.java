/*
 * Collects a defect report (sender address and free-text message) and posts it to a feedback web
 * service on a background thread. The Send button calls attemptSendFeedback, which validates both
 * fields, stores the trimmed sender in mFromEmailAddress, shows a spinner and starts
 * SendReportDefectTask. The task builds a header block from the User singleton and the app
 * version, form-encodes it with the token and addresses, and reads the reply's "message" field
 * into mEmailSentVerify and sentfeedbackalready. onPostExecute dismisses the spinner and shows
 * either the confirmation text or an error alert.
 */
package com.prisanix.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prisanix.util.Helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

public class ReportDefectActivity extends AppCompatActivity {

    TextView txt_message;
    // UI references.
    private EditText mEmailFromView;
    private EditText mEmailView;
    private EditText mMessageView;
    private Button mSendButton;
    private SpinnerDialog mSpinnerDialog;

    Activity current = this;
    /**
     * Trimmed sender address captured during validation; the background task sends this as
     * fromEmail rather than rereading the field.
     */
    private String mFromEmailAddress;
    /**
     * True only after the latest reply carried message "Success"; onPostExecute picks the
     * confirmation or the error alert from it.
     */
    private boolean mEmailSentVerify;
    User user = User.getInstance();
    boolean sentfeedbackalready = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	String packageName = this.getApplicationContext().getPackageName();

        // Orientation is locked to portrait only when the package name equals com.prisanix,
        // ignoring case; any other package keeps the default.
        if(packageName.equalsIgnoreCase("com.prisanix"))
    		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	
        setContentView(R.layout.activity_report_defect);
        setTitle("Report a Defect");

        mEmailFromView = (EditText) findViewById(R.id.editText_emailFrom);
        txt_message = (TextView) findViewById(R.id.txt_message);

        // Prefills the sender with the stored user address when there is one; otherwise the field
        // stays empty and only shows a hint.
        if (user != null && !"".equals(user.eMailAddress)) {
            mEmailFromView.setText(user.eMailAddress);
        } else {
            mEmailFromView.setHint("Please enter your email address");
        }

        mEmailView = (EditText) findViewById(R.id.editText_emailTo);
        mEmailView.setText("support@timeclock.example");
        // A null key listener stops keyboard editing, so the recipient stays the fixed support
        // address shown.
        mEmailView.setKeyListener(null);

        mMessageView = (EditText) findViewById(R.id.editText_message);

        mSendButton = (Button) findViewById(R.id.email_button);
        mSendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Set by the background task once the server replies "Success".
                if (!sentfeedbackalready) {
                    attemptSendFeedback();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Cancel sets RESULT_CANCELED and finishes; the item is still passed on to the superclass
        // afterwards.
        if (id == R.id.menu_view_cancel) {
            setResult(Activity.RESULT_CANCELED);
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the failure to the metrics service before showing the generic retry alert;
     * onPostExecute calls this whenever the send was not confirmed.
     */
    private void showAlert() {
        LogMetricsService.LogException("Error sending Report a Defect to the server");
        AlertDlgBuilder alertdlg = new AlertDlgBuilder();
        alertdlg.ShowAlert(this, "There was an error sending the email. Please try again later");
    }
    
	public void attemptSendFeedback() {

        // Reset errors.
        mMessageView.setError(null);

        View focusView = null;
        boolean cancel = false;

        // Both checks run before deciding, so every failing field gets its error; when both fail,
        // focus ends on the sender field because it is checked second.
        if (TextUtils.isEmpty(mMessageView.getText().toString())) {
            mMessageView.setError(getString(R.string.error_field_required));
            focusView = mMessageView;
            cancel = true;
        }

        mEmailFromView.setError(null);
        // Captured before validation, so the task gets this trimmed value whichever way validation
        // ends.
        mFromEmailAddress = mEmailFromView.getText().toString().trim();

        if (!Validation.isEmailAddressValid(mEmailFromView, true)) {
            focusView = mEmailFromView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt Post and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {

            // Show a progress spinner, and kick off a background task to
            // perform the user Post attempt.

            FragmentManager fm = getSupportFragmentManager();
            // The spinner is shown before the task starts and is dismissed by hideProgressBar in
            // onPostExecute or onCancelled.
            mSpinnerDialog = SpinnerDialog.newInstance("Sending email..");
            mSpinnerDialog.show(fm, "some_tag");

            new SendReportDefectTask().execute((Void) null);
        }
    }

    public void hideProgressBar() {
        // isAdded skips a dialog that is not attached; dismissAllowingStateLoss lets the dismissal
        // run even after the activity state has been saved.
        if (mSpinnerDialog != null && mSpinnerDialog.isAdded()) {
            mSpinnerDialog.dismissAllowingStateLoss();
        }
    }

    public class SendReportDefectTask extends AsyncTask<Void, Void, Boolean> {

        String mMessage = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The message text is read here, before doInBackground, and kept in mMessage for the
            // body.
            mMessage = mMessageView.getText().toString();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            User user = User.getInstance();

			String URL = "https://timeclock.example/feedback/send";
			String fromEmail = mFromEmailAddress;
			String toEmail = "support@timeclock.example";
			String developerToken = "YOUR_DEVELOPER_TOKEN";
            String message;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();

            String source = "ANDROID";

            String empName = user.empName;

            // Sender label: a non-blank empName becomes "name (typed sender)", so empName Sam with
            // sender text T gives "Sam (T)"; a blank one falls back to the user's stored address.
            if (!Helper.isNullEmptyOrWhiteSpace(empName)) {
                String empFrom = mEmailFromView.getText().toString().trim();
                empName = empName + " (" + empFrom + ")";
            } else {
                empName = user.eMailAddress;
            }

            // Header lines (sender, local time as yyyy/MM/dd HH:mm:ss, package, version code and
            // name, employer and employee IDs) come first, then a blank line and the user's
            // message.
            message = "From: " + empName + "\n"
                    + "Date: " + dateFormat.format(date) + "\n"
                    + "Package Name: " + getApplicationContext().getPackageName() + "\n"
                    + "Version Code: " + Helper.getVersionCode(ReportDefectActivity.this) + "\n"
                    + "Version Name: " + Helper.getVersionName(ReportDefectActivity.this) + "\n"
                    + "Employer ID: " + user.employer.getEmployerID() + "\n"
                    + "Employee ID: " + user.EmployeeID + "\n"
                    + "\n" + mMessage;

            JSONObject json = null;
            String params_1 = "";
			try {
				// Each value is URL-encoded as UTF-8 and joined as form-encoded pairs; if encoding
				// throws, params_1 stays empty and the request below still runs with it.
				params_1 = "developerToken="+URLEncoder.encode(developerToken, "UTF-8")
						+"&toEmail="+URLEncoder.encode(toEmail, "UTF-8")
						+"&fromEmail="+URLEncoder.encode(fromEmail, "UTF-8")
						+"&source="+URLEncoder.encode(source, "UTF-8")
						+"&message="+URLEncoder.encode(message, "UTF-8");

			} catch (UnsupportedEncodingException e1) {
                LogMetricsService.LogException("Class: " + e1.getClass().toString() + "\n" + e1.getMessage() + "\n" + Arrays.toString(e1.getStackTrace()));
            }

            // The service result is cast to JSONObject; only android.net.ParseException is caught
            // here, and json stays null when it is thrown.
            try {
                Object jsonObj = JSONWebService.requestWebService(URL, params_1);
                System.out.println("##########" + message);
                json = (JSONObject) jsonObj;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // With no reply object, mEmailSentVerify and sentfeedbackalready keep their earlier
            // values.
            if (json != null)
            {
                try {
                    // A missing "message" key throws, which is logged and counts as not sent.
                    String message1 = json.getString("message");
                    // Only a "Success" reply ends further sends from this screen.
                    sentfeedbackalready = message1.equalsIgnoreCase("Success");

                    if (message1.equalsIgnoreCase("Success")) {
                        mEmailSentVerify = true;
                    } else {
                        mEmailSentVerify = false;
                    }

                } catch (Exception e) {
                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    mEmailSentVerify = false;
                }
            }

            // Every path returns true, so what the user sees rests on mEmailSentVerify alone.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {

            hideProgressBar();

            // On success the Send button takes the invite background and the confirmation text
            // appears; otherwise the alert shows and the text is hidden.
            if (success && mEmailSentVerify) {
                mSendButton.setBackgroundResource(R.drawable.background_invite);
                txt_message.setVisibility(View.VISIBLE);
            } else {
                showAlert();
                txt_message.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation only dismisses the spinner, with no alert and no change to the
            // confirmation text.
            hideProgressBar();
        }
    }
}
