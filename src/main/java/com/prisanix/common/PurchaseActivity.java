package com.prisanix.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.billing.StoreBilling;
import com.prisanix.common.databinding.ActivityPurchaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The subscription screen. The current plan comes from the extras the licence check filled
 * (purchase_name, purchase_desc, monthlyFee, purchase_nextBilling, purchase_freeTrialDaysLeft)
 * and is shown with CurrentPlanAdapter; the plan to buy is listed with PurchaseAdapter, whose
 * button calls launchPurchaseFlow. Buying goes through the store; on success the screen returns
 * RESULT_OK.
 */
public class PurchaseActivity extends AppCompatActivity {

    private ActivityPurchaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.menu_subscription));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String planName = getIntent().getStringExtra("purchase_name");
        String planDescription = getIntent().getStringExtra("purchase_desc");
        double monthlyFee = getIntent().getDoubleExtra("monthlyFee", 0);
        String nextBilling = getIntent().getStringExtra("purchase_nextBilling");
        double freeTrialDaysLeft = getIntent().getDoubleExtra("purchase_freeTrialDaysLeft", 0);
        String productId = User.getInstance().SubscriptionID;
        boolean purchased = StoreBilling.isPurchased(productId);
        String price = String.format(Locale.US, "$%.2f / month", monthlyFee);

        binding.textView1.setText("Current Plan");
        binding.titleTextview.setText("Plans");

        // Current plan lines; the last one carries the manage control.
        ArrayList<HashMap<String, String>> planData = new ArrayList<>();
        planData.add(planLine("Plan", planName));
        planData.add(planLine("Monthly fee", price));
        if (freeTrialDaysLeft > 0) {
            planData.add(planLine("Free trial days left", String.valueOf((int) freeTrialDaysLeft)));
        }
        planData.add(planLine("Next billing date", nextBilling));
        // During the free trial there is no subscription to manage yet.
        binding.currentPlanList.setAdapter(new CurrentPlanAdapter(this, planData, freeTrialDaysLeft > 0));

        // The plan offered for purchase; it can be bought unless the store already holds it.
        ArrayList<HashMap<String, String>> products = new ArrayList<>();
        HashMap<String, String> product = new HashMap<>();
        product.put("title", planName != null ? planName : "");
        product.put("detail", planDescription != null ? planDescription : "");
        product.put("price", price);
        product.put("subscriptionID", productId);
        product.put("current_plan", String.valueOf(purchased));
        products.add(product);
        binding.planList.setAdapter(new PurchaseAdapter(this, products));
    }

    private static HashMap<String, String> planLine(String title, String value) {
        HashMap<String, String> line = new HashMap<>();
        line.put("title", title);
        line.put("value", value != null ? value : "");
        return line;
    }

    /**
     * Buys productId through the store. A purchase returns RESULT_OK; anything else is shown in an
     * alert and the screen stays.
     */
    public void launchPurchaseFlow(String productId) {
        StoreBilling.launchPurchase(this, productId, new StoreBilling.PurchaseListener() {
            @Override
            public void onPurchaseFinished(String productId, boolean purchased, String message) {
                if (purchased) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new AlertDialog.Builder(PurchaseActivity.this)
                            .setTitle(getString(R.string.app_name))
                            .setMessage("Not purchased. " + message)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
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
