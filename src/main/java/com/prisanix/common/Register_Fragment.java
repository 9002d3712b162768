/*
 * Checks whether an account already exists for an entered email address and sends the user to
 * login, to the second registration step, or to an explanatory alert. The host activity must
 * implement Callbacks; onAttach enforces this and onDetach clears the reference. onCreate replaces
 * the activity's content with the register layout and wires the register button to
 * attemptRegister. attemptRegister checks the network and the email, then starts one
 * UserRegisterTask, which shows the spinner, performs a GET against the account-exists endpoint
 * off the UI thread and routes on the parsed reply. mAuthTask is non-null only while a check is
 * running, which blocks a second attempt.
 */
package com.prisanix.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Register_Fragment extends Fragment
{

	private EditText mEmailView;
	private String mEmail;
	private String mName;
	private String mPassword;
	private EditText mNameView;
	private EditText mPasswordView;
	private RadioButton mRbEmployerYes;
	private RadioButton mRbEmployerNo;
	private View mRegisterFormView;
	private View mRegisterStatusView;
	private TextView mRegisterStatusMessageView;

	boolean registerVerify = false;
	/**
	 * Set in onAttach and cleared in onDetach; onPostExecute checks it for null because the task
	 * can finish after the fragment is detached.
	 */
	private Callbacks mCallbacks;
	SpinnerDialog mSpinnerDialog;

    // required empty constructor
    public Register_Fragment(){}

	@Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fragment has no view of its own; its widgets belong to the activity layout set in
        // onCreate.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

		// inflate register screen
		getActivity().setContentView(R.layout.activity_register);


		// These lookups rely on setContentView above, which gives the activity the register
		// layout; the email field is pre-filled from the intent extra under EXTRA_EMAIL.
		mEmail = getActivity().getIntent().getStringExtra(EXTRA_EMAIL);
		mEmailView = (EditText) getActivity().findViewById(R.id.email);
		mEmailView.setText(mEmail);

		// set references to view components
		mNameView = (EditText) getActivity().findViewById(R.id.name);
		mPasswordView = (EditText) getActivity().findViewById(R.id.password);
        mRbEmployerYes = (RadioButton)getActivity().findViewById(R.id.rb_employer_yes);
        mRbEmployerNo = (RadioButton)getActivity().findViewById(R.id.rb_employer_no);
		mRegisterFormView = getActivity().findViewById(R.id.register_form);
		mRegisterStatusView = getActivity().findViewById(R.id.register_status);
		mRegisterStatusMessageView = (TextView) getActivity().findViewById(R.id.register_status_message);

		getActivity().findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				attemptRegister();
			}

		});

		TextView tvSignIn = (TextView)getActivity().findViewById(R.id.signin_link);
		tvSignIn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view)
			{
				// Passing null opens the login screen without a pre-filled email.
				mCallbacks.SwitchToLoginScreen(null);
			}
		});
    }

    /**
     * Intent extra key read in onCreate to pre-fill the email field.
     */
    public static final String EXTRA_EMAIL =
            "com.example.android.authenticatordemo.extra.EMAIL";

    /**
     * Non-null from the moment attemptRegister starts a task until onPostExecute runs, on either
     * of its paths.
     */
    private UserRegisterTask mAuthTask = null;

    /**
     * Checks whether an account exists for the entered email address and
     * continues to login or to the next registration step accordingly.
     */
    public class UserRegisterTask extends AsyncTask<Void, Void, String>
    {
        /**
         * Captured on the UI thread in onPreExecute so that doInBackground never touches a view.
         */
        String mUserEmail;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mUserEmail = mEmailView.getText().toString();
            // Show a progress spinner, and kick off a background task to
            // perform the user register attempt.
            showProgress(true);
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(Void... params)
        {
            // Stays empty if the request fails or returns null; onPostExecute treats empty as a
            // connection error.
            String responseString = "";
            try
            {
                String registerURL = "https://timeclock.example/api/v1/account/exists?emailAddress=" + URLEncoder.encode(mUserEmail, "UTF-8") + "&source=Android";

                // add headers
                JSONObject headers = new JSONObject();
                headers.accumulate("Content-type", "application/json");
                headers.accumulate("Accept", "application/json");
                headers.accumulate("x-prisanix-developertoken", "YOUR_DEVELOPER_TOKEN");

                // request
                Object responseObj = JSONWebService.requestWebService(registerURL, headers, "GET", null);

                // Only a non-null response replaces the empty default, with its string form.
                if (responseObj != null)
                {

                    Object jo = responseObj;
                    Helper.logInfo(jo.toString());
                    responseString = jo.toString();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(final String checkResponseString) {
            // If the fragment is no longer attached, the UI is left alone, but mAuthTask is still
            // cleared so a later attempt can start.
            if (getActivity() == null || mCallbacks == null)
            {
                mAuthTask = null;
                return;
            }
            showProgress(false);

            mAuthTask = null;

            try
            {
                // An empty string means the background request failed, which shows the generic
                // connection error.
                if (checkResponseString == null || checkResponseString.isEmpty())
                {
                    Helper.logInfo("Empty JSON response");
                    showAlert();
                }
                else
                {
                    JSONObject checkResult = new JSONObject(checkResponseString);
                    // A reply with no "message" key takes no branch: the spinner is hidden and the
                    // form stays, with no alert.
                    if (checkResult.has("message"))
                    {
                        if (checkResult.getString("message").equalsIgnoreCase("Success"))
                        {
                            // success - check whether the account exists
                            if (checkResult.getBoolean("exists") == true)
                            {
                                // Yes - account exists, switch to Login_Fragment, and add user's eMail to it
                                JSONArray accountTypes = checkResult.getJSONArray("accountTypes");
                                // Only the first account type decides the route; an empty array
                                // makes getString(0) throw, which the JSONException catch turns
                                // into the generic alert.
                                String strAccountType =  accountTypes.getString(0);

                                // employer accounts go straight to the login screen
                                if (strAccountType.equalsIgnoreCase("employer") == true)
                                {
                                    // Employer accounts go to login with the email pre-filled,
                                    // whatever the invite flag says.
                                    mCallbacks.SwitchToLoginScreen(mUserEmail);
                                } // employees have to accept the invitation before it shows them that there is an account associated with them
                                else if (checkResult.getBoolean("employeeAcceptedInvite") == false)
                                {
                                    // The alert is shown first, then the login screen opens
                                    // without an email, so the user has to sign in after accepting
                                    // the invite.
                                    ShowAlert(getActivity(), "Invite Email", "Your account seems to be an employee account where you have not accepted the invite email from your employer.\n\nPlease find the invite email, open it and click the Accept Invite button. After setting your password come back to the app and sign in.");
                                    mCallbacks.SwitchToLoginScreen(null);
                                }
                                else
                                {
                                    mCallbacks.SwitchToLoginScreen(mUserEmail);
                                }
                            }
                            else	// No - account doesn't exist
                            {
                                // if the employee radio button is checked, then display a message that they can not sign up for employee account
                                // employees need to be invited
                                if (mRbEmployerNo.isChecked())
                                {
                                    // A new address with "employee" selected cannot self-register,
                                    // so the user is sent to login without an email.
                                    ShowAlert(getActivity(), "Employee Signup", "You can not sign up as an employee, you have to get an email invite from your employer to join their account in order to use prisaNix.");
                                    mCallbacks.SwitchToLoginScreen(null);
                                }
                                else
                                {
                                    // switch to Register_Step2_Fragment
                                    User user = User.getInstance();
                                    // Step 2 reads the address from the User singleton, so it must
                                    // be set before the switch; mEmail holds the same text that
                                    // the task checked.
                                    user.eMailAddress = mEmail;
                                    mCallbacks.MoveToRegister_Step2();
                                }
                            }
                        }
                        else
                        {
                            String errorMessage = checkResult.getString("message");
                            // A reply that is not "Success" and has no errorCode throws here and
                            // shows the generic alert instead.
                            int errorCode = checkResult.getInt("errorCode");
                            // Only the UNPARSABLE code shows the server's own message; every other
                            // code shows and logs a fixed message.
                            if (errorCode == ServiceErrorCodes.UNPARSABLE)
                                ShowAlert(getActivity(), "Error", errorMessage);
                            else
                            {
                                ShowAlert(getActivity(), "Error", "Register_Fragment: message returned from server was not success");
                                LogMetricsService.LogException("Register_Fragment: message returned from server was not success");
                            }
                        }
                    }
                }
            }
            catch(JSONException e)
            {
                // Any missing key or malformed body above ends here and shows the generic
                // connection error.
                e.printStackTrace();
                showAlert();
            }
        }
    }


	/**
	 * Starts an account check for the entered email, unless a check is already running, there is
	 * no network connection, or the email is empty or invalid.
	 */
	public void attemptRegister()
	{
		if (mAuthTask != null)
		{
			return;
		}

		// The network is checked before the form, so an offline user sees this alert and no field
		// errors.
		if (CommanLibrary.isNetworkAvailable(getContext()) == false)
		{
			AlertDlgBuilder adb = new AlertDlgBuilder();
			adb.ShowAlert(getActivity(), "Not connected to Internet");
			return;
		}
		// Reset errors.
		mEmailView.setError(null);

		// Store values at the time of the register attempt
		mEmail = mEmailView.getText().toString();

		// If a check fails, focusView records which field receives focus; with only the email
		// checked, it is always mEmailView.
		boolean cancel = false;
		View focusView = null;

		// Check for a valid email address.
		if (TextUtils.isEmpty(mEmail))
		{
			mEmailView.setError(getString(R.string.error_field_required));
			focusView = mEmailView;
			cancel = true;
		}
		else if (!Const.isValidEmail(mEmail))
		{
			mEmailView.setError(getString(R.string.error_invalid_email));
			focusView = mEmailView;
			cancel = true;
		}


		if (cancel)
		{
			// There was an error; don't attempt register and focus the first form
			// field with an error.
			focusView.requestFocus();
		}
		else
		{
			// Show the spinner and start the register task.
			mRegisterStatusMessageView.setText(R.string.register_progress_checkingAccount);
			// The soft keyboard is hidden so it does not cover the progress view while the check
			// runs.
			View focusView1 = getActivity().getCurrentFocus();
			if (focusView1 != null)
			{
				InputMethodManager input = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				input.hideSoftInputFromWindow(focusView1.getWindowToken(), 0);
			}
			// A new task is created for each attempt because an AsyncTask can be executed only
			// once.
			mAuthTask = new Register_Fragment.UserRegisterTask();
			mAuthTask.execute((Void) null);
		}
	}

	/**
	 * Shows the progress UI and hides the register form.
	 */
	private void showProgress(final boolean show)
	{
		// Use the ViewPropertyAnimator APIs to fade-in the progress spinner.
		int shortAnimTime = getActivity().getResources().getInteger(android.R.integer.config_shortAnimTime);

		// Same cross-fade as a spinner toggle: the status view fades in while the form fades out,
		// and each view is set to GONE when its fade to zero ends.
		mRegisterStatusView.setVisibility(View.VISIBLE);
		mRegisterStatusView.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						mRegisterStatusView.setVisibility(show ? View.VISIBLE
								: View.GONE);
					}
				});

		mRegisterFormView.setVisibility(View.VISIBLE);
		mRegisterFormView.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 0 : 1)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation)
					{
						mRegisterFormView.setVisibility(show ? View.GONE : View.VISIBLE);
					}
				});
	}

	private String mErrorMessage = "";
	/**
	 * Logs mErrorMessage before the default is substituted, so the first call logs an empty
	 * string; because this is the only place that assigns it, later calls log the default text.
	 */
	private void showAlert()
	{
		LogMetricsService.LogException(mErrorMessage);

		if (mErrorMessage.isEmpty())
			mErrorMessage = "There was an error connecting to the server. Please try again later";

		AlertDlgBuilder adb = new AlertDlgBuilder();
		adb.ShowAlert(getActivity(), mErrorMessage);
	}

	// Alert dialogs
	private void ShowAlert(Activity activity, String title, String message)
	{
		// Unlike showAlert, this dialog has a title and cannot be dismissed by back or an outside
		// tap, only by its OK button.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// message
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int paramInt)
					{
						dlg.cancel();
					}
				});

		AlertDialog dlg = builder.create();
		dlg.setTitle(title);
		dlg.setIcon(R.drawable.ic_launcher);
		dlg.show();
	}

	/**
	 * Implemented by the host activity to move between the login screen and the second
	 * registration step.
	 */
	public interface Callbacks
	{
		void SwitchToLoginScreen(String eMailAddress);
		void MoveToRegister_Step2();
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Fails fast when attached to a host that cannot receive the navigation callbacks.
		if (activity instanceof Callbacks)
		{
			mCallbacks = (Callbacks) activity;
		}
		else
		{
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Cleared so a task that finishes after detach skips its UI work instead of calling into
		// the old activity.
		mCallbacks = null;
	}
}
