/*
 * Edits the three auto-break employer options on a screen with one switch and two number fields,
 * and hands the changed option list back to the caller. onCreate reads the list from the intent
 * extra list and fills the form; without that extra the screen closes at once. Turning the switch
 * on goes through a consent bottom sheet, and turning it off disables the fields. Save and the Up
 * arrow both call finishActiviy. It refuses a duration above 30; otherwise it rewrites the three
 * options in the list and returns the list as RESULT_OK under the same extra name.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.util.List;

public class AutoBreakActivity extends AppCompatActivity {
    Switch switch_enable_auto_breaks;
    TextView textview_break_hours_title;
    TextView textview_break_hours_description;
    TextView textview_auto_break_duration_title;
    TextView textview_auto_break_duration_description;
    EditText edittext_beak_added;
    EditText edittext_auto_break_duration;

    /**
     * Option list received from the caller, edited in place and sent back in the result.
     */
    List<EmployerOption> mEmployerOptions;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_break);
        init();
        setTitle("Auto Breaks");
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Cast from the intent's Serializable extra; the result puts the same list back under the
        // same key.
        mEmployerOptions = (List<EmployerOption>)getIntent().getSerializableExtra("list");
        // The form is filled before the switch listener is attached below, so setting the saved
        // state does not open the consent sheet.
        if(mEmployerOptions!=null){
            bindEmployerOptions();
        }else{
            finish();
        }

        // Turning the switch on shows the consent sheet; turning it off disables the fields
        // through the unchecked branch. Declining in the sheet unchecks the switch, which calls
        // this listener again.
        switch_enable_auto_breaks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean open) {
                if(switch_enable_auto_breaks.isChecked()){
                    showBottomSheetDialog();
                }else{
                    allDisable(open);
                }
            }
        });
    }
    private void init(){
        switch_enable_auto_breaks = (Switch)findViewById(R.id.switch_enable_auto_breaks);
        textview_break_hours_title = (TextView)findViewById(R.id.textview_break_hours_title);
        textview_break_hours_description = (TextView)findViewById(R.id.textview_break_hours_description);
        textview_auto_break_duration_title = (TextView)findViewById(R.id.textview_auto_break_duration_title);
        textview_auto_break_duration_description = (TextView)findViewById(R.id.textview_auto_break_duration_description);
        edittext_beak_added = (EditText)findViewById(R.id.edittext_beak_added);
        edittext_auto_break_duration = (EditText)findViewById(R.id.edittext_auto_break_duration);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item id 1 is the id onOptionsItemSelected matches to start a save.
        MenuItem save = menu.add(0, 1, 0, "Save");
        save.setIcon(R.drawable.ic_action_save);
        save.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The Up arrow also saves, through the same validation as the Save item. A refused
            // duration keeps the screen open.
            case android.R.id.home:
                finishActiviy();
                return true;
            case 1:
                attemptSave();
                return true;
            default:
                return false;
        }
    }

    private void attemptSave(){
        finishActiviy();
    }
    /**
     * Validates the duration and, if it passes, writes the form into the options and finishes with
     * RESULT_OK. An empty field counts as 0. For example, 45 is above 30, so the error dialog
     * shows and nothing is saved or returned; 30 passes.
     */
    public void finishActiviy(){
        String duration = edittext_auto_break_duration.getText().toString();
        int number = duration.isEmpty() ? 0 : Integer.parseInt(duration);
        if(number>30){
            final Dialog dialog = new Dialog(AutoBreakActivity.this);
            dialog.setContentView(R.layout.error_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView ok=dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
        else {
        updateEmployerOptions();
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK, intent);
        finish();
    }
    }

    /*replace the auto break options with the current form values*/
    public void updateEmployerOptions(){
            // Each option is a new object built from the form. The switch becomes 1 or 0, and an
            // empty field becomes 0, so none of the three values is stored empty.
            EmployerOption autoBreaks = new EmployerOption();
            autoBreaks.optionName = EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS;
            //true= 1 and false= 0
            autoBreaks.optionValue = switch_enable_auto_breaks.isChecked()?"1":"0";

            EmployerOption autoBreakHours = new EmployerOption();
            autoBreakHours.optionName = EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION;
            if(!edittext_beak_added.getText().toString().equalsIgnoreCase("")){
                autoBreakHours.optionValue =edittext_beak_added.getText().toString();
            }else{
                autoBreakHours.optionValue ="0";
            }


            EmployerOption autoBreakMinutes = new EmployerOption();
            autoBreakMinutes.optionName = EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION;
            if(!edittext_auto_break_duration .getText().toString().equalsIgnoreCase("")){
                autoBreakMinutes.optionValue = edittext_auto_break_duration.getText().toString();
            }else{
                autoBreakMinutes.optionValue ="0";
            }

            // removeIf drops every entry with each name, duplicates included, before the new ones
            // are appended, so the list ends with exactly one of each. For example, [A,
            // ALLOW_AUTOMATIC_BREAKS, B] becomes [A, B, ALLOW_AUTOMATIC_BREAKS,
            // AUTO_BREAK_WORK_HOURS_OPTION, AUTO_BREAK_WORK_MINUTES_OPTION].
            mEmployerOptions.removeIf(opt -> opt.optionName.equals(EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS) );
            mEmployerOptions.removeIf(opt -> opt.optionName.equals(EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION) );
            mEmployerOptions.removeIf(opt -> opt.optionName.equals(EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION) );

            mEmployerOptions.add(autoBreaks);
            mEmployerOptions.add(autoBreakHours);
            mEmployerOptions.add(autoBreakMinutes);
    }
    private void removeOldOption(){
        for(int i=0;i<mEmployerOptions.size();i++){
            if(mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for(int i=0;i<mEmployerOptions.size();i++){
            if(mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for(int i=0;i<mEmployerOptions.size();i++){
            if(mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }

    /**
     * Sets the enabled state of all six title, description and input views to value: true enables
     * them, false disables them.
     */
    public void allDisable(boolean value){
        textview_break_hours_title.setEnabled(value);
        textview_break_hours_description.setEnabled(value);
        edittext_beak_added.setEnabled(value);
        textview_auto_break_duration_title.setEnabled(value);
        textview_auto_break_duration_description.setEnabled(value);
        edittext_auto_break_duration.setEnabled(value);
    }

    /*load data at first time*/
    public void bindEmployerOptions(){
        // Each option is matched by name, and names outside the three auto-break keys are ignored.
        // A null value is treated as empty, and values are trimmed before matching.
        if(mEmployerOptions.size()>0){
            for(EmployerOption option: mEmployerOptions){
                String value="";
                if(option.optionValue!=null) {
                  value = option.optionValue.trim();
                }
                Helper.logInfo("option.optionName: "+option.optionName+", option.optionValue: "+value);
                switch (option.optionName){
                    case EmployerOptionConstants.ALLOW_AUTOMATIC_BREAKS:
                        if(!value.equalsIgnoreCase("")) {
                            //true= 1 and false= 0
                            if(value.equals("1") || value.equals("true")){
                                switch_enable_auto_breaks.setChecked(true);
                                allDisable(true);
                            }else{
                                switch_enable_auto_breaks.setChecked(false);
                                allDisable(false);
                            }

                        }else{
                            switch_enable_auto_breaks.setChecked(false);
                            allDisable(false);
                        }
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_HOURS_OPTION:
                        if(!value.equalsIgnoreCase("")) {
                            edittext_beak_added.setText(value);
                        }
                        break;
                    case EmployerOptionConstants.AUTO_BREAK_WORK_MINUTES_OPTION:
                        if(!value.equalsIgnoreCase("")) {
                            edittext_auto_break_duration.setText(value);
                        }
                        break;

                }

            }
        }


    }

    /**
     * The sheet cannot be cancelled by back or by an outside tap, so the user must pick agree or
     * decline. Agree keeps the switch on and enables the fields. Decline turns the switch off,
     * which also fires the switch listener.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
        TextView txvAgree   = bottomSheetDialog.findViewById(R.id.agree);
        TextView txvDecline = bottomSheetDialog.findViewById(R.id.decline);

        txvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The switch is already on here, so this setChecked does not fire the listener
                // again.
                switch_enable_auto_breaks.setChecked(true);
                allDisable(true);
            }
        });
        txvDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                switch_enable_auto_breaks.setChecked(false);
                allDisable(false);
            }
        });

        bottomSheetDialog.setDismissWithAnimation(true);
        bottomSheetDialog.show();
    }





    /**
     * Option names as they appear in EmployerOption.optionName. This screen reads and writes the
     * three auto-break keys.
     */
    public static class EmployerOptionConstants{
        public static final String RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION  = "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION";
        public static final String RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION   = "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION";
        public static final String ALLOW_AUTOMATIC_BREAKS                                = "ALLOW_AUTOMATIC_BREAKS";
        public static final String AUTO_BREAK_WORK_HOURS_OPTION                          = "AUTO_BREAK_WORK_HOURS_OPTION";
        public static final String AUTO_BREAK_WORK_MINUTES_OPTION                        = "AUTO_BREAK_WORK_MINUTES_OPTION";
    }
}
