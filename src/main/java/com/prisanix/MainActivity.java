/*
 * Startup screen that sends the user to registration, login or the screen that matches their role.
 * Each onStart records business mode and network state on the User singleton. It then shows
 * Register_Fragment when the employer ID is 0, and otherwise calls UserRegistered, which picks the
 * next activity and finishes this one. Fragment callbacks swap screens inside
 * android.R.id.content. A password reset runs ResetPasswordTask in the background behind a
 * spinner, then shows the result on the login fragment. Entries into the foreground are counted in
 * the "app_review" preferences.
 */
package com.prisanix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.R;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.Register_Fragment;
import com.prisanix.common.ResetPasswordDialog;
import com.prisanix.common.SpinnerDialog;
import com.prisanix.common.User;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.register.RegisterStep2_Fragment;
import com.prisanix.util.Helper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends com.prisanix.Hilt_MainActivity implements Login_Fragment.Callbacks, Register_Fragment.Callbacks, RegisterStep2_Fragment.Callbacks, ResetPasswordDialog.Callbacks {

	private static final String TAG = "MainActivity";

	/**
	 * Keeps the latest login fragment so the reset result messages can reach it, and falls back to
	 * the fragment in the content container when it is null.
	 */
	Fragment mloginFragment;

	String mResetPasswordEmail;
	/**
	 * Written by the task on its background thread and read in onPostExecute, which AsyncTask runs
	 * after doInBackground returns.
	 */
	private boolean ResetPasswordVerify = false;
	
	private SpinnerDialog mSpinnerDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_startup);

		// Portrait is forced only when the package name equals "com.prisanix", ignoring case.
		if (this.getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Keeps the soft keyboard closed when the screen first appears.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}
	
	
	/*
	 * Increments the launch counter 
	 */
	public void			incrementAppOpenCounter()
	{	
		SharedPreferences appLaunchPrefs = this.getSharedPreferences("app_review", Context.MODE_PRIVATE);
		// The counter starts from 0 when the key is missing, so the first foreground entry stores
		// 1.
		int appLaunchCounter = appLaunchPrefs.getInt("appLaunchCounter", 0);
		appLaunchCounter++;

		SharedPreferences.Editor editor = appLaunchPrefs.edit();
		editor.putInt("appLaunchCounter", appLaunchCounter);		
		editor.apply();

		System.out.println ("============================>>>>>>>>>>>>>>>>> COUNTER : "+appLaunchCounter);
	}

	
	@Override
	public void onApplicationEnterForeground(Activity activity) {
		super.onApplicationEnterForeground(activity);
		// The counter grows on each return to the foreground, not on each onCreate.
		incrementAppOpenCounter();
	}
	




	@Override
	protected void onStart() {
		super.onStart();

		User userData = User.getInstance();
		userData.appMode = "business";
		// userData.employer must be non-null here, or this call throws.
		int employerID = userData.employer.getEmployerID();

		if (!isNetworkAvailable()) {
			userData.IsNetworkAvailable = false;
		} else {
			userData.IsNetworkAvailable = true;
		}

		// An employer ID of 0 means no account yet, so the register screen is shown again on every
		// start until one exists.
		if (employerID == 0) {
			showCreateAccountFragment();
		} else {
			UserRegistered();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

		// getActiveNetworkInfo() returns null when there is no active network, which counts as
		// unavailable.
		boolean isAvailable = activeNetwork != null && activeNetwork.isConnected();

		return isAvailable;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.startup, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		FragmentManager fm = getSupportFragmentManager();
		// The transaction is begun before the id is checked. For an unmatched id it is never
		// committed, and the item is still reported as handled.
		FragmentTransaction transection = fm.beginTransaction();

		if (id == R.id.menu_signin) {
			mloginFragment = new Login_Fragment();
			transection.replace(android.R.id.content, mloginFragment);

			try {
				// commit() can throw if the activity state is already saved, and the exception is
				// logged and swallowed, so the screen stays unchanged.
				transection.commit();
			} catch (Exception e) {
				LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
				e.printStackTrace();
			}

			return true;
		}

		if (id == R.id.menu_create_account) {
			transection.replace(android.R.id.content, new Register_Fragment());

			try {
				transection.commit();
			} catch (Exception e) {
				LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
				e.printStackTrace();
			}

			return true;
		}

		return true;
	}

	@Override
	public void SwitchToSignUpScreen() {
		Register_Fragment fragment = new Register_Fragment();
		showFragment(fragment);
	}

	/*
	 * called from within a registerFragment to move to next screen
 	 */
	@Override
	public void MoveToRegister_Step2() {

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transection = fm.beginTransaction();

		transection.replace(android.R.id.content, new RegisterStep2_Fragment());

		try {
			transection.commit();
		} catch (Exception e) {
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
			e.printStackTrace();
		}

	}

	private void showFragment(Fragment fragment) {
		// A null fragment is ignored, so no transaction is begun.
		if (fragment == null) {
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transection = fm.beginTransaction();

		transection.replace(android.R.id.content, fragment);

		try {
			transection.commit();
		} catch (Exception e) {
			LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
		}
	}

	private void showCreateAccountFragment() {

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transection = fm.beginTransaction();

		transection.replace(android.R.id.content, new Register_Fragment());

		try {
			transection.commit();
		} catch (Exception e) {
			LogMetricsService.LogException( "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
			e.printStackTrace();
		}

	}

	@Override
	public void UserRegistered() {

		User userdata = User.getInstance();

		if (userdata != null) {
			if (userdata.UserType != null) {
				// Users with payroll permission or the manager role go to EmployeeListActivity.
				// All others, including users whose UserType is null, go to EmployeeMainActivity.
				if ((new CommanLibrary().userHasPayrollPermission() || new CommanLibrary().isUserisManager())) {

					JSONObject log_mix_panel = new JSONObject();
					try {
						log_mix_panel.put("User email", userdata.eMailAddress);
					} catch (JSONException e) {
						LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
						e.printStackTrace();
					}

					Intent intent = new Intent(getApplicationContext(),
							EmployeeListActivity.class);

					// Each branch registers the notification token before starting the next
					// activity.
					Helper.registerNotificationToken(this);
					startActivity(intent);

				} else {
					JSONObject log_mix_panel = new JSONObject();
					try {
						log_mix_panel.put("User email", userdata.eMailAddress);
					} catch (JSONException e) {
						LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n"  + Arrays.toString(e.getStackTrace()));
						e.printStackTrace();
					}
					Helper.registerNotificationToken(this);
					startActivity(new Intent(getApplicationContext(), EmployeeMainActivity.class));
				}
			} else {
				JSONObject log_mix_panel = new JSONObject();
				try {
					log_mix_panel.put("User email", userdata.eMailAddress);
				} catch (JSONException e) {
					LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
					e.printStackTrace();
				}
				Helper.registerNotificationToken(this);
				startActivity(new Intent(getApplicationContext(), EmployeeMainActivity.class));
			}
		}

		// The activity finishes even when the user is null, in which case no other activity is
		// started.
		finish();
	}

	@Override
	public void SwitchToLoginScreen(String email) {

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transection = fm.beginTransaction();
		Fragment loginFragment = new Login_Fragment();
		mloginFragment = loginFragment;
		// A non-null email reaches the login fragment as its "email" argument, while null leaves
		// the fragment without arguments.
		if (email != null) {
			Bundle bundle = new Bundle();
			bundle.putString("email", email);
			loginFragment.setArguments(bundle);
		}
		transection.replace(android.R.id.content, loginFragment);
		try {
			transection.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * called from within the loginFragment once user is logged in to close it
	 */
	@Override
	public void LoginSuccess() {
		// Only this activity closes here, and the login fragment decides what comes next.
		finish();
	}

	@Override
	public void dismissPasswordDialog(String email) {
		// Stored in a field because ResetPasswordTask reads it on its background thread.
		mResetPasswordEmail = email;

		// Prepare the loading screen
		FragmentManager fm = getSupportFragmentManager();

		// The spinner is dismissed in onPostExecute, or in onCancelled if the task is cancelled.
		mSpinnerDialog = SpinnerDialog.newInstance("Sending email..");
		mSpinnerDialog.show(fm, "some_tag");

		ResetPasswordTask passwordTask = new ResetPasswordTask();
		passwordTask.execute((Void) null);
	}

	public class ResetPasswordTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {

			String LoginWebServiceURL = "https://app.example/api/v1/account/request/reset/password";

			JSONObject requestProperties = new JSONObject();
			JSONObject postReqeuestProperties = new JSONObject();

			try {
				requestProperties.put("Accept",
						"application/json;charset=UTF-8");
				requestProperties.put("Content-Type", "application/json");

				postReqeuestProperties.put("emailAddress", mResetPasswordEmail);
			} catch (JSONException e) {
				LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n"
						+ Arrays.toString(e.getStackTrace()));
				e.printStackTrace();
			}

			JSONObject result = (JSONObject) JSONWebService.requestWebService(
					LoginWebServiceURL, requestProperties, "POST",
					postReqeuestProperties.toString());

			try {
				// A null result or a missing "message" key throws, and the catch marks the reset
				// as failed. The match ignores case, so "SUCCESS" also passes.
				String message = result.getString("message");
				if (message.equalsIgnoreCase("Success")) {
					ResetPasswordVerify = true;
				} else {
					ResetPasswordVerify = false;
				}

			} catch (Exception ex) {
				LogMetricsService.LogException ("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n"
						+ Arrays.toString(ex.getStackTrace()));
				ex.printStackTrace();
				ResetPasswordVerify = false;
			}

			// The method always returns true, so onPostExecute decides the outcome from
			// ResetPasswordVerify alone.
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			mSpinnerDialog.DismissDialog();
			if (success && ResetPasswordVerify) {
				showResetPasswordSuccessMessage();
			} else {
				showPasswordResetFailedMessage();
			}
		}

		@Override
		protected void onCancelled() {
			mSpinnerDialog.dismiss();
		}
	}

	private void showPasswordResetFailedMessage() {

		// The cast assumes the current content is a Login_Fragment, and any other fragment makes
		// it throw ClassCastException.
		if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
		Login_Fragment frag = (Login_Fragment) mloginFragment;

		frag.SetMessage("Error sending the email. Please try again later");
	}

	public void showResetPasswordSuccessMessage() {

		if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
		Login_Fragment frag = (Login_Fragment) mloginFragment;

		frag.SetMessage("An email has been sent with instructions on how to reset your password");
	}
	
	/**
	 * The body is empty and super is not called, so the Back button does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
