/*
 * Drives the location list and detail screens against the replacement server and checks the rows
 * the server's Store ends up holding. openLocations walks the list activity through create, start
 * and resume step by step, because onResume reloads the list. Each wait is for the adapter to be
 * replaced, so later taps land on the rows from the reload. Detail screens are opened from the
 * intent the list started. addLocation and employeesOf read and write the Store directly, so tests
 * can seed a location and check assignments without going through the screens.
 */
package com.prisanix.common;

import static com.prisanix.common.JobCodeActivityTest.open;
import static com.prisanix.common.JobCodeActivityTest.row;
import static com.prisanix.common.JobCodeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The employer's business locations (BusinessLocationsActivity, the "Locations" item of the
 * employer home) and the location screen it opens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessLocationsActivityTest {

  /**
   * Provides the server whose store each test seeds and inspects.
   */
  @Rule
  public final Backend backend = new Backend();

  private Store store;
  /**
   * Kept so tests can pause and resume the list screen and so list() can find its RecyclerView.
   */
  private ActivityController<BusinessLocationsActivity> controller;

  /**
   * Every test acts as the employer and needs the store, so both are set up before each test.
   */
  @Before
  public void signInAsEmployer() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    store = backend.server().store();
  }

  @Test
  public void employerAddsALocationWithAnAssignedEmployeeOnceItHasAName() {
    BusinessLocationsActivity locations = openLocations();
    // A new employer has no locations, so the empty-state text shows.
    assertEquals(View.VISIBLE, locations.findViewById(R.id.textView_business_location_empty).getVisibility());
    shadowOf(locations).clickMenuItem(R.id.business_location_add);
    BusinessLocationDetailsActivity details = open(BusinessLocationDetailsActivity.class,
        shadowOf(locations).getNextStartedActivity());

    // Saving with a blank name must show the error and leave the screen open.
    shadowOf(details).clickMenuItem(R.id.business_location_details_save);
    assertTrue(SignIn.waitFor(() -> shows(details.getWindow().getDecorView(), "Location name cannot be empty")));
    assertFalse(details.isFinishing());

    ((EditText) details.findViewById(R.id.editText_business_location_name)).setText("Main Office");
    ((EditText) details.findViewById(R.id.editText_business_location_phone)).setText("555-0100");
    // A touch on the address field starts the place search instead of opening a keyboard.
    details.findViewById(R.id.editText_business_location_address)
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    // The search is started for a result, so it is read from the for-result queue.
    Intent search = shadowOf(details).getNextStartedActivityForResult().intent;
    assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
    // The address search answers with the place the user picked (the Geocoder here knows none).
    String extra = "com.google.android.libraries.places.widget.";
    // The result extras use the Places widget key prefix with ADDRESS, LATITUDE and LONGITUDE
    // appended.
    shadowOf(details).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra(extra + "ADDRESS", "1 Harbour Road")
        .putExtra(extra + "LATITUDE", 45.6).putExtra(extra + "LONGITUDE", -73.6));
    assertEquals("1 Harbour Road", ((EditText) details.findViewById(R.id.editText_business_location_address)).getText().toString());
    // Adds the employee with id 102 to the assignment list before the second save.
    pickEmployee(details, "Eli Employee");
    shadowOf(details).clickMenuItem(R.id.business_location_details_save);
    assertTrue(SignIn.waitFor(details::isFinishing));
    // The new row is looked up by name, because the id is assigned by the store.
    JsonObject saved = store.rows("locations", "name", "Main Office").get(0);
    assertEquals("555-0100", saved.get("phoneNumber").getAsString());
    // The location keeps the picked address's position, which a job placed there takes.
    assertEquals("45.6", saved.get("gpsLatitude").getAsString());
    assertEquals("-73.6", saved.get("gpsLongitude").getAsString());
    // Exactly one assignment is saved, for employee 102.
    assertEquals(List.of(102), employeesOf(saved.get("id").getAsInt()));

    // Pausing and resuming triggers onResume's reload, which must now list the new location.
    controller.pause().resume();
    assertTrue(SignIn.waitFor(() -> texts(list()).equals(List.of("Main Office"))));
  }

  @Test
  public void employerRenamesALocationAndAssignsAnotherEmployee() {
    // Seeds the location with employee 102 already assigned, so the screen should show that
    // employee before any edit.
    int id = addLocation("Depot");
    BusinessLocationDetailsActivity details = openLocation("Depot");
    assertTrue(SignIn.waitFor(() -> texts(details.findViewById(R.id.recyclerView_assignedEmployeeList))
        .equals(List.of("Eli Employee"))));
    ((EditText) details.findViewById(R.id.editText_business_location_name)).setText("North Depot");
    pickEmployee(details, "Eva Employee");

    shadowOf(details).clickMenuItem(R.id.business_location_details_save);
    assertTrue(SignIn.waitFor(details::isFinishing));
    assertEquals("North Depot", store.table("locations").get(id).get("name").getAsString());
    // The existing assignment is kept and the newly picked employee 103 is added after it.
    assertEquals(List.of(102, 103), employeesOf(id));
  }

  @Test
  public void employerDeletesALocation() {
    int id = addLocation("Yard");
    BusinessLocationDetailsActivity details = openLocation("Yard");
    shadowOf(details).clickMenuItem(R.id.location_delete);
    // Confirms the delete prompt through its positive button.
    Tap.on(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(SignIn.waitFor(details::isFinishing));
    assertFalse(store.table("locations").containsKey(id));
    // Deleting a location also drops its employee assignments from the store.
    assertTrue(store.rows("locationEmployees", "locationId", id).isEmpty());
  }

  @Test
  public void deleteOnANewLocationLeavesItsScreenOpen() {
    BusinessLocationsActivity locations = openLocations();
    shadowOf(locations).clickMenuItem(R.id.business_location_add);
    BusinessLocationDetailsActivity details = open(BusinessLocationDetailsActivity.class,
        shadowOf(locations).getNextStartedActivity());

    // Delete on a location that was never saved must not close the screen.
    shadowOf(details).clickMenuItem(R.id.location_delete);
    assertFalse(details.isFinishing());
  }

  /** A location of the employer with Eli assigned, as the server keeps it. */
  private int addLocation(String name) {
    JsonObject location = new JsonObject();
    location.addProperty("employerId", 1);
    location.addProperty("name", name);
    location.addProperty("city", "Springfield");
    // The store returns the inserted row with its new id, and the assignment below points at that
    // id.
    int id = store.insert("locations", location).get("id").getAsInt();
    JsonObject assigned = new JsonObject();
    assigned.addProperty("locationId", id);
    assigned.addProperty("employeeId", 102);
    store.insert("locationEmployees", assigned);
    return id;
  }

  private List<Integer> employeesOf(int locationId) {
    List<Integer> ids = new ArrayList<>();
    for (JsonObject row : store.rows("locationEmployees", "locationId", locationId)) {
      ids.add(row.get("employeeId").getAsInt());
    }
    return ids;
  }

  private BusinessLocationsActivity openLocations() {
    // Stops before resume, so the first load's adapter can be captured before onResume starts a
    // second load.
    controller = Robolectric.buildActivity(BusinessLocationsActivity.class).create().start().postCreate(null);
    assertTrue(SignIn.waitFor(() -> list().getAdapter() != null));
    // onResume loads the list again; its answer replaces the rows of the first
    RecyclerView.Adapter<?> first = list().getAdapter();
    // The reload starts here, when the activity resumes.
    controller.resume().visible();
    // Waiting for a different adapter means the reload's answer has replaced the first one;
    // without this wait, taps could hit rows from the first load.
    assertTrue(SignIn.waitFor(() -> list().getAdapter() != first));
    return controller.get();
  }

  /**
   * Opens the list, taps the row with this name, and builds the detail screen from the intent that
   * tap started.
   */
  private BusinessLocationDetailsActivity openLocation(String name) {
    BusinessLocationsActivity locations = openLocations();
    Tap.on(row(list(), name));
    return open(BusinessLocationDetailsActivity.class, shadowOf(locations).getNextStartedActivity());
  }

  private RecyclerView list() {
    return controller.get().findViewById(R.id.recycler_view_business_locations);
  }

  /** Opens the employee picker ("+") and ticks the employee, then OK. */
  private static void pickEmployee(BusinessLocationDetailsActivity details, String name) {
    // The add button opens an AlertDialog list; the wait makes sure that dialog, and no other, is
    // the one on top.
    Tap.on(details.findViewById(R.id.imageButton_add));
    assertTrue(SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing()));
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    ListView names = picker.getListView();
    // The dialog's list is measured and laid out at a fixed 480 by 800 so getChildAt returns real
    // row views for performItemClick.
    names.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    names.layout(0, 0, 480, 800);
    for (int i = 0; i < names.getCount(); i++) {
      // Every row whose text equals the name is clicked; with duplicate names each of them is
      // ticked.
      if (name.equals(names.getItemAtPosition(i).toString())) {
        names.performItemClick(names.getChildAt(i), i, names.getItemIdAtPosition(i));
      }
    }
    // OK applies the ticked names to the location's assignment list.
    Tap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * Walks the view tree depth first and returns true on the first TextView whose whole text equals
   * the given string.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof android.widget.TextView) {
      return text.equals(((android.widget.TextView) view).getText().toString());
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
