/*
 * Acts as the entry screen. On create, it shows registration to a first-time user, opens
 * LoginActivity when offline, or otherwise routes a registered user to the employer/manager list
 * or the employee main screen. The login and register fragments are swapped into
 * android.R.id.content by replace transactions, and their callbacks land here. A password reset
 * runs in order: dismissPasswordDialog stores the email and shows a spinner, then
 * ResetPasswordTask posts the email in the background and records the outcome in
 * ResetPasswordVerify. Finally, onPostExecute closes the spinner and reports the outcome on the
 * login fragment held in mloginFragment.
 */
package com.prisanix.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.base_activity.BaseActivity;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.register.RegisterStep2_Fragment;
import com.prisanix.util.Helper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupActivity extends BaseActivity implements Login_Fragment.Callbacks,
        Register_Fragment.Callbacks,
        ResetPasswordDialog.Callbacks {

    private static final String TAG = "StartupActivity";

    // make vars accessible
    String mResetPasswordEmail;

    /**
     * Created in dismissPasswordDialog before the task starts; both task callbacks dereference it.
     */
    private SpinnerDialog mSpinnerDialog;

    /**
     * Target of the reset result messages; set when a login fragment is created here.
     */
    Fragment mloginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        setContentView(R.layout.activity_startup);

        // The portrait lock applies only when the package name is com.prisanix, compared ignoring
        // case. Other packages keep the default orientation.
        if (getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix"))
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Keeps the soft keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // If first time run, show create account dialog?
        User.getInstance();

        boolean firstTimeUser = Helper.isFirstTimeUser(this);

        Log.d(TAG, "onCreate: ");

        if (!firstTimeUser) {
            // Offline returning users go to LoginActivity. The early return skips UserRegistered,
            // so this activity is not finished and stays underneath.
            if (!CommanLibrary.isNetworkAvailable(this)) {
                Log.d(TAG, "onCreate: opening login activity");
                Intent llogin = new Intent(this, LoginActivity.class);
                startActivity(llogin);

                return;
            }

            // Routes to the matching dashboard and finishes this activity.
            UserRegistered();
        } else {
            showCreateAccountFragment();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.startup, menu);
        return true;
    }

    /**
     * Fragment commits are wrapped because a commit after the state was saved throws; the failure
     * is logged and the menu press is still consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        int id = item.getItemId();

        if (id == R.id.menu_create_account) {
            ft.replace(android.R.id.content, new Register_Fragment());
            try {
                ft.commit();
            } catch (Exception ex)
            {
                // The logged text joins the exception class, its message and its stack trace, one
                // per line.
                String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
                LogMetricsService.LogException(userMessage);
                ex.printStackTrace();
            }
            return true;
        }
        if (id == R.id.menu_signin) {
            // Kept so a later password-reset result can post its message to this fragment.
            mloginFragment = new Login_Fragment();
            ft.replace(android.R.id.content, mloginFragment);
            try {
                ft.commit();
            }catch (Exception ex)
            {
                String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
                LogMetricsService.LogException(userMessage);
                ex.printStackTrace();
            }
        }

        // Every item id, known or not, is reported as handled.
        return true;
    }

    public void SwitchToSignUpScreen() {
        Register_Fragment newFragment = new Register_Fragment();

        showFragment(newFragment);
    }

    public void LoginSuccess() {

        finish();
    }

    private void showFragment(Fragment fragment) {
        // A null fragment is ignored. Unlike the other commit sites, this one logs without
        // printing the stack trace.
        if (fragment == null)
            return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(android.R.id.content, fragment);

        try {
            ft.commit();
        } catch (Exception ex)
        {
            String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
            LogMetricsService.LogException(userMessage);
        }
    }

    private void showCreateAccountFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Register_Fragment newFragment = new Register_Fragment();
        ft.replace(android.R.id.content, newFragment);

        try {
            ft.commit();
        } catch (Exception ex)
        {
            String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
            LogMetricsService.LogException(userMessage);
            ex.printStackTrace();
        }
    }

    public void UserRegistered() {
        Log.d(TAG, "UserRegistered: ");
        User user = User.getInstance();
        // The UserType match ignores case, and the manager role counts only when the authorities
        // array is present and contains "ROLE_MANAGER".
        if (user.UserType.equalsIgnoreCase("employer") ||
                (user.userAuthorities != null && Arrays.asList(user.userAuthorities).contains("ROLE_MANAGER"))) {

            //This is Employer or Manager
            final JSONObject propertiesReg = new JSONObject();
            try {
                propertiesReg.put("User email", user.eMailAddress);
            } catch (JSONException e) {
                String userMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException(userMessage);
                e.printStackTrace();
            }

            // Employers and managers land on the employee list.
            Intent dashboard = new Intent(getApplicationContext(),
                    EmployeeListActivity.class);

            startActivity(dashboard);

        } else {
            final JSONObject propertiesReg = new JSONObject();
            try {
                propertiesReg.put("User email", user.eMailAddress);
            } catch (JSONException e) {
                String userMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException(userMessage);
                e.printStackTrace();
            }
            // Everyone else lands on the employee main screen.
            Intent dashboard = new Intent(getApplicationContext(),
                    EmployeeMainActivity.class);

            startActivity(dashboard);
        }
        // Finishing here means Back does not return to this startup screen.
        finish();
    }

    @Override
    public void dismissPasswordDialog(String email) {

        // Stored before the task starts, because doInBackground reads this field rather than
        // taking a parameter.
        mResetPasswordEmail = email;

        FragmentManager fm = getSupportFragmentManager();
        mSpinnerDialog = SpinnerDialog.newInstance("Sending email..");
        // The spinner appears before the request so the user waits on it until onPostExecute
        // closes it.
        mSpinnerDialog.show(fm, "some_tag");
        ResetPasswordTask task = new ResetPasswordTask();
        task.execute((Void) null);
    }

    @Override
    public void SwitchToLoginScreen(String email) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The new login fragment is also stored so reset messages reach the one now shown.
        Fragment fragment = mloginFragment = new Login_Fragment();
        // The email pre-fill argument is added only when an email was passed.
        if (email != null) {
            Bundle args = new Bundle();
            args.putString("email", email);
            fragment.setArguments(args);
        }
        ft.replace(android.R.id.content, fragment);
        try {
            ft.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void MoveToRegister_Step2() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(android.R.id.content, new RegisterStep2_Fragment());

        try {
            ft.commit();
        } catch (Exception ex)
        {
            String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
            LogMetricsService.LogException(userMessage);
            ex.printStackTrace();
        }
    }

    /**
     * Written by doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
     * main thread.
     */
    private boolean ResetPasswordVerify = false;

    /**
     * Casts mloginFragment, which the sign-in menu item and SwitchToLoginScreen assign, or after a
     * recreation the fragment shown in android.R.id.content.
     */
    private void showPasswordResetFailedMessage() {

        if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((Login_Fragment) mloginFragment).SetMessage("Error sending the email. Please try again later");
    }

    /**
     * Uses the same fallback and cast as the failure message, so the shown fragment must be a
     * Login_Fragment.
     */
    public void showResetPasswordSuccessMessage() {
        if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((Login_Fragment) mloginFragment).SetMessage("An email has been sent with instructions on how to reset your password");
    }

    /**
     * An inner class, so it reads and writes the activity's fields directly.
     */
    public class ResetPasswordTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            // The request body is a single field, emailAddress, holding the stored email.
            JSONObject postData = new JSONObject();
            JSONObject headers = new JSONObject();

            try {
                postData.put("emailAddress", mResetPasswordEmail);
                headers.put("Accept", "application/json;charset=UTF-8");
                headers.put("Content-Type", "application/json");
            } catch (JSONException e) {

                String userMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException(userMessage);
                e.printStackTrace();
            }

            String endpoint = "https://timeclock.example/api/v1/account/request/reset/password";
            // The reply is cast to a JSONObject. A null reply or one without "message" throws in
            // the next block and is treated as a failure.
            JSONObject response = (JSONObject) JSONWebService.requestWebService(endpoint, headers, "POST", postData.toString());

            try {
                String message = response.getString("message");
                // Only a message equal to "Success", ignoring case, counts as a sent email.
                ResetPasswordVerify = message.equalsIgnoreCase("Success");
            } catch (Exception ex) {
                String userMessage = "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
                LogMetricsService.LogException(userMessage);
                ex.printStackTrace();
                ResetPasswordVerify = false;
            }
            // Always true, so the outcome shown depends on ResetPasswordVerify alone.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Closes the underlying ProgressDialog directly rather than through the fragment.
            mSpinnerDialog.DismissDialog();
            if (success && ResetPasswordVerify) {
                showResetPasswordSuccessMessage();
            } else {
                showPasswordResetFailedMessage();
            }

        }

        @Override
        protected void onCancelled() {
            // Uses the fragment's dismiss, which only closes a spinner still added to the screen
            // and allows state loss.
            mSpinnerDialog.dismiss();
        }
    }
}
