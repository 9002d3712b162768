/*
 * Turns a schedule response string into an EmployeeSchedule. Each of the three arrays is converted
 * element by element with Gson into Shift, ScheduleLocation and Timeoff lists, and the scalar
 * fields and nextShift are set on the result. Any JSONException, such as a missing key, is logged
 * and yields null.
 */
package com.prisanix.common;

import com.prisanix.util.Helper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleJSONParser {
    public static EmployeeSchedule parseFeed(String content) {
        Helper.logInfo(content);

		try {
			// All of schedules, scheduleLocations, timeOffs, startDate, endDate,
			// totalTimeForPeriod and nextShift must be present with the right kind; getJSONArray
			// and getString throw otherwise, so the whole parse returns null.
			JSONObject ob = new JSONObject(content);
			JSONArray schedulesArray = ob.getJSONArray("schedules");
			JSONArray scheduleLocationsArray = ob.getJSONArray("scheduleLocations");
			JSONArray timeOffArray = ob.getJSONArray("timeOffs");
			
			List<Shift> schedules = new ArrayList<>();
			List<ScheduleLocation> scheduleLocations = new ArrayList<>();
			List<Timeoff> timeOffs = new ArrayList<>();

			for (int i = 0; i < schedulesArray.length(); i++) {
                // getString on an object element gives its JSON text, which Gson maps onto the
                // target class.
                schedules.add(new Gson().fromJson(schedulesArray.getString(i), Shift.class));
			}

			for (int i = 0; i < scheduleLocationsArray.length(); i++) {
                scheduleLocations.add(new Gson().fromJson(scheduleLocationsArray.getString(i), ScheduleLocation.class));
			}
			
			for (int i = 0; i < timeOffArray.length(); i++) {
                timeOffs.add(new Gson().fromJson(timeOffArray.getString(i), Timeoff.class));
			}

			// setting values to EmployeeSchedule object 
			EmployeeSchedule schedule = new EmployeeSchedule();
			schedule.setStartDate(ob.getString("startDate"));
			schedule.setEndDate(ob.getString("endDate"));
			schedule.setShifts(schedules);
			schedule.setTotalTimeForPeriod(ob.getString("totalTimeForPeriod"));
			// nextShift is read as a string and parsed by Gson in the same way as the array
			// elements.
			schedule.setNextShift(new Gson().fromJson(ob.getString("nextShift"), Shift.class));
			schedule.setScheduleLocations(scheduleLocations);
			schedule.setTimeoffs(timeOffs);
			
			return schedule;
		} catch (JSONException e) {
            LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n"
                    + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
			e.printStackTrace();
        }
        return null;
    }
}
