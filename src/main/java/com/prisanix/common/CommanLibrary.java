/*
 * Collects static and instance helpers for pay periods, a once-a-day marker, network state, an
 * error dialog and the current user's roles. Pay-period code reads SELECTED_PAY_PERIOD and
 * PAY_PERIOD_LAST_CLOSING_DATE from the prisanix-Pref preferences and writes the current period's
 * bounds under timesheet_begin_date and timesheet_get_end_date. setupPayPeriod writes those bounds
 * as UTC ISO strings, while updateStatDateAccordingToPayPeriod writes MM/dd/yyyy, so
 * isTodayinPayPeriod tries several formats when reading them back. saveDateTime and
 * checkUpdateOfDateSheet share the time value in the separate Date preferences.
 */
package com.prisanix.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommanLibrary {
  /**
   * Taken from the singleton when this object is built; the instance methods read this field
   * rather than calling getInstance again.
   */
  User user= User.getInstance();

  /**
   * Compares only the day of the month, so a stored time on the 5th of one month and now on the
   * 5th of the next count as the same day and return false. With nothing stored the epoch is used,
   * whose day depends on the default time zone.
   */
  public static boolean checkUpdateOfDateSheet(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("Date", Context.MODE_PRIVATE);
    Date prefsDate = new Date(prefs.getLong("time",0));
    Date currentDate = new Date(System.currentTimeMillis());

    Calendar cal = Calendar.getInstance();
    cal.setTime(prefsDate);
    Integer day = cal.get(Calendar.DAY_OF_MONTH);

    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(currentDate);
    Integer iDayCurrent = cal2.get(Calendar.DAY_OF_MONTH);
    return !iDayCurrent.equals(day);
  }

  public static void updateStatDateAccordingToPayPeriod(Context context)
  {
    // Reads a stored closing date written with a literal Z, treating it as UTC.
    SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    sdfOld.setTimeZone(TimeZone.getTimeZone("UTC"));
    final SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy", Locale.US);
    SharedPreferences prefs = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    Calendar cal_begin = Calendar.getInstance();
    Calendar cal_end = Calendar.getInstance();
    String getPeriodValue = prefs.getString("SELECTED_PAY_PERIOD", null);
    Date beginDate = null;
    Date endDate = null;

    // With no period or NONE nothing is written, not even a commit.
    if(getPeriodValue != null && !getPeriodValue.equals("NONE")) {
      if (prefs.getString("SELECTED_PAY_PERIOD", null).equals("MONTHLY")) {
        // MONTHLY spans the first to the last day of the current month, each keeping the current
        // time of day.
        cal_begin.set(Calendar.DAY_OF_MONTH, (Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH)));
        cal_end.set(Calendar.DAY_OF_MONTH, (Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)));
        beginDate = cal_begin.getTime();
        endDate = cal_end.getTime();
      } else {
        String lastClosingDate = prefs.getString("PAY_PERIOD_LAST_CLOSING_DATE", "");

        if (!lastClosingDate.isEmpty()) {
          // Spaces become plus signs before parsing, so a numeric offset written with a space
          // instead of a plus still parses.
          lastClosingDate = lastClosingDate.replace(" ", "+");
          if (lastClosingDate == null || lastClosingDate.equals("null")) {
            return;
          }

          Date lastDate = null;
          try {
            String str = lastClosingDate.replace(" ", "+");
            // A trailing negative offset is rewritten in numeric form and applied. For example,
            // yyyy-MM-ddTHH:mm-05:00 becomes yyyy-MM-ddTHH:mm:00-0500 and is parsed with that offset.
            if (str.matches(".*-\\d{2}:\\d{2}$")) {
              str = str.replaceAll("-(\\d{2}):(\\d{2})$", ":00-$1$2");
              lastDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(str);
            } else {
              lastDate = sdfOld.parse(str);
            }
          } catch (ParseException ignored) {
          }

          // An unparseable date leaves this method without writing either bound.
          if (lastDate == null) {
            return;
          }

          Calendar newCal = Calendar.getInstance();
          newCal.setTime(lastDate);
          newCal.add(Calendar.DATE, 1);

          Date currentDate = new Date();
          Date lastClosingDatePlusOneDay = newCal.getTime();
          // getDifferenceDays adds one, so subtracting it gives whole elapsed days. Closing at
          // midnight UTC with now 14.5 days after the following midnight gives 14 days and 2
          // weeks.
          int numberOfDays = getDifferenceDays(lastClosingDatePlusOneDay, currentDate) - 1;
          int numberOfWeeks = numberOfDays / 7;

          if (prefs.getString("SELECTED_PAY_PERIOD", null).equals("BIWEEKLY")) {
            // Two or more weeks advance the start by whole 14-day blocks: 14 days gives a start 14
            // days after the day after closing and an end 13 days after that.
            if (numberOfWeeks > 1) {
              cal_begin.setTime(newCal.getTime());
              cal_begin.add(Calendar.DATE, (numberOfDays / 14) * 14);
              beginDate = cal_begin.getTime();
              cal_end.setTime(beginDate);
              cal_end.add(Calendar.DATE, 13);
              endDate = cal_end.getTime();
            }
            else {
              // Within the first fortnight the start is the day after closing, or the closing date
              // itself if that lies in the future, and the period runs 14 days inclusive.
              cal_begin = Calendar.getInstance();
              cal_begin.setTime(lastDate);
              if(lastDate.getTime() <= new Date().getTime()) {
                cal_begin.add(Calendar.DAY_OF_YEAR, 1);
              }
              else {
                cal_begin.add(Calendar.DAY_OF_YEAR, 0);
              }
              beginDate = cal_begin.getTime();
              cal_begin.add(Calendar.DAY_OF_YEAR, 13);
              endDate = cal_begin.getTime();
            }
          }
          else if (prefs.getString("SELECTED_PAY_PERIOD", null).equals("WEEKLY")) {
            // A full week or more advances the start by whole weeks; 14 days gives 2 weeks, a
            // start 14 days after the day after closing, and an end 6 days later.
            if (numberOfWeeks > 0) {
              cal_begin.setTime(newCal.getTime());
              cal_begin.add(Calendar.DATE, numberOfWeeks * 7);
              beginDate = cal_begin.getTime();
              cal_end.setTime(beginDate);
              cal_end.add(Calendar.DATE, 6);
              endDate = cal_end.getTime();
            }  else {
              // Before a full week has passed the start is the day after closing unless closing is
              // not yet in the past, and the week runs 7 days inclusive.
              cal_begin = Calendar.getInstance();
              cal_begin.setTime(lastDate);
              if(lastDate.getTime() < new Date().getTime()) {
                cal_begin.add(Calendar.DAY_OF_YEAR, 1);
              }
              else {
                cal_begin.add(Calendar.DAY_OF_YEAR, 0);
              }
              beginDate = cal_begin.getTime();
              cal_begin.add(Calendar.DAY_OF_YEAR, 6);
              endDate = cal_begin.getTime();
            }
          }
        }
      }
      // Any other period type leaves both bounds null, so only the commit runs.
      if (beginDate != null) {
        prefsEditor.putString("timesheet_begin_date", sdf.format(beginDate));
      }
      if (endDate != null) {
        prefsEditor.putString("timesheet_get_end_date", sdf.format(endDate));
      }
      prefsEditor.commit();
    }
  }

  public static void saveDateTime(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("Date", Context.MODE_PRIVATE);
    // Zero means nothing has been stored yet, so the time is always written then.
    long previousDate = prefs.getLong("time", 0);
    boolean isUpdate = true;
    if (previousDate != 0) {
      // Only refresh the stored time while still on the same day
      isUpdate = !checkUpdateOfDateSheet(context);
    }
    // Once the day of month differs from the stored one, the stored time is left as it is.
    if(!isUpdate)
      return;
    Date currentDate = new Date(System.currentTimeMillis()); // or simply new Date();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("time", currentDate.getTime());
    editor.commit();
    editor.apply();
  }

  /**
   * Returns true only when now lies strictly between the stored bounds; an MM/dd/yyyy end date
   * counts through the end of that day. It tries a literal-Z ISO pattern, then a numeric-zone
   * pattern, then MM/dd/yyyy. Values matching none return false.
   */
  public boolean isTodayinPayPeriod(Context context)
  {
    SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    sdfOld.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date currDate = new Date();
    final SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy", Locale.US);
    sdf.format(currDate);
    SharedPreferences getprefs = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
    String begin_date = getprefs.getString("timesheet_begin_date", null);
    String get_end_date = getprefs.getString("timesheet_get_end_date", null);
    Date beginDate,endDate;
    if(begin_date != null && get_end_date != null)
    {
      SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
      sdfIso.setTimeZone(TimeZone.getTimeZone("UTC"));
      try
      {
        beginDate = sdfIso.parse(begin_date);
        endDate = sdfIso.parse(get_end_date);
        // Both ends are exclusive; a parsed range that doesn't contain now falls through to the
        // false at the end rather than trying the other formats.
        if(currDate.after(beginDate) && currDate.before(endDate))
          return true;
      }
      catch (ParseException e1)
      {
        // Numeric offsets such as +0000 are read from the string itself.
        SimpleDateFormat sdfIso2 = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ssZ");
        sdfIso2.setTimeZone(TimeZone.getTimeZone("UTC"));
        try
        {
          beginDate = sdfIso2.parse(begin_date);
          endDate = sdfIso2.parse(get_end_date);
          return currDate.after(beginDate) && currDate.before(endDate);
        }
        catch (ParseException e2)
        {
          try
          {
            // Plain dates are read as midnight in the default time zone, so the begin day counts
            // only after its first instant.
            beginDate = sdf.parse(begin_date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(get_end_date));
            cal.add(Calendar.DATE, 1);
            return currDate.after(beginDate) && currDate.before(cal.getTime());
          }
          catch (ParseException e3)
          {
            return false;
          }
        }
      }
    }
    return false;
  }

  /**
   * A closing date must be stored whenever the period type is set. When the type is missing or
   * NONE, only the begin date is cleared and the end date is left untouched.
   */
  public void setupPayPeriod(Context context, String pay_period, final ShareClickEventListener shareClickEventListener){
    SharedPreferences prefs = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);

    Date beginDate = null;
    Date endDate = null;

    // Kept to detect whether the period start moved, which decides the callback at the end.
    String oldPeriodBeginDate = prefs.getString("timesheet_begin_date", null);

    String getPeriodType = prefs.getString("SELECTED_PAY_PERIOD", null);

    if(getPeriodType == null || getPeriodType.isEmpty() || getPeriodType.equals("NONE")) {
      SharedPreferences.Editor prefsEditor = prefs.edit();
      prefsEditor.putString("timesheet_begin_date","");
      prefsEditor.commit();
      return;
    }

    SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    sdfIso.setTimeZone(TimeZone.getTimeZone("UTC"));

    //Get Last Closing Date
    String lastClosingDateStr = prefs.getString("PAY_PERIOD_LAST_CLOSING_DATE", null);
    lastClosingDateStr = lastClosingDateStr.replace(" ", "+");

    if(!getPeriodType.equals("MONTHLY")){
      Date lastClosingDate;
      try {
        // Only the literal-Z UTC form is accepted here; any other form ends in a RuntimeException.
        lastClosingDate = sdfIso.parse(lastClosingDateStr);
      } catch (ParseException e) {
        throw new RuntimeException(e);
      }
      Date currentDate = new Date();
      Calendar cal = Calendar.getInstance();
      cal.setTime(lastClosingDate);
      cal.add(Calendar.DATE, 1);

      Date lastClosingDatePlusOneDay = cal.getTime();
      int diffInDays = getDifferenceDays (lastClosingDatePlusOneDay, currentDate) - 1;
      // Subtracting getDifferenceDays' +1 gives whole elapsed days, so 6 full elapsed days gives
      // diffInDays 6 and numberOfWeeks 0.
      int numberOfWeeks = diffInDays / 7;

      // The period starts the day after the last closing date unless whole periods have passed since
      beginDate = lastClosingDatePlusOneDay;

      // For WEEKLY, 9 elapsed days gives 1 week, so the period starts 7 days after the day after
      // closing and ends 6 days later. Under 7 days keeps the day after closing as the start.
      if(getPeriodType.equals("WEEKLY")) {

        if (numberOfWeeks > 0) {
          cal = Calendar.getInstance();
          cal.setTime(lastClosingDatePlusOneDay);
          cal.add(Calendar.DATE, numberOfWeeks * 7);
          beginDate = cal.getTime();
          cal.setTime(beginDate);
          cal.add(Calendar.DATE, 6);
          endDate = cal.getTime();
        } else {
          cal = Calendar.getInstance();
          cal.setTime(lastClosingDatePlusOneDay);
          cal.add(Calendar.DATE, 6);
          endDate = cal.getTime();
        }
      } else if(getPeriodType.equals("BIWEEKLY")){

        // Set at begin of a pay period
        if ((numberOfWeeks % 2) != 0)
          numberOfWeeks = numberOfWeeks - 1;

        if (numberOfWeeks > 1) {
          cal = Calendar.getInstance();
          cal.setTime(lastClosingDatePlusOneDay);
          // numberOfWeeks is first rounded down to even. Four weeks then begins 28 days after the
          // day after closing and ends 13 days later.
          cal.add(Calendar.DATE, numberOfWeeks * 7);
          beginDate = cal.getTime();
          cal.setTime(beginDate);
          cal.add(Calendar.DATE, 13);
          endDate = cal.getTime();
        } else {
          cal = Calendar.getInstance();
          cal.setTime(lastClosingDatePlusOneDay);
          cal.add(Calendar.DATE, 13);
          endDate = cal.getTime();
        }
      }
    } else if(getPeriodType.equals("MONTHLY")) {
      Calendar cal_begin = Calendar.getInstance();
      cal_begin.set(Calendar.DAY_OF_MONTH, (Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH)));
      beginDate = cal_begin.getTime();

      Calendar cal_end = Calendar.getInstance();
      cal_end.set(Calendar.DAY_OF_MONTH, (Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)));
      endDate = cal_end.getTime();

      SimpleDateFormat sdfme = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
      Date begindate = null;
      Date Enddate = null;
      begindate = beginDate;
      Enddate = endDate;
      SharedPreferences.Editor prefsEditor = prefs.edit();
      prefsEditor.putString("timesheet_begin_date", sdfIso.format(begindate));
      prefsEditor.putString("timesheet_get_end_date", sdfIso.format(Enddate));
      String dataToPass = prefs.getString("timesheet_get_user_info", null);
      if (dataToPass != null) {
        try {
          JSONArray jsonArray = new JSONArray(dataToPass);
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonobject = jsonArray.getJSONObject(i);

            jsonobject.put("timesheet_begin_date", sdfIso.format(begindate));
            jsonobject.put("timesheet_get_end_date", sdfIso.format(Enddate));

            jsonArray.put(i, jsonobject);
          }
          prefsEditor.putString("timesheet_get_user_info", jsonArray.toString());
          prefsEditor.commit();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      prefsEditor.commit();
    }
    // Every type ends here, rewriting both bounds; for MONTHLY they are the same values written
    // above.
    SharedPreferences.Editor prefsEditor = prefs.edit();
    prefsEditor.putString("timesheet_begin_date", sdfIso.format(beginDate));
    prefsEditor.putString("timesheet_get_end_date", sdfIso.format(endDate));
    prefsEditor.commit();

    CommanLibrary objCommanLibrary = new CommanLibrary();
    // Only managers or employer users get the callback, and only when a begin date was stored
    // before and the new one differs; a begin date cleared to empty also counts as different.
    if(objCommanLibrary.isUserisManager() || objCommanLibrary.user.UserType.equalsIgnoreCase("employer")) {
      if (oldPeriodBeginDate != null && !oldPeriodBeginDate.equals(sdfIso.format(beginDate))) {
        shareClickEventListener.callItemCallback();
      }
    }
  }


  /**
   * Integer division truncates toward zero before one is added: 36 hours apart gives 2, the same
   * instant gives 1, and d2 36 hours before d1 gives 0.
   */
  public static int getDifferenceDays(Date d1, Date d2) {
    long diff = d2.getTime() - d1.getTime();
    long diffDays = diff / (24 * 60 * 60 * 1000) + 1;
    return (int) diffDays;
  }

  /*Check NetWordk Connectivity*/
  public static boolean isNetworkAvailable(Context context) {
    // A null context, no ConnectivityManager or no active network each give false.
    if (context != null) {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

      if (cm != null) {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
          return true;
      }
    }
    return false;
  }

  /**
   * The context must be able to show a window, such as an Activity; the dialog can only be closed
   * with its Ok button.
   */
  static void openErrorAlertDialog(Context context) {
    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    alertDialog.setMessage(R.string.dialog_message).setCancelable(false)
      .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });
    final AlertDialog alert = alertDialog.create();
    alert.show();
  }

  /**
   * Either manager role passes; a null authorities array means not a manager.
   */
  public boolean isUserisManager() {
    if(user.userAuthorities!=null && (Arrays.asList(user.userAuthorities).contains("ROLE_MANAGER") || Arrays.asList(user.userAuthorities).contains("ROLE_PAYROLL_MANAGER"))) {
      return true;
    }else
      return false;
  }

  public boolean userHasPayrollPermission() {
    // && binds tighter than ||, so this passes for an employer user type or the payroll-manager
    // role; ROLE_MANAGER alone does not pass.
    if(user.UserType != null && user.UserType.equalsIgnoreCase("employer") || user.userAuthorities != null && Arrays.asList(user.userAuthorities).contains("ROLE_PAYROLL_MANAGER")) {
      return true;
    } else {
      return false;
    }
  }
}
