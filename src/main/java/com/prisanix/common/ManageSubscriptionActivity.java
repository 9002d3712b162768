package com.prisanix.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.databinding.ActivityManageSubscriptionBinding;

/**
 * Manages a store subscription (CurrentPlanAdapter opens it for GOOGLE_PLAY_SUBSCRIPTION only).
 * The subscription is changed or cancelled in the store itself: "go to Play Store" opens the
 * store's subscriptions page (Constance.subscription) and returns RESULT_OK.
 */
public class ManageSubscriptionActivity extends AppCompatActivity {

    private static final String TAG = "ManageSubscription";
    private ActivityManageSubscriptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManageSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Manage Subscription");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.goToPlayStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is only logged; the store takes the change.
                Log.d(TAG, "reason: " + binding.reasonET.getText().toString().trim());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.subscription)));
                    setResult(RESULT_OK);
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ManageSubscriptionActivity.this, "No app can open the store.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
