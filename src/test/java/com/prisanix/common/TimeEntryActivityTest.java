/*
 * Drives the time-entry editor twice through Robolectric: first a clock-out earlier than its
 * clock-in, which the editor refuses before sending anything, then an edit of an entry the stub
 * server doesn't hold, which the server's reply refuses while the editor stays open.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The time-entry editor's refusals: its own check of the times, and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class TimeEntryActivityTest {

  @Rule
  public final Backend backend = new Backend();

  /**
   * Returns the text of the newest dialog's standard message view, or "" when that dialog has no
   * such view, so a polling comparison just fails instead of throwing.
   */
  private static String latestMessage() {
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    return message == null ? "" : message.getText().toString();
  }

  @Test
  public void clockOutBeforeClockInAndAnEntryGoneFromTheServerAreRefused() {
    SignIn.as("eli@acme.example", "eli-pass-1");
    Intent add = new Intent(RuntimeEnvironment.getApplication(), TimeEntryActivity.class)
        .putExtra("Action", "Create").putExtra("employee_id", 102);
    TimeEntryActivity editor = Robolectric.buildActivity(TimeEntryActivity.class, add).setup().get();
    // Picks 14:00 in and 09:00 out on the day each date dialog proposes, so the clock-out lands
    // five hours before the clock-in.
    TimeSheet_FragmentTest.pickTime(editor, R.id.layout_clockIn, 14, 0);
    TimeSheet_FragmentTest.pickTime(editor, R.id.layout_clockOut, 9, 0);
    Tap.on(editor.findViewById(R.id.timeEntry_button_save));
    assertEquals("Clock out must be after clock in.", latestMessage());
    // The refusal happens in the editor, so the stub store's time-entry table stays empty.
    assertTrue(backend.server().store().table("timeEntries").isEmpty());

    // An edit of id 4242 with full clock-in and clock-out extras passes the editor's own check and
    // reaches the server, which answers that the entry doesn't exist.
    Intent edit = new Intent(RuntimeEnvironment.getApplication(), TimeEntryActivity.class).putExtra("Action", "Edit")
        .putExtra("employee_id", 102).putExtra("TimeEntryId", "4242")
        .putExtra("ClockIn", "12/01/2026 08:00 AM").putExtra("ClockOut", "12/01/2026 04:00 PM");
    TimeEntryActivity gone = Robolectric.buildActivity(TimeEntryActivity.class, edit).setup().get();
    Tap.on(gone.findViewById(R.id.timeEntry_button_save));
    // Polled, because this message only appears after the server round trip.
    assertTrue(SignIn.waitFor(() -> "No such time entry.".equals(latestMessage())));
    // After a refused save the editor stays open.
    assertFalse(gone.isFinishing());
  }
}
