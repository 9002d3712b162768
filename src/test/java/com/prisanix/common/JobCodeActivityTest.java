/*
 * Tests the employer's job list and job editor against the Backend rule's store, plus an
 * employee's clock-in job pick. Each test signs in as the employer in signInAsEmployer, seeds jobs
 * with addJob (each with one mapping to employee 102) and optional positions with placeAt, then
 * drives the screens. openJobList sets controller, which activeList and the later pause and resume
 * calls read, so it must run before them. Screens started for a result are built with open, and
 * their result is handed back by hand with receiveResult. texts and row read a RecyclerView after
 * laying it out, using each row's first plain text view.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The employer's job list (JobCodeActivity, behind the JOBS check: started as the "Job list" item
 * starts it once the check has passed) and the job editor it opens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCodeActivityTest {

  /**
   * Gives each test its own server and store.
   */
  @Rule
  public final Backend backend = new Backend();

  /**
   * The server's store, set before each test and used for seeding and checks.
   */
  private Store store;
  /**
   * Set by openJobList; activeList and the pause and resume calls read it, so they may only run
   * after that.
   */
  private ActivityController<JobCodeActivity> controller;

  @Before
  public void signInAsEmployer() {
    // A fresh process: no reload request left in the static flag by an earlier test's save.
    ActiveJobFragment.isactiveReloadEmployee = false;
    // Signs in as the employer before every test.
    SignIn.as("owner@acme.example", "owner-pass-1");
    store = backend.server().store();
  }

  /**
   * Adds a job at a seeded business location, assigns employee 102 through the bottom sheet, saves
   * it, and checks the stored job, its position, its mapping and the refreshed list.
   */
  @Test
  public void employerAddsAJobAtABusinessLocationWithAnAssignedEmployee() {
    JsonObject office = new JsonObject();
    office.addProperty("employerId", 1);
    office.addProperty("name", "Main Office");
    office.addProperty("gpsLatitude", "45.6");
    office.addProperty("gpsLongitude", "-73.6");
    store.insert("locations", office);
    JobCodeActivity jobs = openJobList();
    // With no jobs stored, the empty-list text shows.
    assertEquals(View.VISIBLE, jobs.findViewById(R.id.textView_jobcodes_empty).getVisibility());

    shadowOf(jobs).clickMenuItem(R.id.jobcode_add);
    JobCodeDetailsActivity editor = open(JobCodeDetailsActivity.class, shadowOf(jobs).getNextStartedActivity());
    ((EditText) editor.findViewById(R.id.editText_jobcode_name)).setText("Roofing");
    ((EditText) editor.findViewById(R.id.editText_code)).setText("R-1");
    pickLocation(editor, "Main Office");
    // The add button opens the "AssignEmpBottomsheet" dialog fragment, which is found by that tag
    // once it is attached.
    Tap.on(editor.findViewById(R.id.imageButton_add));
    assertTrue(SignIn.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("AssignEmpBottomsheet") != null));
    Dialog sheet = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("AssignEmpBottomsheet")).getDialog();
    // Ticks the assign box in the employee's row of the sheet.
    Tap.on(row(sheet.findViewById(R.id.rv_employee), "Eli Employee").findViewById(R.id.cb_assignEmp));
    Tap.on(sheet.findViewById(R.id.txt_done));
    assertEquals(List.of("Eli Employee"), texts(editor.findViewById(R.id.recyclerView_assignedEmployeeList)));

    // The editor's menu item with id 1 is the one these tests use to save.
    shadowOf(editor).clickMenuItem(1);
    assertTrue(SignIn.waitFor(editor::isFinishing));
    // rows returns the rows of a table whose named field equals the value; the first row is the
    // new job.
    JsonObject job = store.rows("dataTags", "tagName", "Roofing").get(0);
    assertEquals("R-1", job.get("displayValue").getAsString());
    assertEquals("Main Office", job.getAsJsonObject("dataTagLocation").get("name").getAsString());
    // The job takes the picked location's position, where the job-radius rule and its map read it.
    assertEquals("45.6", job.get("latitude").getAsString());
    assertEquals("-73.6", job.getAsJsonObject("dataTagGPSLocation").get("longitude").getAsString());
    // The job's mapping points to employee 102.
    assertEquals(102, store.rows("dataTagMappings", "dataTagId", job.get("id").getAsInt()).get(0)
        .get("assignedEzEntityId").getAsInt());

    // Pausing and resuming the list makes it load again, and the new job must appear.
    controller.pause().resume();
    assertTrue(SignIn.waitFor(() -> texts(activeList()).equals(List.of("Roofing"))));
  }

  /**
   * Two save taps before the first request runs must still create just one job.
   */
  @Test
  public void aSecondSaveTapWhileTheFirstIsSentCreatesTheJobOnce() {
    JobCodeActivity jobs = openJobList();
    shadowOf(jobs).clickMenuItem(R.id.jobcode_add);
    JobCodeDetailsActivity editor = open(JobCodeDetailsActivity.class, shadowOf(jobs).getNextStartedActivity());
    ((EditText) editor.findViewById(R.id.editText_jobcode_name)).setText("Roofing");
    PausedExecutorService background = new PausedExecutorService();
    // Holds the save's background work so the second tap arrives while the first save is still
    // pending.
    ShadowPausedAsyncTask.overrideExecutor(background);
    shadowOf(editor).clickMenuItem(1);
    shadowOf(editor).clickMenuItem(1);
    // Runs the held work only after both taps.
    background.runAll();
    assertTrue(SignIn.waitFor(editor::isFinishing));
    assertEquals(1, store.rows("dataTags", "tagName", "Roofing").size());
  }

  @Test
  public void employerEditsAJob() {
    // A stored job with employee 102 assigned and a position of 45.6, -73.6.
    int id = addJob(store, "Painting");
    placeAt(id, "45.6", "-73.6");
    JobCodeDetailsActivity editor = openJob("Painting");
    assertEquals(List.of("Eli Employee"), texts(editor.findViewById(R.id.recyclerView_assignedEmployeeList)));
    // The map view's child texts show a marker and a camera at the job's position, with six
    // decimals and zoom 15.0.
    assertEquals(List.of("Marker: Painting at 45.600000, -73.600000", "Camera: 45.600000, -73.600000 zoom 15.0"),
        lines(editor.findViewById(R.id.mapView)));
    ((EditText) editor.findViewById(R.id.editText_jobcode_name)).setText("Painting and trim");

    shadowOf(editor).clickMenuItem(1);
    assertTrue(SignIn.waitFor(editor::isFinishing));
    // The job table is keyed by id, so the same row is updated in place.
    assertEquals("Painting and trim", store.table("dataTags").get(id).get("tagName").getAsString());
    // Saving an edit must not add a second mapping for the same employee.
    assertEquals(1, store.rows("dataTagMappings", "dataTagId", id).size());
  }

  /**
   * Picking the blank location for a positioned job must clear its stored latitude.
   */
  @Test
  public void aJobWhoseLocationIsClearedLosesItsPosition() {
    JsonObject office = new JsonObject();
    office.addProperty("employerId", 1);
    office.addProperty("name", "Main Office");
    store.insert("locations", office);
    int id = addJob(store, "Painting");
    placeAt(id, "45.6", "-73.6");
    JobCodeDetailsActivity editor = openJob("Painting");
    // The empty string is the blank entry at the top of the location list.
    pickLocation(editor, "");
    shadowOf(editor).clickMenuItem(1);
    assertTrue(SignIn.waitFor(editor::isFinishing));
    // After the save the latitude field is JSON null, not absent.
    assertTrue(store.table("dataTags").get(id).get("latitude").isJsonNull());
  }

  /**
   * Searching when no business locations are stored must list no rows at all.
   */
  @Test
  public void searchingBusinessLocationsWhenThereAreNoneShowsNoRows() {
    JobCodeActivity jobs = openJobList();
    shadowOf(jobs).clickMenuItem(R.id.jobcode_add);
    JobCodeDetailsActivity editor = open(JobCodeDetailsActivity.class, shadowOf(jobs).getNextStartedActivity());
    // The location field opens its list on a touch down, not on a click, so a raw ACTION_DOWN
    // event is sent.
    editor.findViewById(R.id.editText_add_job_location_address)
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    Location_List_Activity places = open(Location_List_Activity.class, shadowOf(editor).getNextStartedActivityForResult().intent);

    ((EditText) places.findViewById(R.id.et_search)).setText("Main");
    assertTrue(texts(places.findViewById(R.id.rv_location)).isEmpty());
  }

  /**
   * Employee 102 holds level 1 on the first job's mapping; in the second job's sheet, the other
   * employee's primary box must still stay ticked after a tap.
   */
  @Test
  public void anEmployeeIsMadePrimaryWhileAnotherJobIsSomeoneElsesPrimary() {
    int id = addJob(store, "Painting");
    store.rows("dataTagMappings", "dataTagId", id).get(0).addProperty("level", 1);
    addJob(store, "Roofing");
    JobCodeDetailsActivity editor = openJob("Roofing");
    Tap.on(editor.findViewById(R.id.imageButton_add));
    assertTrue(SignIn.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("AssignEmpBottomsheet") != null));
    RecyclerView employees = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("AssignEmpBottomsheet"))
        .getDialog().findViewById(R.id.rv_employee);

    Tap.on(row(employees, "Eva Employee").findViewById(R.id.cb_assignEmpPrimary));
    // The row is looked up again after the tap, since the list may have rebound its rows.
    assertTrue(((CheckBox) row(employees, "Eva Employee").findViewById(R.id.cb_assignEmpPrimary)).isChecked());
  }

  /** Gives the stored job a position, as the job editor saves it. */
  private void placeAt(int id, String latitude, String longitude) {
    // Latitude and longitude are stored as strings inside a dataTagGPSLocation object, the form
    // the editor's map reads.
    JsonObject position = new JsonObject();
    position.addProperty("latitude", latitude);
    position.addProperty("longitude", longitude);
    store.table("dataTags").get(id).add("dataTagGPSLocation", position);
  }

  /** Taps the job's location field and picks the named business location (or the blank entry). */
  private static void pickLocation(JobCodeDetailsActivity editor, String name) {
    // Opens the location list for a result with a touch down on the field.
    editor.findViewById(R.id.editText_add_job_location_address)
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    Intent pickPlace = shadowOf(editor).getNextStartedActivityForResult().intent;
    Location_List_Activity places = open(Location_List_Activity.class, pickPlace);
    // Waits until the list shows the blank entry followed by the one seeded location.
    assertTrue(SignIn.waitFor(() -> texts(places.findViewById(R.id.rv_location)).equals(List.of("", "Main Office"))));
    // Picking a row sets the list screen's result.
    Tap.on(row(places.findViewById(R.id.rv_location), name));
    // The list was built on its own, so its result code and intent are handed back to the editor
    // by hand.
    shadowOf(editor).receiveResult(pickPlace, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
  }

  @Test
  public void employerArchivesAJobAndReactivatesItFromTheArchive() {
    int id = addJob(store, "Plumbing");
    JobCodeDetailsActivity editor = openJob("Plumbing");
    // Menu item id 2 archives the job, and the alert's positive button confirms it.
    shadowOf(editor).clickMenuItem(2);
    Tap.on(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(SignIn.waitFor(editor::isFinishing));
    assertTrue(store.table("dataTags").get(id).get("archived").getAsBoolean());

    controller.pause().resume();
    assertTrue(SignIn.waitFor(() -> texts(activeList()).isEmpty()));
    TabLayout tabs = controller.get().findViewById(R.id.jobTabLayout);
    // Tab index 1 shows the archived jobs; its list exists only once that tab has loaded.
    Tap.on(tabs.getTabAt(1).view);
    assertTrue(SignIn.waitFor(() -> controller.get().findViewById(R.id.archivelistRecyclerView) != null
        && texts(controller.get().findViewById(R.id.archivelistRecyclerView)).equals(List.of("Plumbing"))));

    Tap.on(row(controller.get().findViewById(R.id.archivelistRecyclerView), "Plumbing"));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The popup's listener is called with the activate item, as a tap on that entry would.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.activemenu));
    assertTrue(SignIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView) != null));
    // The confirmation dialog names the job, and the stored row is no longer archived.
    assertEquals("Plumbing has been\nsuccessfully activated.\n",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView)).getText().toString());
    assertFalse(store.table("dataTags").get(id).get("archived").getAsBoolean());
  }

  @Test
  public void employerDeletesAJobWithALongPress() {
    int id = addJob(store, "Framing");
    openJobList();
    row(activeList(), "Framing").performLongClick();
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    Tap.on(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(SignIn.waitFor(() -> texts(activeList()).isEmpty()));
    assertFalse(store.table("dataTags").containsKey(id));
  }

  @Test
  public void anEmployeeClockingInPicksFromTheJobsAssignedToThem() {
    addJob(store, "Roofing");
    int others = addJob(store, "Painting");
    // Moves the second job's only mapping to employee 103.
    store.rows("dataTagMappings", "dataTagId", others).get(0).addProperty("assignedEzEntityId", 103);
    // The third job is archived right after it is inserted.
    store.table("dataTags").get(addJob(store, "Siding")).addProperty("archived", true);
    EmployeeMainActivity home = employeeHomeAt(45.5, -73.6);
    // Behind the licence check: the features it leaves when the plan has JOBS.
    User.getInstance().subscription_enabledFeatures = List.of("JOBS");

    Tap.on(home.findViewById(R.id.btnClockIn));
    // Clocking in starts the job picker for a result; the test waits until that request is queued.
    assertTrue(TimeClock_FragmentTest.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
    Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
    ListTagCodeActivity picker = open(ListTagCodeActivity.class, pick);
    RecyclerView jobs = picker.findViewById(R.id.rv_dataTag);
    assertEquals(List.of("Roofing"), texts(jobs));
    Tap.on(row(jobs, "Roofing"));
    // Hands the picker's result back, after which the clock-in must store a time entry carrying
    // the picked job.
    shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertTrue(TimeClock_FragmentTest.until(() -> !store.table("timeEntries").isEmpty()));
    assertEquals("Roofing", store.table("timeEntries").values().iterator().next().getAsJsonArray("dataTags")
        .get(0).getAsJsonObject().get("tagName").getAsString());
  }

  /** Eli signed in on the clock tab, the device's location fix at the given place. */
  static EmployeeMainActivity employeeHomeAt(double latitude, double longitude) {
    // Grants fine location, enables GPS and feeds a 5 m fix stamped with the current wall time and
    // elapsed time, so the fix counts as current.
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setAccuracy(5);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
    shadowOf(app.getSystemService(android.location.LocationManager.class))
        .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
    // SignIn.as returns the intent that opens the employee home, and the screen is built from it.
    EmployeeMainActivity home = open(EmployeeMainActivity.class, SignIn.as("eli@acme.example", "eli-pass-1"));
    // The clock-in button is only returned once it is enabled.
    assertTrue(TimeClock_FragmentTest.until(() -> home.findViewById(R.id.btnClockIn).isEnabled()));
    return home;
  }

  /** A job of the employer with Eli assigned, as the server keeps it. */
  static int addJob(Store store, String name) {
    JsonObject job = new JsonObject();
    job.addProperty("employerId", 1);
    job.addProperty("ezDataTagType", "JOB_CODE");
    job.addProperty("tagName", name);
    job.addProperty("archived", false);
    int id = store.insert("dataTags", job).get("id").getAsInt();
    JsonObject mapping = new JsonObject();
    mapping.addProperty("dataTagId", id);
    mapping.addProperty("assignedEzEntityId", 102);
    mapping.addProperty("assignedEzEntityTypeName", "EMPLOYEE");
    mapping.addProperty("level", 0);
    store.insert("dataTagMappings", mapping);
    return id;
  }

  private JobCodeActivity openJobList() {
    // Builds the list and waits until the active list has an adapter, meaning the first load has
    // come back.
    controller = Robolectric.buildActivity(JobCodeActivity.class).setup();
    assertTrue(SignIn.waitFor(() -> activeList().getAdapter() != null));
    return controller.get();
  }

  /** Opens the job list and taps the job's row: the editor it starts. */
  private JobCodeDetailsActivity openJob(String name) {
    JobCodeActivity jobs = openJobList();
    Tap.on(row(activeList(), name));
    return open(JobCodeDetailsActivity.class, shadowOf(jobs).getNextStartedActivity());
  }

  /**
   * Fails if the intent starts a different screen than the one asked for, then builds that screen
   * from it.
   */
  static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private RecyclerView activeList() {
    return controller.get().findViewById(R.id.activelist);
  }

  /** The texts of the list's rows (each row's first TextView), laid out where the list is shown. */
  static List<String> texts(RecyclerView list) {
    List<String> texts = new ArrayList<>();
    if (list.getAdapter() == null) {
      return texts;
    }
    // A list that has not been laid out yet has zero size, so 480 x 800 is used instead; otherwise
    // it is laid out at its own size so its rows bind.
    int width = list.getWidth() > 0 ? list.getWidth() : 480;
    int height = list.getHeight() > 0 ? list.getHeight() : 800;
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
    for (int i = 0; i < list.getChildCount(); i++) {
      // A primary assignee's row shows a " (Primary)" suffix, which is removed so the row matches
      // by name alone.
      texts.add(firstText(list.getChildAt(i)).replace(" (Primary)", ""));
    }
    return texts;
  }

  /** Every text shown under the view, in order (a map stand-in's markers, circles and camera). */
  static List<String> lines(View view) {
    // Runs posted main-thread work first, so the view holds its latest markers and camera.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    List<String> lines = new ArrayList<>();
    if (view instanceof TextView) {
      lines.add(((TextView) view).getText().toString());
    } else if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        lines.addAll(lines(((android.view.ViewGroup) view).getChildAt(i)));
      }
    }
    return lines;
  }

  private static String firstText(View view) {
    // Checkboxes and other compound buttons are skipped, so a row's first text is its label and
    // not a box's caption.
    if (view instanceof TextView && !(view instanceof android.widget.CompoundButton)) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        String text = firstText(group.getChildAt(i));
        if (text != null) {
          return text;
        }
      }
    }
    // Returns null when the view holds no plain text view.
    return null;
  }

  static View row(RecyclerView list, String text) {
    // Row i of texts is child i of the list, so the matching index picks the row's view; a missing
    // text fails with the list's contents in the message.
    int index = texts(list).indexOf(text);
    assertTrue(text + " in " + texts(list), index >= 0);
    return list.getChildAt(index);
  }
}
