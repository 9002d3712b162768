/*
 * Tests the help and support list and the three screens it opens: demo videos, feedback and a
 * defect report sent to the server's outbox. The open helpers click a list item by position, check
 * that the started intent names the expected screen and build that screen from it. send fills the
 * sender and message, taps send, waits for the confirmation text and returns the one mail the
 * server holds. The last test holds background work on a paused executor so that the reply arrives
 * while the form is stopped.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.stubserver.Mail;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/** Help & support (the employer home popup's item) and its three items: demo videos, feedback and a defect report to the server. */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportActivityTest {

  /**
   * Gives each test its own server and an empty outbox.
   */
  @Rule
  public final Backend backend = new Backend();

  /** Taps the help list's item and starts the screen it opens. */
  private static <T extends Activity> T open(int position, Class<T> screen) {
    // Drops the held User instance before building the list; these tests do not sign in.
    User.releaseInstance();
    return open(Robolectric.buildActivity(HelpSupportActivity.class).setup().get(), position, screen);
  }

  private static <T extends Activity> T open(HelpSupportActivity help, int position, Class<T> screen) {
    ListView list = help.findViewById(R.id.listView);
    // performItemClick needs the row's view, so the adapter builds one for that position.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    Intent next = shadowOf(help).getNextStartedActivity();
    // Fails early if the item started a different screen than expected.
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  /** Types the sender and the message, sends, and answers the mail the server received. */
  private Mail send(Activity form, String from, String message) {
    ((EditText) form.findViewById(R.id.editText_emailFrom)).setText(from);
    ((EditText) form.findViewById(R.id.editText_message)).setText(message);
    Tap.on(form.findViewById(R.id.email_button));
    // waitFor's answer is not checked here; the assertion on the next line reports the failure
    // instead.
    SignIn.waitFor(() -> form.findViewById(R.id.txt_message).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, form.findViewById(R.id.txt_message).getVisibility());
    // Exactly one mail must have been sent for this form.
    assertEquals(1, backend.server().outbox().size());
    return backend.server().outbox().get(0);
  }

  @Test
  public void demoVideoOpensItsPage() {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    Tap.on((View) home.findViewById(R.id.txtMenu).getParent());
    PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
    // The popup's item listener is called directly with the help item, as a tap on that menu entry
    // would.
    shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.menu_send_help_supprt));
    Intent help = shadowOf(home).getNextStartedActivity();
    DemoVideosGridActivity grid = open(Robolectric.buildActivity(HelpSupportActivity.class, help).setup().get(),
        0, DemoVideosGridActivity.class);
    RecyclerView videos = grid.findViewById(R.id.recyclerView);
    Tap.on(videos.getChildAt(1));

    Intent next = shadowOf(grid).getNextStartedActivity();
    VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
    // The tile's video opens with its title in the action bar, and the expected page address is
    // the last URL its WebView loaded.
    assertEquals("Employee demo", video.getSupportActionBar().getTitle());
    assertEquals("https://player.vimeo.com/video/1057261745?h=84d8dfb9a7", shadowOf(video.mWebView).getLastLoadedUrl());
  }

  @Test
  public void feedbackIsCheckedThenSent() {
    SendFeedbackActivity form = open(1, SendFeedbackActivity.class);
    EditText from = form.findViewById(R.id.editText_emailFrom);
    EditText message = form.findViewById(R.id.editText_message);
    from.setText("not-an-email");
    Tap.on(form.findViewById(R.id.email_button));
    assertEquals(form.getString(R.string.error_field_required), message.getError().toString());
    assertEquals(form.getString(R.string.error_invalid_email), from.getError().toString());
    assertTrue(backend.server().outbox().isEmpty());

    Mail mail = send(form, "eli@acme.example", "Breaks & lunches");
    assertEquals("feedback@service.example", mail.to);
    // The sender appears in the subject, and the body ends with a blank line followed by the
    // message.
    assertTrue(mail.subject.contains("eli@acme.example"));
    assertTrue(mail.body.endsWith("\n\nBreaks & lunches"));
  }

  @Test
  public void defectReportCarriesTheDeviceDetails() {
    ReportDefectActivity form = open(2, ReportDefectActivity.class);
    Mail mail = send(form, "eva@acme.example", "The clock froze");
    assertEquals("support@timeclock.example", mail.to);
    assertTrue(mail.body.contains("Package Name: " + form.getPackageName() + "\nVersion Code: 1\nVersion Name: 1.0\n"));
    assertTrue(mail.body.endsWith("Employee ID: 0\n\nThe clock froze"));
  }

  @Test
  public void defectReportAnsweredAfterTheScreenIsLeftClosesItsSpinner() {
    PausedExecutorService background = new PausedExecutorService();
    // AsyncTask background work now waits on this executor until runAll, which lets the test
    // choose when the reply arrives.
    ShadowPausedAsyncTask.overrideExecutor(background);
    User.releaseInstance();
    ActivityController<ReportDefectActivity> screen = Robolectric.buildActivity(ReportDefectActivity.class).setup();
    ReportDefectActivity form = screen.get();
    ((EditText) form.findViewById(R.id.editText_emailFrom)).setText("eva@acme.example");
    ((EditText) form.findViewById(R.id.editText_message)).setText("The clock froze");
    Tap.on(form.findViewById(R.id.email_button));
    // Saving state after the pause puts the activity in the saved, stopped state that the reply
    // then lands in.
    screen.pause().saveInstanceState(new Bundle()).stop();
    background.runAll();
    // Runs the main-thread part of the task's result while the form is still stopped.
    shadowOf(Looper.getMainLooper()).idle();
    screen.start().resume();
    // Runs work posted during restart before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, backend.server().outbox().size());
    assertEquals(null, form.getSupportFragmentManager().findFragmentByTag("some_tag"));
    assertEquals(View.VISIBLE, form.findViewById(R.id.txt_message).getVisibility());
  }
}
