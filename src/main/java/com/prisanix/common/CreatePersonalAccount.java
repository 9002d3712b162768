package com.prisanix.common;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that turns the current generated login into an individual account with a name, an email
 * and a password. On success it simply finishes.
 */
public class CreatePersonalAccount extends AppCompatActivity {
	private EditText mNameView;
	private EditText mEmailView;
	private EditText mPasswordView;
	private String error = "There was an error setting up your personal account. Pleas try again later.";
	private boolean createVerify;
	private Button mCreateButton;
	private SpinnerDialog mSpinnerDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Portrait is forced only when the package name is "com.prisanix", compared ignoring
		// case. Any other package keeps the default orientation.
		if( this.getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix") )
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_create_personal_account);
		Helper.logInfo( "onCreate" );

		// Set up the new personal account form.
		mNameView = (EditText) findViewById(R.id.name);
		mEmailView = (EditText) findViewById(R.id.email);
		mPasswordView = (EditText) findViewById(R.id.password);

		mCreateButton = (Button) findViewById(R.id.create_button);
		mCreateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				attemptCreate();
			}
		});

	}

	/**
	 * All three fields are checked before any request is sent. Every failing field gets its own
	 * error, but focus goes to the last failure checked: email, then password, then name.
	 */
	public void attemptCreate() {

		// Reset errors.
		mNameView.setError(null);
		mPasswordView.setError(null);
		mEmailView.setError(null);

		// Store values at the time of the create attempt.
		String name = mNameView.getText().toString();
		String password = mPasswordView.getText().toString();
		String email = mEmailView.getText().toString();

		boolean cancel = false;
		View focusView = null;


		if (TextUtils.isEmpty(name)) {
			mNameView.setError(getString(R.string.error_field_required));
			focusView = mNameView;
			cancel = true;
		}

		// Check for a valid password, if the user entered one.
		if (TextUtils.isEmpty(password)) {
			mPasswordView.setError(getString(R.string.error_field_required));
			focusView = mPasswordView;
			cancel = true;
		} else if (password.length() < 4) {
			// Length is counted in chars, so "abc" (3) is rejected and "abcd" (4) passes.
			mPasswordView.setError("4 characters minimum");
			focusView = mPasswordView;
			cancel = true;
		}

		// Check for a valid email address.
		if (TextUtils.isEmpty(email)) {
			mEmailView.setError(getString(R.string.error_field_required));
			focusView = mEmailView;
			cancel = true;
		} else if (Const.isValidEmail(email) == false) {

			mEmailView.setError(getString(R.string.error_invalid_email));
			focusView = mEmailView;
			cancel = true;
		}

		// Every branch that sets cancel also sets focusView, so focusView is non-null here.
		if (cancel) {
			// There was an error; don't attempt the creation and focus the
			// last form field with an error.
			focusView.requestFocus();
		} else {
			// Launch a task to create the personal account.
			FragmentManager fm = getSupportFragmentManager();
			// The spinner is shown before the task starts because onPostExecute and onCancelled
			// both dismiss it.
			mSpinnerDialog = SpinnerDialog.newInstance("Generating personal account..");
			mSpinnerDialog.show(fm, "some_tag");
			new CreatePersonalTask().execute(new Void[0]);
		}
	}

	/**
	 * Represents an asynchronous creation of the personal account.
	 */
	public class CreatePersonalTask extends AsyncTask<Void, Void, Boolean> {

		int mErrorCode;
		String mErrorMessage;
		String mName;
		String mEmail;
		String mPassword;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The fields are read again on the UI thread so that doInBackground never touches
			// views.
			mName = mNameView.getText().toString();
			mPassword = mPasswordView.getText().toString();
			mEmail = mEmailView.getText().toString();
		}

		/**
		 * Returns true only when the message is exactly "Success" and the first response carries
		 * an employee with contact email, userId and name. A null response or any exception gives
		 * false with the default message.
		 */
		@Override
		protected Boolean doInBackground(Void... params) {

			User user = User.getInstance();
			String url;

			url = "https://prisanix.com/api/v1/account/individual";

			mErrorMessage = "There was an error setting up your personal account. Pleas try again later.";

			try {
				// Request headers
				JSONObject jsonParam = new JSONObject();
				// These entries are passed as request headers, separate from the body built below.
				jsonParam.accumulate( "x-prisanix-authToken", user.AuthToken );
				jsonParam.accumulate( "x-prisanix-employerId", Integer.toString(user.employer.getEmployerID()) );
				jsonParam.accumulate( "Accept", "application/json" );
				jsonParam.accumulate( "Content-type", "application/json" );
				jsonParam.accumulate( "x-prisanix-developertoken",    "DEVELOPER_TOKEN_PLACEHOLDER" );

				JSONObject acctjsonParam = new JSONObject();
				// The body proves the current generated credentials and supplies the new login,
				// which uses the email as the user name.
				acctjsonParam.accumulate( "currentUserName", user.UsernameGenerate);
				acctjsonParam.accumulate( "currentPassword", user.PasswordGenerate );
				acctjsonParam.accumulate( "individualName", mName );
				acctjsonParam.accumulate( "newUserName", mEmail );
				acctjsonParam.accumulate( "newPassword", mPassword );
				acctjsonParam.accumulate( "source", "ANDROID" );
				Object acctresults = JSONWebService.requestWebService(url, jsonParam, "PUT", acctjsonParam.toString());

				if( acctresults == null ) {
					// No response from the service.
					return false;
				}
				// This should be the success with a user object as part of this JSON Result.
				String sAcctResult = acctresults.toString();
				JSONObject js = new JSONObject(sAcctResult);

				// Extract error string from result.
				error = js.getString("message");
				// The outer error field is overwritten with the server message. If errorCode is
				// absent, getInt throws, so the default message is the one shown.
				if (!error.equals("Success")) {
					mErrorCode = js.getInt("errorCode");
					mErrorMessage = js.getString("message");
					return false;
				}
				JSONArray j = js.getJSONArray("updateIndividualUserNameResponses");
				// Only the first element is used. An empty array throws and the result is false.
				JSONObject cur = j.getJSONObject(0);
				JSONObject res = cur.getJSONObject("employee");

				String eEmail = res.getString("employeeContactEmail");
				// Fails when the response carries no user id.
				res.getString("userId");
				// Every employee field is read before the User is changed, so a response missing
				// any of them leaves the User untouched.
				String eName = res.getString("employeeName");

				//update the user
				user.UsernameGenerate = "accountCreated";
				user.eMailAddress = eEmail;
				user.empName = eName;


			} catch (Exception e) {
				// The log records the exception class, its message and its stack trace, and the
				// attempt is reported as failed.
				String callStack = Arrays.toString( e.getStackTrace() );
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" +
											   e.getMessage() + "\n" + callStack);
				e.printStackTrace();
				return false;

			}

			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			mSpinnerDialog.dismiss();
			if (success) {
				// The account was created; close this activity.
				finish();
			} else {
				// For now lets just show this to the user.
				if( mErrorCode != ServiceErrorCodes.UNPARSABLE ) {
					showAlert( mErrorMessage );
				} else {
					showAlert( mErrorMessage );
				}
			}
		}

		@Override
		protected void onCancelled() {
			mSpinnerDialog.dismiss();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_account, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.menu_view_cancel) {
			// RESULT_CANCELED is set before finishing so the caller can tell a cancel apart.
			setResult(RESULT_CANCELED);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void showAlert( String errorMessage ) {
		// The same fixed metric line is logged for every alert, whatever the message.
		LogMetricsService.LogException("Error creating personal account");
		AlertDlgBuilder m = new AlertDlgBuilder();
		m.ShowAlert(this, errorMessage);
	}
}
