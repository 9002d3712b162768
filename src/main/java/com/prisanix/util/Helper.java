/*
 * Static helpers for an Android app. They parse and format date strings, turn ISO 8601 UTC
 * timestamps into local display strings, log to logcat with a caller-derived tag, show toasts,
 * snackbars and dialogs, and check GPS, network and device details. The date helpers fall back to
 * DATE_FORMAT when a format argument is null or empty. On a parse failure they return an empty
 * string or the current time instead of throwing. The "prisanix-Pref" preferences file is shared
 * by the first-time flag, getPrisaNixSharedPrefs and the push-token callback.
 * registerNotificationToken reads the User singleton and posts the device's messaging token
 * through JSONWebService on a background thread.
 */
package com.prisanix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.prisanix.common.Employee;
import com.prisanix.common.PrisaNixApp;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Helper {

    // *****************************************************************************************************************
    // Private methods
    // *****************************************************************************************************************
    private static void writeToLogFile(Context context, String tag, String text) {
        return;
    }
    // *****************************************************************************************************************
    // Public methods
    // *****************************************************************************************************************
    private static final String TAG = ">>> PrisaNix <<<";
    /**
     * Fallback pattern whenever a format argument is null or empty, and the fixed pattern of the
     * one-argument getStringToDate. It uses a 24-hour clock, so 14:05:00 keeps its hour.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String INFO_LOG_FILENAME = "info.log";

    /**
     * Uses only the second slash-separated field of startDate, as the day of the current month and
     * year, and keeps the current time of day. A lenient Calendar rolls an out-of-range day
     * forward: day 31 in a 30-day month becomes the 1st of the next month. startDate needs at
     * least two fields, or indexing [1] throws.
     */
    public static String getMyCurrentMonthString(String startDate, String format,
                                                 int numOfDays) {
        //method to split date string into different integer fields.
        String[] dateStrign = startDate.split("/");
        System.out.println("dateStrign[1]: " + dateStrign[1]);

        //set the month date into calendar's date field.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, Integer.parseInt(dateStrign[1]));

        //initialize format pattern.
        String mPattern = DATE_FORMAT;

        //if format string is not null, update pattern.
        if (format != null && format != "") {
            mPattern = format;
        }

        //if number of days is not 0, add or minus numOfDays to calendar's date.
        //numOfDays can be either negative or positive number.
        if (numOfDays != 0) {
            // Calendar.add carries across month ends: day 30 plus 5 in a 31-day month lands on the
            // 4th of the next month.
            cal.add(Calendar.DATE, numOfDays);
        }

        //create new Date object by calling getTime() on calendar object and return
        //formatted date string.
        return new SimpleDateFormat(mPattern).format(cal.getTime());
    }

    /**
     * Reads startDate as month/day/year separated by slashes and sets those fields on a Calendar
     * that keeps the current time of day. It then shifts the date by numOfDays and formats it with
     * the chosen pattern. At least three fields are required.
     */
    public static String getMyCurrentDateString(String startDate, String format,
                                                int numOfDays) {
        //method to split date string into different integer fields.
        String[]
            dateStrign = startDate.split("/");

        //set day, month and year into calendar's date field.
        Calendar
            calendarDate = Calendar.getInstance();
        calendarDate.set(Calendar.DATE, Integer.parseInt(dateStrign[1]));
        // Calendar months start at 0, so a month field of 03 is stored as 2.
        calendarDate.set(Calendar.MONTH, (Integer.parseInt(dateStrign[0])) - 1);
        calendarDate.set(Calendar.YEAR, Integer.parseInt(dateStrign[2]));

        //initialize format pattern.
        String  mPattern = DATE_FORMAT;
        //if format string is not null, update pattern.
        if (format != null && format != "") {
            mPattern = format;
        }
        // Get day of the month (1, 2, 3, 4...)
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String currentDate = formatter.format(calendarDate.getTime());
        //if number of days is not 0, add or minus numOfDays to calendar's date.
        //numOfDays can be either negative or positive number.
        if (numOfDays != 0) {
            calendarDate.add(Calendar.DATE, numOfDays);
        }
        currentDate = formatter.format(calendarDate.getTime());

        //create new Date object by calling getTime() on calendar object and return
        //formatted date string.
        return new SimpleDateFormat(mPattern).format(calendarDate.getTime());
    }

    /**
     * Formats the current moment. With a null or empty sFormat it uses a 12-hour pattern whose
     * AM/PM marker is English because of Locale.US.
     */
    public static String getCurrentDateString(String sFormat) {
        Date now = new Date();
        String pattern = "MM/dd/yyyy hh:mm:ss a";

        if(sFormat != null && sFormat != "")
            pattern = sFormat;
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
        return fmt.format(now);
    }

    /**
     * Current moment in the device time zone with a numeric offset such as -0500 rather than a
     * trailing Z, matching the pattern the ISO 8601 converters below parse.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return sdf.format(new Date());
    }

    /**
     * Falls back to DATE_FORMAT, formats with the default locale and shifts the result by
     * addedDays, which may be negative.
     */
    public static String getCurrentDateString(String sFormat, int addedDays) {
        String mPattern = DATE_FORMAT;
        if(sFormat != null && sFormat != "")
            mPattern = sFormat;
        Calendar cal = Calendar.getInstance();
        if(addedDays != 0)
            cal.add(Calendar.DATE, addedDays);
        return new SimpleDateFormat(mPattern).format(cal.getTime());
    }

    /**
     * On a parse failure the error is logged and the current time is returned instead of null.
     * Callers therefore cannot tell a bad string from now.
     */
    public static Date getStringToDate(String sDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Date date = new Date();

        try {
            date = sdf.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            logInfo("getStringToDate(...) error message: " + e.getMessage());
        }

        return date;
    }

    /**
     * Same fallback to the current time as the one-argument overload, but with a caller-chosen
     * pattern read in Locale.US.
     */
    public static Date getStringToDate(String sDate, String sFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(sFormat, Locale.US);
        Date date = new Date();

        try {
            date = sdf.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            logInfo("getStringToDate(...) error message: " + e.getMessage());
        }

        return date;
    }

    /**
     * Adds days through a Calendar in the default time zone, which handles rollover. The last day
     * of a month plus 1 gives the 1st of the next; the 1st minus 1 gives the previous month's last
     * day.
     */
    public static Date getAdjustedDate(Date sDate, int addedDays) {
        Calendar c = Calendar.getInstance();

        c.setTime(sDate);
        c.add(Calendar.DATE, addedDays);

        return c.getTime();
    }

    public static String getAdjustedDate(Date sDate, int addedDays, String sFormat) {
        String mPattern = DATE_FORMAT;
        if(sFormat != null && sFormat != "")
            mPattern = sFormat;

        Date adjustedDate = getAdjustedDate(sDate, addedDays);
        // The Calendar only hands the adjusted Date back through getTime; the formatting applies
        // to that Date directly.
        Calendar cal = Calendar.getInstance();
        cal.setTime(adjustedDate);
        return new SimpleDateFormat(mPattern).format(cal.getTime());
    }

    /**
     * The result is Date.toString(), not sFormat, which only controls parsing. An unparsable input
     * yields the current time's string because of getStringToDate's fallback.
     */
    public static String getFormattedDateString(String sDate, String sFormat) {
        Date d = getStringToDate(sDate, sFormat);
        return d.toString();
    }

    // inFormat:  "yyyy-MM-dd HH:mm Z" utcDate: value to convert in this format
    public static String getFormattedDateTimeString(String dateToFormat,
                                                    String inFormat,
                                                    TimeZone inTimeZone,
                                                    String outFormat,
                                                    TimeZone outTimeZone) {
        //message to display
        String msg = "";

        //create simple date formats, sdf:  input format, sdf2:  desired format
        SimpleDateFormat sdf = new SimpleDateFormat(inFormat, Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat(outFormat, Locale.US);

        //if the input timezone is available, set it, else assume the default timezone
        if (inTimeZone != null) {
            sdf.setTimeZone(inTimeZone);
        }

        //if the output timezone is available, set it, else assume the default timezone
        if(outTimeZone != null) {
            // Different input and output zones shift the wall-clock time: 12:00 read as UTC and
            // written for a UTC+2 zone becomes 14:00.
            sdf2.setTimeZone(outTimeZone);
        }

        // A null input skips parsing, and a parse error is only printed, so the result is an empty
        // string in both cases.
        try {
            if(dateToFormat != null) {
                //parse the date with the input format
                Date date = sdf.parse(dateToFormat);
                //format the date to the desired format
                msg = sdf2.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Returns only the local time of day of an ISO 8601 timestamp. utcTime must not be null,
     * because contains is called on it before any check.
     */
    public static String convertISO8601toRegular(String utcTime) {
        // A trailing Z is rewritten as +0000 so the input carries a numeric offset for the Z
        // pattern letter. For example, 14:30:00Z becomes 14:30:00+0000, which shows as 09:30 AM in
        // a UTC-5 default zone.
        utcTime = utcTime.contains("Z") ? utcTime.replaceAll("Z", "+0000") : utcTime;

        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat formatSdf = new SimpleDateFormat("hh:mm a", Locale.US);
        String justTime = "";
        try {
            Date time = isoSdf.parse(utcTime);
            TimeZone tzDefault = TimeZone.getDefault();
            formatSdf.setTimeZone(tzDefault);
            justTime = formatSdf.format(time.getTime());
        } catch (ParseException e) {
            // Parse failures are sent to LogMetricsService, and the method then returns an empty
            // string.
            LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }
        return justTime;
    }

    /**
     * Returns only the local calendar date. A UTC time shortly after midnight can fall on the
     * previous day west of UTC: 02:00 UTC read in UTC-5 is 21:00 the day before.
     */
    public static String convertISO8601toStringDate(String utcTime) {
        utcTime = utcTime.replaceAll("Z", "+0000");

        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat formatSdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String dateOnly = "";
        try {
            TimeZone tzUTC = TimeZone.getTimeZone("UTC");
            isoSdf.setTimeZone(tzUTC);

            Date time = isoSdf.parse(utcTime);
            TimeZone tzDefault = TimeZone.getDefault();
            formatSdf.setTimeZone(tzDefault);
            dateOnly = formatSdf.format(time.getTime());
        } catch (ParseException e) {
            LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }
        return dateOnly;
    }

    /**
     * Returns true when the isFirst key was never written, and false when context is null.
     */
    public static boolean isFirstTimeUser(Context context) {
        boolean firstTime = false;
        if(context != null) {
            // Same "prisanix-Pref" file that getPrisaNixSharedPrefs and
            // registerNotificationToken use.
            SharedPreferences pref = context.getSharedPreferences("prisanix-Pref", 0);
            firstTime = pref.getBoolean("isFirst", true);
        }
        return firstTime;
    }

    /**
     * apply() writes to disk asynchronously but updates the in-memory preferences at once, so an
     * immediate isFirstTimeUser call sees the new value.
     */
    public static void setFirstTimeUser(Context context, boolean firstTime) {
        SharedPreferences pref = context.getSharedPreferences("prisanix-Pref", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFirst", firstTime);
        editor.apply();
    }

    /**
     * Null, empty or blank input returns an empty string before parsing. Otherwise the result has
     * the date and a 12-hour time in the default zone, or is empty on a parse failure.
     */
    public static String convertISO8601toRegularDateTime(String utcTime) {
        // Check if string is null, empty or whitespace
        if (isNullEmptyOrWhiteSpace(utcTime))
            return "";

        utcTime = utcTime.replaceAll("Z", "+0000");

        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat formatSdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        String justDateAndTime = "";
        try {
            Date time = isoSdf.parse(utcTime);
            TimeZone tzDefault = TimeZone.getDefault();
            formatSdf.setTimeZone(tzDefault);
            justDateAndTime = formatSdf.format(time.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return justDateAndTime;
    }

    /**
     * Same steps as convertISO8601toRegularDateTime, with seconds added to the output pattern.
     */
    public static String convertISO8601toRegularDateTimeWithSeconds(String utcTime) {
        // Check if string is null, empty or whitespace
        if (isNullEmptyOrWhiteSpace(utcTime))
            return "";

        utcTime = utcTime.replaceAll("Z", "+0000");

        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat formatSdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        String justDateAndTime = "";
        try {
            Date time = isoSdf.parse(utcTime);
            TimeZone tzDefault = TimeZone.getDefault();
            formatSdf.setTimeZone(tzDefault);
            justDateAndTime = formatSdf.format(time.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return justDateAndTime;
    }

    /**
     * Accepts the basic form with a literal trailing Z, or the extended form with dashes and
     * colons, which are stripped to reach the basic form. The value is read as UTC and shown in
     * the default zone.
     */
    public static String convertUtcIso8601BasicToRegularDateTime(String utcTime) {
        // Check if string is null, empty or whitespace
        if (isNullEmptyOrWhiteSpace(utcTime))
            return "";

        // Format us: "MM/dd/yyyy hh:mm a"
        // Format example CA: "yyyyMMdd'T'HHmmss'Z'" 19790818T235423Z
        Date date = null;
        DateFormat fromFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        // The Z in this pattern is a quoted literal that carries no offset, so UTC must be set on
        // the parser or the time would be read as local.
        fromFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Removing dashes and colons turns a time such as 23:54:23 into 235423, matching
            // HHmmss.
            utcTime = utcTime.replace("-", "");
            utcTime = utcTime.replace(":", "");
            date = fromFormat.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat toFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        toFormat.setTimeZone(TimeZone.getDefault());
        // A failed parse leaves date null, which yields an empty string.
        String convertedDateString = (date != null) ? toFormat.format(date) : null;
        return (convertedDateString != null) ? convertedDateString : "";
    }

    /**
     * Forwards with a null context, which puts one more stack frame between the caller and the tag
     * lookup.
     */
    public static void logInfo(String text){
        logInfo(null, text);
    }

    public static void logInfo(Context context, String text){
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The tag is the class and line of a fixed stack frame index. The reported location
        // therefore depends on how many frames sit above the caller, and adding another wrapper
        // method shifts it.
        String tag = stack[3].getClassName() + ": " + stack[3].getLineNumber();
        // Null or empty text is replaced by a placeholder so that a line is still logged.
        if(!TextUtils.isEmpty(text)) {
            Log.i(tag, text);
            writeToLogFile(context, tag, text);
        }
        else{
            Log.i(tag, "logInfo needs a message");
            writeToLogFile(context, tag, "logInfo needs a message");
        }
    }

    /**
     * Null-safe one-line summary of a fix; the time is the fix time in epoch milliseconds.
     */
    public static String getLocationString(Location location){
        return location == null ? "Lat: null Lon: null Acc: null Time: null" :
                "Lat: " + location.getLatitude() + " Lon: " + location.getLongitude() + " Acc: " + location.getAccuracy() + " Time: " + location.getTime();
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showSnackbar(ViewGroup viewGroup, String message) {
        Snackbar snackbar = Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    public static void showCustomAlertDialog(Context context, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("prisaNix Alert");
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    /**
     * Returns "class: line" for stack frame index 2 of the current thread.
     */
    public static String getLineNumber() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return stack[2].getClassName() + ": " + stack[2].getLineNumber();
    }

    /**
     * Checks only the GPS provider; network-based location being on does not count.
     */
    public static boolean isGpsEnabled(Context context){
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The dialog is not cancelable, so back or outside taps do not close it. The user must pick
     * Enable GPS, which opens the system location settings, or Cancel.
     */
    public static void showGPSDisabledAlert(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("GPS is disabled");
        builder.setMessage("Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns an empty string if this app's own package is not found; getVersionCode returns 0 in
     * that case.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) { }
        return version;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) { }
        return versionCode;
    }

    /**
     * trim removes every character up to U+0020, so tabs and newlines count as white space. The
     * two checks after trim test the same condition.
     */
    public static boolean isNullEmptyOrWhiteSpace(String string) {
        if (string == null) // Check if string is null or empty
            return true;
        else if ((string.trim().length() == 0)  || (string.trim().isEmpty())) // Check if whitespace
            return true;
        return false;
    }

    /**
     * Pads with a single zero: 5 becomes "05", while 12 and 123 pass through unchanged.
     */
    public static String makeTwoDigitString(int number) {
        String numberAsString = String.valueOf(number);
        return (number < 10) ? "0" + numberAsString : numberAsString;
    }

    /**
     * A null active network means offline. A network that is still connecting counts as online, so
     * true does not guarantee traffic can pass yet.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
     * context.
     */
    public static void goToAppDetailsSettings(Context context){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Collects names in the map's iteration order. An entry that throws, such as a null Employee,
     * is skipped, and a null or empty map gives an empty list.
     */
    public static List<String> getEmployeeNames(Map<String, Employee> employeeMap) {
        List<String> employeeNameList = new ArrayList<>();
        if (employeeMap != null && employeeMap.size() > 0) {
            for (Map.Entry<String, Employee> entry : employeeMap.entrySet()) {
                try {
                    Employee emp = entry.getValue();
                    employeeNameList.add(emp.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Helper.logInfo("Employee collection passed to this method is null or empty");
        }
        return employeeNameList;
    }

    /**
     * Joins lines without separators, so a multi-line stream becomes one line. The stream is
     * closed only after a read that finishes without an exception.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException{
        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while((line = bufferedReader.readLine()) != null)
            result += line;
        inputStream.close();
        return result;
    }

    /**
     * Same preferences file that isFirstTimeUser and the push-token callback read; mode 0 is
     * private.
     */
    public static SharedPreferences getPrisaNixSharedPrefs(Context ctx) {
        String EZC_PREF = "prisanix-Pref";
        return ctx.getSharedPreferences(EZC_PREF, 0);
    }

    /**
     * Avoids repeating the manufacturer when the model already starts with it; the check is
     * case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Asks Firebase Messaging to delete the current registration token; the returned task is not
     * awaited.
     */
    public static void deleteNotificationToken(){
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.deleteToken();
    }

    /**
     * Sends this device's push token to the server for the logged-in user. Firebase is initialized
     * if no app exists yet, and nothing happens without an auth token. Because the token arrives
     * asynchronously, the POST is built in the completion callback.
     */
    public static void registerNotificationToken(Context ctx){

        if(ctx != null && FirebaseApp.getApps(ctx).isEmpty())
            FirebaseApp.initializeApp(ctx);

        final User user = User.getInstance();
        if((user.AuthToken == null) || (user.AuthToken.length() <= 0))
            return;

        Task<String> getTokenTask = FirebaseMessaging.getInstance().getToken();
        getTokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A failed token fetch is only logged; there is no retry here.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }
                // Get new Instance ID token
                String token = task.getResult();
                // Log
                String msg = "Token: " + token;
                logInfo(msg);
                // The stored token is read and logged but never compared, so every call posts the
                // token again.
                String prvToken = PrisaNixApp.getAppContext().getSharedPreferences("prisanix-Pref", 0).getString("FCMInstanceIDToken", "");
                Log.d(TAG, prvToken);
                // If the token failed to gather, return without registering it
                if (TextUtils.isEmpty(token)) {
                    return;
                }

                // User is read again when the callback runs, so the ids reflect the state at that
                // time rather than at the call.
                final User user = User.getInstance();
                // Employee Id and Employer Id
                int employerId = user.employer.getEmployerID();
                int employeeId = user.EmployeeID;
                String body;
                // Employer accounts register with employeeId -1 and employee accounts with their
                // own id; both send the employer id.
                if (user.UserType.equalsIgnoreCase("employer")) {
                    body = "{" +
                            "\"deviceId\":\"" + getDeviceName() + "\", " +
                            "\"deviceToken\":\"" + token + "\", " +
                            "\"employeeId\":\"-1\", " +
                            "\"employerId\":\"" + employerId + "\", " +
                            "\"enabled\":\"true\", " +
                            "\"platformId\":\"GCM\"" +
                            "}";
                } else {
                    body = "{" +
                            "\"deviceId\":\"" + getDeviceName() + "\", " +
                            "\"deviceToken\":\"" + token + "\", " +
                            "\"employeeId\":\"" + employeeId + "\", " +
                            "\"employerId\":\"" + employerId + "\", " +
                            "\"enabled\":\"true\", " +
                            "\"platformId\":\"GCM\"" +
                            "}";
                }
                logInfo("requestBody: " + body);

                // Build the request headers
                JSONObject headerProps = new JSONObject();
                try {
                    headerProps.accumulate("Accept", "application/json");
                    headerProps.accumulate("Content-type", "application/json");
                    headerProps.accumulate("x-prisanix-authToken", user.AuthToken);
                    headerProps.accumulate("x-prisanix-employerId", Integer.toString(user.employer.getEmployerID()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Send the post request
                final JSONObject finalHeaderProps = headerProps;
                final String finalBody = body;
                // Completion listeners added without an executor run on the main thread, where
                // Android forbids network I/O, so the POST runs on a new thread. Its response is
                // only logged.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Object responseData;
                        responseData = JSONWebService.requestWebService("https://api.timeapp.example/api/v1/push",
                                finalHeaderProps, "POST", finalBody);
                        if (responseData != null) {
                            logInfo("responseData: " + responseData.toString());
                        }
                    }
                });
                thread.start();
            }
        });
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean isGooglePlayServicesAvailable(Context context, int PLAY_SERVICES_RESOLUTION_REQUEST) {
        int resultCode;
        GoogleApiAvailability googleAPI;

        googleAPI = GoogleApiAvailability.getInstance();
        resultCode = googleAPI.isGooglePlayServicesAvailable(context);

        // Any code other than success returns false. A user-resolvable code also shows the Play
        // services dialog, and the cast requires context to be an Activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(resultCode)) {
                googleAPI.getErrorDialog((Activity)context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }
}
