/*
 * Lets a user view and edit one employee's yearly paid-time-off and sick-time hour banks through a
 * backend API. On creation the screen reads the employee id from the launching intent, binds the
 * views, enables editing only when the user's subscription lists the TIME_OFF feature, and fetches
 * the current banks into the two fields behind a progress dialog. The action-bar save item
 * validates both fields, sends both banks together as a two-element JSON list marked MANUAL, and
 * closes the screen once the server accepts them. One progress dialog serves both network calls
 * and is dismissed in each callback branch.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.model8.AddTimeOffBank;
import com.prisanix.common.model8.TimeOffBank;
import com.prisanix.common.model8.TimeOffBankEntity;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditTimeOffBankActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and used by the toasts that the network callbacks raise later.
     */
    Context                   mContext;
    /**
     * Created once in onCreate; the update request shows the same instance again with a different
     * message.
     */
    private ProgressDialog    mSpinnerDialog;
    /**
     * Shared user singleton supplying the auth token, employer id and enabled-feature list read by
     * init, the menu and both requests.
     */
    User                      user;
    TextView                  textview_yearly_pto_break_title, textview_yearly_sick_break_title;
    TextView                  textview_plan_availablity;
    EditText                  edittext_yearly_pto, edittext_yearly_sick;
    /**
     * Employee whose banks are fetched and updated; it is -1 when the intent carries no
     * "Employee_id" extra, and that value is passed to the server unchanged.
     */
    private int               employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_time_off_bank);
        // The user must be loaded before init, because init reads its feature list to decide
        // whether the fields are editable.
        user = User.getInstance();

        employeeId = getIntent().getIntExtra("Employee_id", -1);

        init();
        setTitle("Time Off Bank");
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The spinner is shown before the fetch is enqueued, so it stays up until one of the fetch
        // callbacks dismisses it.
        mSpinnerDialog = new ProgressDialog(this);
        mSpinnerDialog.setMessage("Fetching Please wait...");
        mSpinnerDialog.show();
        getTimeOffBank();
    }

    private void init() {
        textview_yearly_pto_break_title = (TextView) findViewById(R.id.textview_yearly_pto_break_title);
        textview_yearly_sick_break_title = (TextView) findViewById(R.id.textview_yearly_sick_break_title);
        textview_plan_availablity = (TextView) findViewById(R.id.textview_plan_availablity);
        edittext_yearly_pto = (EditText) findViewById(R.id.edittext_yearly_pto);
        edittext_yearly_sick = (EditText) findViewById(R.id.edittext_yearly_sick);
        // Bank fields are editable only when the subscription includes time off
        if (user.subscription_enabledFeatures != null && !user.subscription_enabledFeatures.isEmpty() && user.subscription_enabledFeatures.contains("TIME_OFF")) {
            System.out.println("TIME_OFF is present in the list.");
            edittext_yearly_pto.setEnabled(true);
            edittext_yearly_sick.setEnabled(true);
            // The plan-availability notice is hidden when editing is allowed and shown only in the
            // disabled branch below.
            textview_plan_availablity.setVisibility(View.GONE);
        } else {
            System.out.println("TIME_OFF is not present in the list.");
            edittext_yearly_pto.setEnabled(false);
            edittext_yearly_sick.setEnabled(false);
            textview_plan_availablity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_button);
        // Uses the same TIME_OFF test as init, so the save item, the only path to attemptSave,
        // appears only when the fields are editable.
        if (user.subscription_enabledFeatures.size() > 0 && user.subscription_enabledFeatures.contains("TIME_OFF")) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the screen without saving, so unsaved edits are discarded.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_button) {
            attemptSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delegates straight to finishActiviy, which does the validation and sends the update.
     */
    private void attemptSave() {
        finishActiviy();
    }

    private void getTimeOffBank() {
        // Asynchronous GET keyed by token, employer id and employee id; Retrofit on Android
        // delivers these callbacks on the main thread, so they may set view text directly.
        Apiclient.getApiClient().create(Apiinterface.class).getTimeoffBank(user.AuthToken, user.employer.getEmployerID(), employeeId).enqueue(new Callback<TimeOffBank>() {
            @Override
            public void onResponse(Call<TimeOffBank> call, Response<TimeOffBank> response) {
                if (response.isSuccessful()) {
                    mSpinnerDialog.dismiss();
                    // Parse the response body
                    TimeOffBank timeOffBankResponse = response.body();
                    // Each entity fills the field that matches its type, and other types are
                    // skipped; if two entities share a type the later one wins, and a type with no
                    // entity leaves its field unchanged.
                    for (TimeOffBankEntity entity : timeOffBankResponse.getEntities()) {
                        // Access individual fields of the entity
                        System.out.println("Employer ID: " + entity.getEmployerId());
                        System.out.println("Bank Decimal Hours: " + entity.getBankDecimalHours());
                        String ezTimeOffBankType = entity.getEzTimeOffBankType();
                        double bankDecimal = entity.getBankDecimalHours();
                        if (ezTimeOffBankType.equalsIgnoreCase("PAID_PTO")) {

                            // Convert to String using String.valueOf()
                            String stringValue = String.valueOf(bankDecimal);
                            // String.valueOf on a double gives text such as "40.0" for 40 hours or
                            // "7.5" for 7.5, which parseDouble reads back unchanged on save.
                            edittext_yearly_pto.setText(stringValue);

                        } else if (ezTimeOffBankType.equalsIgnoreCase("PAID_SICK")) {

                            // Convert to String using String.valueOf()
                            String stringValue = String.valueOf(bankDecimal);
                            edittext_yearly_sick.setText(stringValue);
                        }

                    }

                } else {
                    mSpinnerDialog.dismiss();
                    // A non-successful HTTP status shows the response message and leaves the
                    // fields as they were.
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TimeOffBank> call, Throwable throwable) {
                mSpinnerDialog.dismiss();
                // Reached on network errors or when the response cannot be converted.
                Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void finishActiviy() {
        // Checks run PTO first, then sick, and only the first empty field is reported; each uses
        // an error_dialog whose OK text view just dismisses it.
        if (edittext_yearly_pto.getText().toString().trim().length() <= 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.error_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView errorTextView = (TextView) dialog.findViewById(R.id.error_text_view);
            errorTextView.setText("Please enter PTO Bank");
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
        if (edittext_yearly_sick.getText().toString().trim().length() <= 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.error_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView errorTextView = (TextView) dialog.findViewById(R.id.error_text_view);
            errorTextView.setText("Please enter Sick Bank");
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
        // Untrimmed text is fine here, since Double.parseDouble ignores leading and trailing
        // whitespace.
        String pto = edittext_yearly_pto.getText().toString();
        String yearly_sick = edittext_yearly_sick.getText().toString();

        // Create a map for the single object
        Map<String, Object> map1 = new HashMap<>();
        double ptoHours, sickHours;
        // Both fields are parsed before any request is built, so a bad value in either aborts with
        // a toast; for example "8,5" fails while "8.5" gives 8.5.
        try {
            ptoHours = Double.parseDouble(pto);
            sickHours = Double.parseDouble(yearly_sick);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "Please enter a valid number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each map becomes one JSON object using the same keys the fetch reads back; PTO 80 and
        // sick 40 produce a PAID_PTO object with 80.0 and a PAID_SICK object with 40.0, both
        // MANUAL, sent together even if only one changed.
        map1.put("bankDecimalHours", ptoHours);
        map1.put("ezTimeOffBankType", "PAID_PTO");
        map1.put("ezTimeOffBankAccrualType", "MANUAL");
        // Create a map for the single object
        Map<String, Object> map2 = new HashMap<>();
        map2.put("bankDecimalHours", sickHours);
        map2.put("ezTimeOffBankType", "PAID_SICK");
        map2.put("ezTimeOffBankAccrualType", "MANUAL");
        // Create a list and add the maps to it
        List<Map<String, Object>> jsonList = new ArrayList<>();
        jsonList.add(map1);
        jsonList.add(map2);
        // Reuses the fetch spinner, now with an update message.
        mSpinnerDialog.setMessage("Updating Time Off...");
        mSpinnerDialog.show();
        // The content-type and accept strings are passed as arguments, and here the employer id
        // comes before the token, unlike the fetch call, so the order must match the
        // addTimeOffBank parameters.
        Call<AddTimeOffBank> call = Apiclient.getApiClient().create(Apiinterface.class).addTimeOffBank("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, employeeId, jsonList);
        call.enqueue(new Callback<AddTimeOffBank>() {

            @Override
            public void onResponse(Call<AddTimeOffBank> call, Response<AddTimeOffBank> response) {
                if (response.isSuccessful()) {
                    mSpinnerDialog.dismiss();
                    Toast.makeText(mContext, "Time Off Updated", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success; on an error it stays open with the
                    // entered values so the save can be retried.
                    finish();

                } else {
                    mSpinnerDialog.dismiss();
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddTimeOffBank> call, Throwable throwable) {
                // Failure dismisses the spinner and keeps the screen open, as with an unsuccessful
                // response.
                mSpinnerDialog.dismiss();
                Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
