/*
 * Collects feedback from a form, checks it, and sends it by a web request while a spinner dialog
 * is shown. attemptSendFeedback checks the message and sender address, saves the sender address in
 * mFromEmailAddress, and starts SendFeedbackTask. The task reads the message text on the UI thread
 * before it runs, then in the background adds a header built from the User singleton, URL-encodes
 * the fields into a form body, and posts it through JSONWebService. The reply's "message" value
 * sets the success flags that onPostExecute reads to show either a confirmation or an error alert.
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

/**
 * A screen that sends user feedback by email through the feedback service.
 */
public class SendFeedbackActivity extends AppCompatActivity {
    // UI references.
    private EditText        mEmailView;
    /**
     * The sender field's text, saved by attemptSendFeedback before the task starts, becomes the
     * task's fromEmail value.
     */
    private EditText        mEmailFromView;
    private String          mFromEmailAddress;
    private EditText        mSubjectView;
    private EditText        mMessageView;
    private Button          mSendButton;
    /**
     * Written only in the background task and read in onPostExecute. It becomes true only together
     * with sentfeedbackalready, after which no new task can start, so when a request gets no reply
     * it is still false.
     */
    private boolean         mEmailSentVerify;
    /**
     * Set once the server replies Success. From then on, send clicks are ignored for the life of
     * this activity.
     */
    boolean                 sentfeedbackalready     = false;
    Activity                current                 = this;
    User                    user                    = User.getInstance();
    private SpinnerDialog   mSpinnerDialog;
    TextView                txt_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait only when the package name matches that exact string,
        // ignoring case; other builds keep the default orientation.
        if (getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_send_feedback);
        mEmailFromView = (EditText) findViewById(R.id.editText_emailFrom);
        txt_message = findViewById(R.id.txt_message);

        // Pre-fills the sender address from the signed-in user; an empty stored address shows a
        // prompt hint instead.
        if (user != null && !"".equals(user.eMailAddress)){
            mEmailFromView.setText(user.eMailAddress);
        }else {
            mEmailFromView.setHint("Please enter your email address");
        }
        mEmailView = (EditText) findViewById(R.id.editText_emailTo);
        mEmailView.setText("feedback@service.example");
        // A null key listener blocks keyboard input, so the fixed recipient shown cannot be
        // edited.
        mEmailView.setKeyListener(null);
        mSubjectView = (EditText)findViewById(R.id.send_subject);
        mMessageView = (EditText) findViewById(R.id.editText_message);

