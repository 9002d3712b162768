/*
 * Writes a pay period type and a last closing date into the app's preferences, runs
 * updateStatDateAccordingToPayPeriod, then compares the stored time sheet begin and end dates with
 * dates worked out in the test. The helpers store the closing instant as UTC ISO text and format
 * expected days as MM/dd/yyyy in the default zone.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time sheet's date range follows the employer's pay period (CommanLibrary). */
@RunWith(RobolectricTestRunner.class)
public class CommanLibraryTest {
  /**
   * One day in milliseconds: 24 times 60 times 60 times 1000, which is 86,400,000.
   */
  private static final long DAY = 24L * 60 * 60 * 1000;

  private SharedPreferences prefs(String period, long closedAt) {
    // The closing date is written with a literal Z and a UTC zone, so the stored text names the
    // same instant the test computed.
    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    iso.setTimeZone(TimeZone.getTimeZone("UTC"));
    Context context = RuntimeEnvironment.getApplication();
    // Same preferences file the library reads the period from and writes the range into, so the
    // results are read back from it.
    SharedPreferences prefs = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
    prefs.edit().putString("SELECTED_PAY_PERIOD", period)
        .putString("PAY_PERIOD_LAST_CLOSING_DATE", iso.format(new Date(closedAt))).commit();
    CommanLibrary.updateStatDateAccordingToPayPeriod(context);
    return prefs;
  }

  private static String day(long millis) {
    // Expected dates use the same MM/dd/yyyy text as the stored values, in the default zone.
    return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(millis));
  }

  @Test
  public void weeklyPeriodStartsOnTheWholeWeeksSinceTheDayAfterClosing() {
    // Cut to whole seconds, because the stored text keeps only seconds. With closing 10 days ago,
    // 9 days have passed since the day after closing, which is one whole week. The period
    // therefore begins on closed plus 1 plus 7, which is closed plus 8, and ends 6 days later, on
    // closed plus 14.
    long closed = System.currentTimeMillis() / 1000 * 1000 - 10 * DAY;
    SharedPreferences prefs = prefs("WEEKLY", closed);
    assertEquals(day(closed + 8 * DAY), prefs.getString("timesheet_begin_date", null));
    assertEquals(day(closed + 14 * DAY), prefs.getString("timesheet_get_end_date", null));
  }

  @Test
  public void biweeklyPeriodAdvancesByWholeFortnights() {
    // With closing 31 days ago, 30 days have passed since the day after closing, which is two
    // whole fortnights (28 days). The period begins on closed plus 1 plus 28, which is closed plus
    // 29, and ends 13 days later, on closed plus 42.
    long closed = System.currentTimeMillis() / 1000 * 1000 - 31 * DAY;
    SharedPreferences prefs = prefs("BIWEEKLY", closed);
    assertEquals(day(closed + 29 * DAY), prefs.getString("timesheet_begin_date", null));
    assertEquals(day(closed + 42 * DAY), prefs.getString("timesheet_get_end_date", null));
  }

  @Test
  public void closingDateWithANegativeOffsetIsReadAtThatOffset() {
    // Closing is 02:00 local time three days ago. Two days have passed since the day after
    // closing, which is zero whole weeks, so the period begins one day after closing and ends
    // seven days after it.
    ZonedDateTime closed = LocalDate.now().minusDays(3).atTime(2, 0).atZone(ZoneId.systemDefault());
    // The same instant written at a minus five hours offset, with no seconds, so the offset text
    // must be used for the day to come out right.
    String atMinus5 = closed.withZoneSameInstant(ZoneOffset.ofHours(-5)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")) + "-05:00";
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
    prefs.edit().putString("SELECTED_PAY_PERIOD", "WEEKLY").putString("PAY_PERIOD_LAST_CLOSING_DATE", atMinus5).commit();
    CommanLibrary.updateStatDateAccordingToPayPeriod(context);
    assertEquals(day(closed.plusDays(1).toInstant().toEpochMilli()), prefs.getString("timesheet_begin_date", null));
    assertEquals(day(closed.plusDays(7).toInstant().toEpochMilli()), prefs.getString("timesheet_get_end_date", null));
  }

  @Test
  public void monthlyPeriodSpansTheCurrentMonth() {
    // For a monthly period the closing date does not move the range; the range runs over the
    // current month.
    SharedPreferences prefs = prefs("MONTHLY", System.currentTimeMillis());
    Calendar first = Calendar.getInstance();
    first.set(Calendar.DAY_OF_MONTH, 1);
    Calendar last = Calendar.getInstance();
    // getActualMaximum gives the month's real last day, from 28 to 31.
    last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
    assertEquals(day(first.getTimeInMillis()), prefs.getString("timesheet_begin_date", null));
    assertEquals(day(last.getTimeInMillis()), prefs.getString("timesheet_get_end_date", null));
  }
}
