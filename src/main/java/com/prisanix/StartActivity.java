package com.prisanix;

import android.content.Intent;
import android.os.Bundle;

import com.prisanix.common.WatchDemoVideosActivity;
import com.prisanix.common.business.MainActivity2;
import com.prisanix.common.databinding.ActivityNewInitialMainBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * A welcome screen: "Get started" leads to the sign-in / sign-up choice, "Watch a demo" to the
 * demo videos.
 */
@AndroidEntryPoint
public class StartActivity extends Hilt_StartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewInitialMainBinding binding = ActivityNewInitialMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getStartedButton.setOnClickListener(v -> startActivity(new Intent(this, MainActivity2.class)));
        binding.watchADemo.setOnClickListener(v -> startActivity(new Intent(this, WatchDemoVideosActivity.class)));
    }
}