        mSendButton = (Button) findViewById(R.id.email_button);
        mSendButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!sentfeedbackalready) {
                        attemptSendFeedback();
                    }
                }

            }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.send_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item ends the screen with RESULT_CANCELED; the call still falls through to
        // super for default handling.
        if (item.getItemId() == R.id.menu_view_cancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the failure before showing the alert, so every failed send is recorded even if the user
     * dismisses the dialog.
     */
    private void showAlert() {
        LogMetricsService.LogException("Error sending feedback to the server");
        AlertDlgBuilder mBuilder    = new AlertDlgBuilder();
        mBuilder.ShowAlert(this, "There was an error sending the email. Please try again later");
    }
    /**
     * Runs one send. onPreExecute captures the typed message on the UI thread, doInBackground
     * performs the request, and onPostExecute or onCancelled always dismisses the spinner.
     */
    public class SendFeedbackTask extends AsyncTask<Void, Void, Boolean> {
        String          mMessage    = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mMessage        = mMessageView.getText().toString();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            User mUser = User.getInstance();
            // Uses the address saved during validation, not the field's current text.
            String senderMailAddress = mFromEmailAddress;
            SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date            mDate           = new Date();
            String fromUser = SendFeedbackActivity.this.mEmailFromView.getText().toString().trim();
            String from = Helper.isNullEmptyOrWhiteSpace(mUser.empName) ? mUser.eMailAddress : mUser.empName + " (" + fromUser + ")";
            String userMessage = mMessage;

            // mMessage is reused. The user's text was copied to userMessage first, so the header
            // lines come first and the original text follows after a blank line.
            mMessage        = "From: " + from;
            mMessage        += "\nDate: " + mDateFormat.format(mDate);
            mMessage        += "\nPackage Name: " + getApplicationContext().getPackageName();
            mMessage        += "\nVersion Code: " + Helper.getVersionCode(SendFeedbackActivity.this);
            mMessage        += "\nVersion Name: " + Helper.getVersionName(SendFeedbackActivity.this);
            // mUser.employer must be non-null here, or building the header throws inside the
            // background task.
            mMessage        += "\nEmployer ID: " + mUser.employer.getEmployerID();
            mMessage        += "\nEmployee ID: " + mUser.EmployeeID;
            mMessage        += "\n\n" + userMessage;
            String          encodedUrl;
            // Builds an application/x-www-form-urlencoded body; each value is encoded separately
            // so characters such as "&" or "=" in the message cannot split the fields.
            try {
                encodedUrl     = "developerToken=" + URLEncoder.encode("YOUR_DEVELOPER_TOKEN", "UTF-8");
                encodedUrl     += "&toEmail=" + URLEncoder.encode("feedback@service.example", "UTF-8");
                encodedUrl     += "&fromEmail=" + URLEncoder.encode(senderMailAddress, "UTF-8");
                encodedUrl     += "&source=" + URLEncoder.encode("ANDROID", "UTF-8");
                encodedUrl     += "&message=" + URLEncoder.encode(mMessage, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                encodedUrl     =  "";
            }
            JSONObject response = null;
            try {
                // A ParseException leaves response null, which skips the reply check below and
                // leads to the error alert.
                response = (JSONObject)JSONWebService.requestWebService("https://service.example/feedback/send", encodedUrl);
                System.out.println("##########" + mMessage);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            if (response != null) {
                String message;
                try {
                    // A missing "message" key makes getString throw JSONException, which is caught
                    // and treated as failure.
                    message = response.getString("message");
                    // Only a Success reply marks the feedback as sent.
                    sentfeedbackalready = message.equalsIgnoreCase("Success");
                    mEmailSentVerify = message.equalsIgnoreCase("Success");
                }
                catch (Exception e) {
                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    mEmailSentVerify = false;
                }
            }
            // Always returns true, so onPostExecute decides on mEmailSentVerify alone: a reply of
            // "success" in any case shows the confirmation, and a reply such as "Failed" shows the
            // alert.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            hideProgressBar();
            if (success && mEmailSentVerify) {
                // On success, the send button gets a new background and the confirmation text
                // appears; later taps are ignored because sentfeedbackalready is set.
                mSendButton.setBackgroundResource(R.drawable.background_invite);
                txt_message.setVisibility(View.VISIBLE);
            } else {
                showAlert();
                txt_message.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onCancelled() {
            hideProgressBar();
        }
    }

    /**
     * Validates the feedback form and sends the feedback.
     * If there are form errors (invalid email, empty message), the
     * errors are presented and nothing is sent.
     */
    public void attemptSendFeedback() {
        // Reset errors.
        mMessageView.setError(null);

        boolean cancel = false;
        View focusView = null;
        // An empty message is flagged first. If the address is also invalid, focus later moves to
        // the address field, since that check runs second.
        if (TextUtils.isEmpty(mMessageView.getText().toString())) {
            mMessageView.setError(getString(R.string.error_field_required));
            focusView = mMessageView;
            cancel = true;
        }
        // Reset errors.
        mEmailFromView.setError(null);
        // Saved before validation, so the task's fromEmail is the trimmed text even if the user
        // edits the field afterwards.
        mFromEmailAddress  = mEmailFromView.getText().toString().trim();

        if (!Validation.isEmailAddressValid(mEmailFromView, true)) {
            focusView = mEmailFromView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send and focus the form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // send the feedback.
            FragmentManager manage = getSupportFragmentManager();
            // The spinner is shown before the task starts, so hideProgressBar in onPostExecute or
            // onCancelled always finds mSpinnerDialog set.
            mSpinnerDialog = SpinnerDialog.newInstance("Sending email..");
            mSpinnerDialog.show(manage, "some_tag");
            new SendFeedbackTask().execute((Void) null);
        }
    }

    /**
     * Assumes attemptSendFeedback already created the dialog; calling this before any send attempt
     * throws NullPointerException.
     */
    public void hideProgressBar() {
        mSpinnerDialog.dismiss();
    }
}
