/*
 * Edits two location options: whether clock in and out are restricted to a radius around the job
 * location, and the radius itself. onCreate finds the views, reads the serializable "list" extra
 * (finishing when it is absent) and binds both entries into the switch and the radius field. Both
 * the Save action and Up go through finishActiviy, which rejects radii below 100 with an error
 * dialog and otherwise replaces the two entries and returns the list with RESULT_OK. The switch
 * enables or disables the radius views through allDisable.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.Helper;

import java.io.Serializable;
import java.util.List;

public class RestrictLocationActivity extends AppCompatActivity {
    Context mContext;
    Switch switch_enable_restrict_location;
    TextView textview_location_radius_distance_title, textview_location_radius_distance_description;
    EditText edittext_location_radius_distance;
    List<EmployerOption> mEmployerOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restrict_location);
        // Views are looked up before binding, which writes into the switch and the radius field.
        init();
        setTitle("Restrict Location");
        mContext = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Retrieve the options passed from the parent
        mEmployerOptions = (List<EmployerOption>) getIntent().getSerializableExtra("list");

        if (mEmployerOptions != null) {
            bindEmployerOptions();
        } else {
            finish();
        }

        // Attached after bindEmployerOptions, so the setChecked calls made while binding do not
        // reach this listener.
        switch_enable_restrict_location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches end with the radius views enabled exactly when the switch is on.
                if (switch_enable_restrict_location.isChecked() == true) {
                    switch_enable_restrict_location.setChecked(true);
                    allDisable(true);
                } else {
                    switch_enable_restrict_location.setChecked(false);

                    // if the switch is set to "Disabled", then disable all the other items
                    allDisable(isChecked);
                }
            }
        });
    }

    private void init() {
        switch_enable_restrict_location = (Switch) findViewById(R.id.switch_enable_restrict_location);
        textview_location_radius_distance_title = (TextView) findViewById(R.id.textview_location_radius_distance_title);
        textview_location_radius_distance_description = (TextView) findViewById(R.id.textview_location_radius_distance_description);
        edittext_location_radius_distance = (EditText) findViewById(R.id.edittext_location_radius_distance);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the Save action that onOptionsItemSelected matches.
        MenuItem item = menu.add(0, 1, 0, "Save");
        item.setIcon(R.drawable.ic_action_save);
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case 1:
                attemptSave();
                return true;
            // Up also saves, so leaving by Up goes through the same radius check as Save.
            case android.R.id.home:
                finishActiviy();
                return true;

            default:
                return false;
        }
    }

    private void attemptSave() {
        finishActiviy();
    }

    public void finishActiviy() {
        int radius;
        try {
            // The radius must parse as a whole number of meters; text such as "abc", or an empty
            // field, becomes 0 and fails the check below.
            radius = Integer.parseInt(edittext_location_radius_distance.getText().toString());
        } catch (NumberFormatException e) {
            // an empty or invalid radius counts as below the minimum
            radius = 0;
        }

        // The check runs even when the switch is off. For example 50 shows the dialog and returns
        // with no result set and the screen still open, while 150 goes on to save.
        if (radius < 100) {
            final Dialog dialogError = new Dialog(this);
            dialogError.setContentView(R.layout.error_dialog);
            dialogError.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView text = (TextView) dialogError.findViewById(R.id.error_text_view);
            text.setText("Job location radius can be 100 meters minimum.");
            TextView btnDismiss = (TextView) dialogError.findViewById(R.id.ok);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogError.dismiss();
                }
            });
            dialogError.show();
            return;
        }

        updateEmployerOptions();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    public void updateEmployerOptions() {
        EmployerOption advanceOption1 = new EmployerOption();
        advanceOption1.optionName = "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION";
        // The flag is "1" when the switch is on and "0" otherwise.
        String optionValue = switch_enable_restrict_location.isChecked() ? "1" : "0";
        advanceOption1.optionValue = optionValue;

        EmployerOption advanceOption2 = new EmployerOption();
        advanceOption2.optionName = "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION";

        // The distance is stored as the field's raw text, with "0" for an empty field; when
        // reached through finishActiviy the text has already parsed to 100 or more.
        if (!edittext_location_radius_distance.getText().toString().equalsIgnoreCase("")) {
            optionValue = edittext_location_radius_distance.getText().toString();
        } else {
            optionValue = "0";
        }

        advanceOption2.optionValue = optionValue;

        // removeIf drops every entry with either name before the new pair is appended, leaving one
        // of each at the end of the list.
        mEmployerOptions.removeIf(advanceOption -> advanceOption.optionName.equals("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION"));
        mEmployerOptions.removeIf(advanceOption -> advanceOption.optionName.equals("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION"));
        mEmployerOptions.add(advanceOption1);
        mEmployerOptions.add(advanceOption2);
    }

    /**
     * Removes only the first entry with each name, comparing names while ignoring case.
     */
    private void removeOldOption() {
        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION")) {
                mEmployerOptions.remove(i);
                break;
            }
        }

        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION")) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }

    /**
     * true enables the radius title, description and field; false disables all three.
     */
    public void allDisable(boolean isChecked) {
        if (isChecked == true) {
            textview_location_radius_distance_title.setEnabled(true);
            textview_location_radius_distance_description.setEnabled(true);
            edittext_location_radius_distance.setEnabled(true);
        } else {
            textview_location_radius_distance_title.setEnabled(false);
            textview_location_radius_distance_description.setEnabled(false);
            edittext_location_radius_distance.setEnabled(false);
        }
    }

    public void bindEmployerOptions() {
        if (mEmployerOptions.size() > 0) {
            for (EmployerOption option : mEmployerOptions) {
                String optionValue = "";

                if (option.optionValue != null) {
                    optionValue = option.optionValue.trim();
                }

                Helper.logInfo("option.optionName: " + option.optionName + ", option.optionValue: " + optionValue);
                // The restrict flag counts as on only for exactly "1" or "true"; an empty, null or
                // any other value turns the switch off and disables the radius views.
                switch (option.optionName) {
                    case "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION":
                        if (!optionValue.equalsIgnoreCase("")) {
                            if (optionValue.equals("1") || optionValue.equals("true")) {
                                switch_enable_restrict_location.setChecked(true);
                                allDisable(true);
                            } else {
                                switch_enable_restrict_location.setChecked(false);
                                allDisable(false);
                            }
                        } else {
                            switch_enable_restrict_location.setChecked(false);
                            allDisable(false);
                        }
                        break;

                    case "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION":
                        // A non-empty distance is shown as it is; an empty one leaves the field
                        // unchanged.
                        if (!optionValue.equalsIgnoreCase("")) {
                            edittext_location_radius_distance.setText(optionValue);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
