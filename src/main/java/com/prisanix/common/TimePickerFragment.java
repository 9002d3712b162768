/*
 * A framework DialogFragment registered as a time-set listener; onCreateDialog reads the current
 * hour of day and minute from the default Calendar but returns null, and onTimeSet ignores its
 * arguments.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // No dialog is created
        return null;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {}
}
