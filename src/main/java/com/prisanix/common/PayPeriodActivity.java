/*
 * Lets the user pick a pay period and a last closing date, stored as two employer options in the
 * list passed through the "list" intent extra. bindEmployerOptions loads the stored values into
 * the spinner and date label, and the date picker converts a chosen day into a UTC timestamp kept
 * in lastClosingDate. onItemSelected records the spinner choice and redraws the label from
 * lastClosingDate. The Done item calls attemptSave, which checks that a date is set when a period
 * is chosen and then writes both options back. Up navigation returns the list unchanged.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.Helper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PayPeriodActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Context mContext;
    List<EmployerOption> mEmployerOptions;

    TextView lastClosingDateInfoTextView;
    Spinner payPeriodSpinner;
    /**
     * Spinner positions index this array, and the selected string is stored verbatim as the
     * SELECTED_PAY_PERIOD value, so stored values must match these entries exactly.
     */
    String[] payPeriod = {"NONE", "WEEKLY", "BIWEEKLY", "MONTHLY"};

    /**
     * Defaults to "NONE", which attemptSave accepts without a closing date.
     */
    String mSelectedSpinner="NONE";
    /**
     * Holds the closing date as a UTC timestamp string in "yyyy-MM-dd'T'HH:mm:ss'Z'" form, or the
     * raw stored value from bindEmployerOptions; empty means no date chosen.
     */
    String lastClosingDate = "";

    private int mYear, mMonth, mDay;
    ArrayAdapter adapter;

    public static class EmployerOptionConstants{
        public static final String SELECTED_PAY_PERIOD = "SELECTED_PAY_PERIOD";
        public static final String PAY_PERIOD_LAST_CLOSING_DATE = "PAY_PERIOD_LAST_CLOSING_DATE";
    }

    private void init() {
        lastClosingDateInfoTextView =  (TextView) findViewById(R.id.lastClosingDateInfoTextView);
        payPeriodSpinner = (Spinner) findViewById(R.id.payPeriodSpinner);
    }

    /**
     * On Create Function
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_period);
        init();

        setTitle("Pay Period");
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null list makes onCreate finish below before any option is read.
        mEmployerOptions = (List<EmployerOption>) getIntent().getSerializableExtra("list");
        payPeriodSpinner.setOnItemSelectedListener(this);

        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, payPeriod);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        payPeriodSpinner.setAdapter(adapter);

        lastClosingDateInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, even though the max date set below is one day
                // earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(PayPeriodActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // The label is updated before conversion, so it changes even if
                                // the parsing below fails.
                                lastClosingDateInfoTextView.setText((monthOfYear + 1) + "/"
                                        + dayOfMonth + "/" + year);

                                String easternTime = (monthOfYear + 1) + "/"  + dayOfMonth + "/" + year;
                                // Parsing with the default time zone gives local midnight at the
                                // start of the picked day.
                                SimpleDateFormat easternFormat = new SimpleDateFormat("MM/dd/yyyy");
                                try {
                                    Date easternDate = easternFormat.parse(easternTime);
                                    System.out.println(easternDate);
                                    SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                                    utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    // Formatting and parsing with the same UTC formatter gives
                                    // back the same instant, so utcDate equals easternDate.
                                    Date utcDate = utcFormat.parse(utcFormat.format(easternDate));

                                    SimpleDateFormat request = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    request.setTimeZone(TimeZone.getDefault());
                                    // Formatting and parsing in the default zone again gives local
                                    // midnight of the picked day.
                                    String requestDt = request.format(utcDate);
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(request.parse(requestDt));
                                    // Moves the instant to 23:59:00 local time on the picked day.
                                    cal.set(Calendar.HOUR_OF_DAY, 23);
                                    cal.set(Calendar.MINUTE, 59);
                                    cal.set(Calendar.SECOND, 0);

                                    SimpleDateFormat dateFormatUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                    dateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

                                    // Converts local 23:59 to UTC; for example, in a UTC-5 zone it
                                    // becomes 04:59:00 on the following day, stored as
                                    // "…T04:59:00Z".
                                    lastClosingDate = dateFormatUtc.format(cal.getTime());
                                } catch (ParseException e) {
                                    // On failure lastClosingDate keeps its previous value while
                                    // the label already shows the new day.
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);

                // Set `yesterday` as Max Date in datePickerDialog
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-24*60*60*1000);
                // The max date is now minus 86,400,000 ms, so the latest selectable day is
                // yesterday.
                datePickerDialog.show();
            }
        });

        // Check Employer Options exist
        if (mEmployerOptions != null) {
            bindEmployerOptions();
        } else {
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Records the chosen period string; attemptSave and updateEmployerOptions read it.
        mSelectedSpinner =  payPeriod[position];

        // Recolors the spinner's displayed text with the accent color when the first child is a
        // TextView.
        View view_de = adapterView.getChildAt(0);
        if (view_de instanceof TextView) {
            ((TextView) view_de).setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // The UTC timestamp is parsed as UTC and shown in the default zone, so "…T04:59:00Z" in a
        // UTC-5 zone displays as the picked day.
        SimpleDateFormat isoFormatUTC = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat dateFormatUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {


            // An empty or unparseable lastClosingDate throws ParseException, which is ignored,
            // leaving the label unchanged.
            Date d = dateFormatUtc.parse(lastClosingDate);
            String dataUtc = isoFormatUTC.format(d);

            lastClosingDateInfoTextView.setText(dataUtc);
        } catch (ParseException e) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void bindEmployerOptions() {
        if(mEmployerOptions.size() > 0) {

            for(EmployerOption employerOption : mEmployerOptions) {
                // A null optionValue is treated as an empty string instead of being skipped.
                String value = "";

                // Trim the value to remove spaces and other whitespace characters
                if (employerOption.optionValue != null) {
                    value = employerOption.optionValue.trim();
                }

                Helper.logInfo("option.optionName: " + employerOption.optionName + ", option.optionValue: " + value);

                // Ceck optionName of employerOption to process
                switch (employerOption.optionName) {
                    // getPosition needs an exact, case-sensitive match with a payPeriod entry and
                    // returns -1 otherwise.
                    case EmployerOptionConstants.SELECTED_PAY_PERIOD:
                        //Getting the position of the specific data
                        int position = adapter.getPosition(value);

                        //To Set the Selection to the specific data
                        payPeriodSpinner.setSelection(position);
                        break;
                    case EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE:
                        if(!value.equalsIgnoreCase("")) {
                            SimpleDateFormat isoFormat = new SimpleDateFormat("MM/dd/yyyy"); //Local time zone 
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                            dateFormat.setTimeZone(TimeZone.getDefault());

                            try{
                                // The raw stored value is kept even if the parse below fails, so
                                // saving without picking a new date writes it back unchanged.
                                lastClosingDate = value;
                                // Spaces become '+' before the offset rewrite.
                                String isoValue = value.replace(" ", "+");
                                // A trailing "-HH:MM" offset is replaced, so a value ending
                                // "T23:59-05:00" becomes "T23:59:00Z"; '+' offsets are not
                                // matched.
                                isoValue = isoValue.replaceAll("-\\d{2}:\\d{2}$",":00Z");

                                // The 'Z' here is a literal, so the time is read in the device's
                                // default zone rather than as UTC.
                                Date d = dateFormat.parse(isoValue);
                                String data =  isoFormat.format(d);

                                lastClosingDateInfoTextView.setText(data);

                            }catch (ParseException e){
                                // On failure only the part before "T" is printed; the label keeps
                                // its layout text.
                                System.out.println("convert time: " + value.split("T")[0]);
                            }



                        }
                        break;
                }

            }

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the one handled as Done in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, "Done")
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle option selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns RESULT_OK with the list as received, without applying the widget state.
                finishActiviy(false);
                return true;
            case 1:
                attemptSave();
                return true;
            default:
                return false;
        }

    }

    private void attemptSave() {
        // Reduces to: the period is "NONE", or a closing date is set. For example, WEEKLY with no
        // date shows the toast, while NONE saves with an empty date.
        if ((lastClosingDate.isEmpty() == false && !mSelectedSpinner.equalsIgnoreCase("NONE")) || mSelectedSpinner.equalsIgnoreCase("NONE")) {
            finishActiviy(true);
        } else {
            Toast.makeText(mContext, "Please select last closing date", Toast.LENGTH_SHORT).show();
        }
    }

    public void finishActiviy(Boolean isUpdate){
        // Only the Done path rewrites the options; the list is returned with RESULT_OK either way.
        if(isUpdate) {
            updateEmployerOptions();
        }

        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * updateEmployerOptions
     */
    public void updateEmployerOptions() {

        EmployerOption selectedPayPeriod = new EmployerOption();
        selectedPayPeriod.optionName = EmployerOptionConstants.SELECTED_PAY_PERIOD;
        selectedPayPeriod.optionValue = mSelectedSpinner;

        EmployerOption lastClosingDateOption = new EmployerOption();
        lastClosingDateOption.optionName = EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE;
        // May be an empty string when the period is "NONE" and no date was picked.
        lastClosingDateOption.optionValue = lastClosingDate;

        // Every exact-name match is removed before the two new entries are appended at the end;
        // each optionName must be non-null.
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.SELECTED_PAY_PERIOD));
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE));

        // Add new config data
        mEmployerOptions.add(selectedPayPeriod);
        mEmployerOptions.add(lastClosingDateOption);
    }

    /**
     * Remove Old data
     */
    private void removeOldOption() {
        // Removes only the first case-insensitive match for each name, whereas
        // updateEmployerOptions removes all exact matches.
        for(int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.SELECTED_PAY_PERIOD)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for(int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.PAY_PERIOD_LAST_CLOSING_DATE)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }
}
