package com.prisanix.common.base_activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.takwolf.android.foreback.Foreback;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The screens' common base: it holds the shared BaseActivityViewModel, keeps the enabled features
 * of the employer's plan from each subscription check, and tells subclasses when the app comes
 * back to the foreground.
 */
@AndroidEntryPoint
public class BaseActivity extends Hilt_BaseActivity implements Foreback.Listener {
    protected BaseActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BaseActivityViewModel.class);
        // A refused or failed check (null) leaves no feature enabled.
        viewModel.getCheckSubscriptionEvent().observe(this, license -> viewModel.updateEnableFeatures(
                license != null && license.getSubscriptionPlan() != null
                        ? license.getSubscriptionPlan().getEnabledFeatures() : new ArrayList<>()));
        Foreback.registerListener(this);
    }

    @Override
    protected void onDestroy() {
        Foreback.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onApplicationEnterForeground(Activity activity) {
    }

    @Override
    public void onApplicationEnterBackground(Activity activity) {
    }
}
