package com.prisanix.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prisanix.common.databinding.ActivityLoginBinding;
import com.prisanix.common.login.Login_Fragment;
import com.prisanix.common.register.RegisterStep2_Fragment;
import com.prisanix.util.Helper;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The sign-in screen that every sign-out lands on: Login_Fragment over the activity's content. The login
 * fragment starts the home screen itself; sign-up goes on in RegisterStep2_Fragment.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements Login_Fragment.Callbacks, RegisterStep2_Fragment.Callbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            Fragment fragment = new Login_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("email", null);
            fragment.setArguments(bundle);
            // Login_Fragment sets the activity's content itself, so it sits in android.R.id.content.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void LoginSuccess() {
        finish();
    }

    @Override
    public void SwitchToSignUpScreen() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new RegisterStep2_Fragment()).commit();
    }

    @Override
    public void UserRegistered() {
        // Sign-up creates employer accounts, so the new user goes on to the employer's home.
        Helper.registerNotificationToken(this);
        startActivity(new Intent(getApplicationContext(), EmployeeListActivity.class));
        finish();
    }
}
