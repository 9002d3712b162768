/*
 * Shows a start screen with two options, join a team or create an account, and replaces the whole
 * content area with a login or registration fragment when one is tapped. The fragments report back
 * through the callback methods this activity implements. A successful login only closes the
 * activity. A finished registration reads the User singleton, starts the employee list for
 * employers or the employee main screen for anyone else, calls Helper.registerNotificationToken
 * and then closes. Fragments go into android.R.id.content, so each one replaces whatever that view
 * currently shows instead of filling a container in the layout.
 */
package com.prisanix.common.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.register.RegisterStep2_Fragment;
import com.prisanix.util.Helper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The Hilt_PickOptionsActivity superclass provides the injection setup for this annotated
 * activity; the code shown here declares no injected fields.
 */
@AndroidEntryPoint
public class PickOptionsActivity extends Hilt_PickOptionsActivity implements Login_Fragment.Callbacks, RegisterStep2_Fragment.Callbacks {

    /**
     * The join-team row; tapping it opens Login_Fragment.
     */
    LinearLayout signin;

    /**
     * The create-account row; tapping it opens RegisterStep2_Fragment.
     */
    LinearLayout signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // The layout must be set before the findViewById calls, otherwise both lookups return null
        // and the setOnClickListener calls below throw.
        setContentView(R.layout.activity_pick_options);
        signin = (LinearLayout) findViewById(R.id.joinTeam);
        signup = (LinearLayout) findViewById(R.id.createAccount);


    signin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new Login_Fragment();

            Bundle bundle = new Bundle();
            // No email is prefilled. join_screen is set to true, and the arguments must be
            // attached before commit so the fragment has them when it is created.
            bundle.putString("email", null);
            bundle.putBoolean("join_screen", true);

            fragment.setArguments(bundle);
            // Replacing android.R.id.content puts the fragment over the activity's own layout,
            // including both option rows.
            fragmentTransaction.replace(android.R.id.content, fragment);
            try {
                // commit() throws IllegalStateException once the activity has saved its state;
                // here the exception is only printed, so a tap in that window does nothing
                // visible.
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    });

    signup.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Registration opens with no arguments, unlike the login path above.
            Fragment fragment = new RegisterStep2_Fragment();
            fragmentTransaction.replace(android.R.id.content,fragment);
            try {
                fragmentTransaction.commit();
            }
            catch (Exception e)
            {
                // Besides printing, this path sends the exception class, message and full stack
                // trace to LogMetricsService.
                LogMetricsService.LogException("Class: "+e.getClass().toString()+"\n" +e.getMessage()+"\n" + Arrays.toString(e.getStackTrace()));

                e.printStackTrace();
            }

        }


    });


    }


    /**
     * Callback that moves from login to registration; it uses the same replace-into-content path
     * as the create-account tap.
     */
    @Override
    public void SwitchToSignUpScreen() {
    showFragment(new RegisterStep2_Fragment());

    }

    /**
     * Replaces the content area with the given fragment and leaves the screen unchanged for null.
     * A failed commit is logged through LogMetricsService and otherwise swallowed.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(android.R.id.content,fragment);
        try {
            fragmentTransaction.commit();
        }
        catch (Exception e)
        {
            LogMetricsService.LogException("Class: "+e.getClass().toString()+"\n" +e.getMessage()+"\n" + Arrays.toString(e.getStackTrace()));


        }
    }

    @Override
    public void LoginSuccess() {
        // Closing returns to whatever started this activity; no other screen is launched here.
        this.finish();
    }

    /**
     * Routes on User.getInstance().UserType with a case-insensitive match, so "Employer" and
     * "EMPLOYER" both lead to EmployeeListActivity and every other value leads to
     * EmployeeMainActivity. UserType must be non-null because equalsIgnoreCase is called on it.
     */
    @Override
    public void UserRegistered() {
        User user = User.getInstance();

        if(user.UserType.equalsIgnoreCase("employer"))
        {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("User email", user.eMailAddress);
            } catch (JSONException e) {
                LogMetricsService.LogException("Class: "+e.getClass().toString()+"\n" +e.getMessage()+"\n" + Arrays.toString(e.getStackTrace()));

                e.printStackTrace();
            }
            Intent intent = new Intent(getApplicationContext(), EmployeeListActivity.class);
            // Both branches call Helper.registerNotificationToken before starting the next screen.
            Helper.registerNotificationToken(this);
            startActivity(intent);
        }
        else
        {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("User email", user.eMailAddress);
            } catch (JSONException e) {
                LogMetricsService.LogException("Class: "+e.getClass().toString()+"\n" +e.getMessage()+"\n" + Arrays.toString(e.getStackTrace()));

                e.printStackTrace();
            }
            Helper.registerNotificationToken(this);
            startActivity(new Intent(getApplicationContext(), EmployeeMainActivity.class));
        }

        // Finishing after startActivity takes this screen off the back stack, so pressing Back on
        // the next screen does not return here.
        this.finish();
    }
}
