/*
 * Collects two yearly hour totals, paid time off and sick, from text fields and returns them to
 * the calling activity as a result Intent. onCreate loads the layout and the shared User, then
 * init enables or locks the inputs depending on whether the user's subscription features contain
 * "TIME_OFF". onCreateOptionsMenu applies the same check to show or hide the save action. Choosing
 * that action runs attemptSave, which hands off to finishActiviy. finishActiviy validates both
 * fields and shows an error dialog on the first problem; otherwise it puts one map per bank into a
 * list, sets RESULT_OK and finishes. The Up arrow finishes without setting a result.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeOffBankActivity extends AppCompatActivity {

    /**
     * Shared User from User.getInstance(); its subscription_enabledFeatures is read by both init
     * and onCreateOptionsMenu, so both see the same feature list.
     */
    User user;
    EditText edittext_yearly_pto, edittext_yearly_sick;
    TextView textview_yearly_pto_break_title, textview_yearly_sick_break_title, textview_plan_availablity;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off_bank);
        setTitle("Time Off Bank");
        mContext = this;

        // Must be assigned before init runs, because init reads user.subscription_enabledFeatures
        // and a null user would throw there.
        user = User.getInstance();

        init();

        // Shows the Up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void init() {
        edittext_yearly_pto = findViewById(R.id.edittext_yearly_pto);
        edittext_yearly_sick = findViewById(R.id.edittext_yearly_sick);
        textview_yearly_pto_break_title = findViewById(R.id.textview_yearly_pto_break_title);
        textview_yearly_sick_break_title = findViewById(R.id.textview_yearly_sick_break_title);
        textview_plan_availablity = findViewById(R.id.textview_plan_availablity);

        // The null test comes first, so contains is never called on a null list. Only the exact
        // string "TIME_OFF" unlocks the fields. A null or empty list, or one without that entry,
        // disables both fields and shows the plan-availability notice instead.
        if (user.subscription_enabledFeatures != null && !user.subscription_enabledFeatures.isEmpty() && user.subscription_enabledFeatures.contains("TIME_OFF")) {
            edittext_yearly_pto.setEnabled(true);
            edittext_yearly_sick.setEnabled(true);

            textview_plan_availablity.setVisibility(View.GONE);
        } else {
            edittext_yearly_pto.setEnabled(false);
            edittext_yearly_sick.setEnabled(false);

            textview_plan_availablity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_button);
        // Same condition as in init, so the save action is visible exactly when the fields are
        // editable; changing one test without the other would let the user save from locked
        // fields.
        if (user.subscription_enabledFeatures != null && !user.subscription_enabledFeatures.isEmpty() && user.subscription_enabledFeatures.contains("TIME_OFF")) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Leaves without calling setResult, so the caller gets the default cancelled result.
            finish();

            return true;
        } else if (id == R.id.action_button) {
            attemptSave();

            return true;
        }

        // Any other id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attempts to save the data or prompts the user to repair any errors.
     */
    private void attemptSave() {
        // Only delegates: all validation and result building happen in finishActiviy.
        finishActiviy();
    }

    public void finishActiviy() {
        // The length is taken after trim, so input of only spaces counts as empty. Each failed
        // check shows its dialog and returns. The user therefore sees one error at a time, and the
        // PTO check runs before the sick check.
        if (edittext_yearly_pto.getText().toString().trim().length() <= 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.error_dialog);
            // A transparent window background lets only the error_dialog layout's own drawing
            // show, without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView error_text_view = dialog.findViewById(R.id.error_text_view);
            error_text_view.setText("Please enter PTO Bank");
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            // OK only dismisses the dialog; the activity stays open with the typed input kept.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            return;
        }

        if (edittext_yearly_sick.getText().toString().trim().length() <= 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.error_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView error_text_view = dialog.findViewById(R.id.error_text_view);
            error_text_view.setText("Please enter Sick Bank");
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            return;
        }

        // The untrimmed text is passed on, which works because Double.parseDouble ignores leading
        // and trailing whitespace, e.g. " 40 " parses to 40.0.
        String paidTimeOffBankDecimalHoursString = edittext_yearly_pto.getText().toString();
        String sickBankDecimalHoursString = edittext_yearly_sick.getText().toString();

        double paidTimeOffBankDecimalHours;
        double sickBankDecimalHours;
        // Both parses share one try. If either fails, e.g. "40" and "4o", neither value is used
        // and a single "valid hours" dialog covers both. Any string Double accepts gets through,
        // such as "-8" or "1e2" (100.0), and no range check follows.
        try {
            paidTimeOffBankDecimalHours = Double.parseDouble(paidTimeOffBankDecimalHoursString);
            sickBankDecimalHours = Double.parseDouble(sickBankDecimalHoursString);
        } catch (NumberFormatException e) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.error_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView error_text_view = dialog.findViewById(R.id.error_text_view);
            error_text_view.setText("Please enter valid hours");
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            return;
        }

        // Each bank becomes a map with the same three keys: bankDecimalHours holds the boxed
        // Double, ezTimeOffBankType is "PAID_PTO" here and "PAID_SICK" below, and the accrual type
        // is always "MANUAL".
        Map<String, Object> paidTimeOffBankPayload = new HashMap<String, Object>();
        paidTimeOffBankPayload.put("bankDecimalHours", paidTimeOffBankDecimalHours);
        paidTimeOffBankPayload.put("ezTimeOffBankType", "PAID_PTO");
        paidTimeOffBankPayload.put("ezTimeOffBankAccrualType", "MANUAL");

        Map<String, Object> sickBankPayload = new HashMap<String, Object>();
        sickBankPayload.put("bankDecimalHours", sickBankDecimalHours);
        sickBankPayload.put("ezTimeOffBankType", "PAID_SICK");
        sickBankPayload.put("ezTimeOffBankAccrualType", "MANUAL");

        // Order is PTO first, then sick, so a receiver that reads by index depends on this order.
        List<Map<String, Object>> payloadArray = new ArrayList();
        payloadArray.add(paidTimeOffBankPayload);
        payloadArray.add(sickBankPayload);

        Intent resultIntent = new Intent();
        // The cast holds because ArrayList and HashMap are Serializable and the values are only
        // Double and String; a non-serializable value would break the extra. Example: 40 and 16
        // give [{bankDecimalHours=40.0, PAID_PTO, MANUAL}, {bankDecimalHours=16.0, PAID_SICK,
        // MANUAL}].
        resultIntent.putExtra("payloadArray", (Serializable) payloadArray);
        // The result must be set before finish so that it is delivered to the caller.
        setResult(Activity.RESULT_OK, resultIntent);

        finish();
    }
}
