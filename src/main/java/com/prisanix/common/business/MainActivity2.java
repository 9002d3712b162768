/*
 * Landing screen for the business app mode, offering sign-in, sign-up and an info page. Sign-in
 * puts a Login_Fragment over the whole content area; that fragment and RegisterStep2_Fragment
 * report back through the callback methods here, while sign-up leaves for PickOptionsActivity. On
 * each start, a user with a nonzero employer id is sent on through UserRegistered, either to the
 * employee list or to the employee main screen depending on permissions. A password reset from the
 * dialog runs ResetPasswordTask in the background, passing the email in and the outcome back
 * through fields of this activity, then shows the result on the login fragment.
 */
package com.prisanix.common.business;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.CommanLibrary;
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.ResetPasswordDialog;
import com.prisanix.common.SpinnerDialog;
import com.prisanix.common.User;
import com.prisanix.common.infoActivity;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.register.RegisterStep2_Fragment;
import com.prisanix.util.Helper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity2 extends Hilt_MainActivity2
        implements Login_Fragment.Callbacks,
        RegisterStep2_Fragment.Callbacks, ResetPasswordDialog.Callbacks {

    private final static String TAG = MainActivity2.class.getSimpleName();
    Fragment mloginFragment;

    LinearLayout signin, signup, here;
    String mResetPasswordEmail;
    private boolean ResetPasswordVerify = false;
    private SpinnerDialog mSpinnerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Log.d(TAG, "onCreate: ");

        // The screen is locked to portrait only when the package name matches this value, ignoring
        // case.
        if (getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        signin = (LinearLayout) findViewById(R.id.signin);
        signup = (LinearLayout) findViewById(R.id.signup);
        here = (LinearLayout) findViewById(R.id.here);
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing android.R.id.content covers the whole landing layout with the login
                // form; the fragment is kept in mloginFragment so reset messages can reach it
                // later.
                FragmentTransaction loginfragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fragmentLogin = new Login_Fragment();
                mloginFragment = fragmentLogin;
                Bundle bundle = new Bundle();
                bundle.putString("email", null);
                fragmentLogin.setArguments(bundle);
                loginfragmentTransaction.replace(android.R.id.content, fragmentLogin);
                try {
                    loginfragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity2.this, PickOptionsActivity.class);
                startActivity(intent);
                // Finishing here removes the landing screen from the back stack, unlike the info
                // link below, which returns here on Back.
                finish();

            }
        });
        here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity2.this, infoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps any options menu from being shown.
        return false;
    }

    @Override
    public void SwitchToSignUpScreen() {
        RegisterStep2_Fragment fragmentregStep2 = new RegisterStep2_Fragment();
        showFragment(fragmentregStep2);
    }


    @Override
    public void LoginSuccess() {
        finish();
    }

    /**
     * A null fragment is ignored; a commit that throws, for example once the activity's state has
     * been saved, is logged instead of crashing the app.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(android.R.id.content, fragment);
        try {
            fragmentTransaction.commit();
        } catch (Exception ex) {
            LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
        }
    }

    /**
     * This will be used to count the # of times the application is opened
     */
    public void incrementAppOpenCounter() {
        // get  the shared preferences
        SharedPreferences lSharedPreferences = getSharedPreferences("app_review", 0);
        // increment app LaunchCounter
        int lAppLaunchCounter = lSharedPreferences.getInt("appLaunchCounter", 0) + 1;
        // setup our editor
        SharedPreferences.Editor editor = lSharedPreferences.edit();
        // increment app launch counter
        editor.putInt("appLaunchCounter", lAppLaunchCounter);
        // apply
        editor.apply();
        // A missing key reads as 0, so the first call stores 1 and each later call adds one, e.g.
        // 4 becomes 5; this count shares its preferences file with the install date that
        // InitialWizardActivity writes.
        System.out.println("============================>>>>>>>>>>>>>>>>> COUNTER : " + lAppLaunchCounter);
    }


    /**
     * The base handling runs first, and only then does the open counter rise by one.
     */
    @Override
    public void onApplicationEnterForeground(Activity activity) {
        super.onApplicationEnterForeground(activity);
        // count number of times App was opened
        incrementAppOpenCounter();
    }


    @Override
    protected void onStart() {
        super.onStart();
        User user = User.getInstance();
        user.appMode = "business";
        // An employer id of 0 leaves the user on this screen; any other value tries to route on,
        // using the mode and network state just refreshed on the user singleton.
        int employerId = user.employer.getEmployerID();

        user.IsNetworkAvailable = CommanLibrary.isNetworkAvailable(this);

        if (employerId != 0) {
            UserRegistered();
        }
    }


    @Override
    public void UserRegistered() {
        User user = User.getInstance();
        Log.d(TAG, "UserRegistered: ");
        // Routing needs a non-empty auth token; without one the method only logs and the landing
        // screen stays.
        if (user != null && user.AuthToken != null && !TextUtils.isEmpty(user.AuthToken)) {
            Log.d(TAG, "UserRegistered: user is not null");
            Log.d(TAG, "UserRegistered: user " + user);

            // A user with no UserType goes the same way as one without payroll or manager rights:
            // to EmployeeMainActivity.
            if(user.UserType != null) {
                // Payroll permission or manager status opens the employee list instead of the
                // employee's own main screen.
                if (new CommanLibrary().userHasPayrollPermission() || new CommanLibrary().isUserisManager()) {

                    JSONObject json = new JSONObject();
                    try {
                        json.put("User email", user.eMailAddress);
                    } catch (JSONException ex) {
                        LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                        ex.printStackTrace();
                    }

                    // Each branch registers the notification token before starting its screen.
                    Helper.registerNotificationToken(this);
                    Intent intent = new Intent(getApplicationContext(), EmployeeListActivity.class);
                    startActivity(intent);


                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("User email", user.eMailAddress);
                    } catch (JSONException ex) {
                        LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                        ex.printStackTrace();
                    }

                    Helper.registerNotificationToken(this);
                    Intent intent = new Intent(getApplicationContext(), EmployeeMainActivity.class);
                    startActivity(intent);
                }
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("User email", user.eMailAddress);
                } catch (JSONException ex) {
                    LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                    ex.printStackTrace();
                }
                Helper.registerNotificationToken(this);
                Intent intent = new Intent(getApplicationContext(), EmployeeMainActivity.class);
                startActivity(intent);
            }
            // Finishing after any of the three branches keeps Back from returning to the landing
            // screen once routed.
            finish();
        } else {
            Log.d(TAG, "UserRegistered: user is null");
        }
    }


    /**
     * Receives the reset address through ResetPasswordDialog's callback: the address is stored for
     * the background task, a spinner is shown, and the task posts the request.
     */
    @Override
    public void dismissPasswordDialog(String emailAddress) {
        //this is used to use callback from dialog program
        mResetPasswordEmail = emailAddress;
        FragmentManager fm = getSupportFragmentManager();
        mSpinnerDialog = SpinnerDialog.newInstance("Sending email..");
        mSpinnerDialog.show(fm, "some_tag");

        // The address field must be set before execute, because doInBackground reads
        // mResetPasswordEmail on the worker thread.
        new ResetPasswordTask().execute((Void) null);
    }

    /**
     * Uses mloginFragment, set by the sign-in click, or after a recreation the Login_Fragment shown
     * in android.R.id.content.
     */
    private void showPasswordResetFailedMessage() {
        if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((Login_Fragment) mloginFragment).SetMessage("Error sending the email. Please try again later");

    }

    public void showResetPasswordSuccessMessage() {
        if (mloginFragment == null) mloginFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((Login_Fragment) mloginFragment).SetMessage("An email has been sent with instructions on how to reset your password");
    }

    /**
     * A non-static inner task, so it reads mResetPasswordEmail and writes ResetPasswordVerify on
     * this activity; those two fields carry the input and the outcome between threads.
     */
    public class ResetPasswordTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            JSONObject reqObject = new JSONObject();
            JSONObject headpara = new JSONObject();

            try {
                reqObject.put("emailAddress", mResetPasswordEmail);
                // Request headers ask for and send JSON; the body is the email wrapped as
                // emailAddress.
                headpara.put("Accept", "application/json;charset=UTF-8");
                headpara.put("Content-Type", "application/json");
            } catch (JSONException ex) {
                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                ex.printStackTrace();
            }
            JSONObject json = (JSONObject) JSONWebService.requestWebService("https://timeclock.example/api/v1/account/request/reset/password", headpara, "POST", reqObject.toString());
            try {
                // Only a message equal to Success, ignoring case, counts as sent; any other text,
                // or any exception while reading the response such as a missing message field,
                // leaves ResetPasswordVerify false.
                String message = json.getString("message");
                if (message.equalsIgnoreCase("Success")) {
                    ResetPasswordVerify = true;
                } else {
                    ResetPasswordVerify = false;
                }
            } catch (Exception ex) {
                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                ex.printStackTrace();
                ResetPasswordVerify = false;
            }
            // The result returned here is true, so the outcome reaches onPostExecute through
            // ResetPasswordVerify rather than through success.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Runs on the main thread: the spinner is closed first, then the login fragment shows
            // the success or failure text.
            mSpinnerDialog.DismissDialog();
            if (success) {
                if (ResetPasswordVerify) {
                    showResetPasswordSuccessMessage();
                } else {
                    showPasswordResetFailedMessage();
                }
            } else {
                showPasswordResetFailedMessage();
            }
        }

        @Override
        protected void onCancelled() {
            // When the task is cancelled, onPostExecute does not run, so the spinner is closed
            // here instead.
            mSpinnerDialog.dismiss();
        }
    }


}
