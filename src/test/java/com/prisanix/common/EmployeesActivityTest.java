/*
 * Robolectric tests for the employees screen, reached from the home's "more" popup.
 * openEmployeesAsOwner opens it, and listOf waits for a RecyclerView to hold a given row count and
 * lays it out so that its children exist and can be tapped. name and openDetails read or tap rows
 * by child index. The single test runs in order: it archives through the details screen, lists the
 * archived tab, reinstates one employee and deletes another, checking the server store after each
 * step.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisanix.common.activedetails.Active_detail_Activity;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Active and archived employees, reached from the home's "more" popup: archive, reinstate, delete. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesActivityTest {

  /**
   * Tests seed and read the server's employee records through this rule.
   */
  @Rule
  public final Backend backend = new Backend();

  /** Signs the owner in and opens Employees from the home screen's "more" popup. */
  public static EmployeesActivity openEmployeesAsOwner() {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    // The tap goes to the parent of txtMenu, the clickable view that holds it.
    Tap.on((View) home.findViewById(R.id.txtMenu).getParent());
    Menu more = ShadowPopupMenu.getLatestPopupMenu().getMenu();
    // The popup is never drawn, so the test calls its listener directly with the wanted item.
    shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
        .onMenuItemClick(more.findItem(R.id.menu_employee));
    Intent employees = shadowOf(home).getNextStartedActivity();
    return Robolectric.buildActivity(EmployeesActivity.class, employees).setup().get();
  }

  /** The list's rows once it holds the given number, laid out so that they can be tapped. */
  static RecyclerView listOf(EmployeesActivity activity, int id, int count) {
    // The view is looked up again on each check because it may not exist until its tab or fragment
    // is created.
    SignIn.waitFor(() -> {
      RecyclerView list = activity.findViewById(id);
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    });
    RecyclerView list = activity.findViewById(id);
    // A RecyclerView creates child views only during layout, so it is measured and laid out at
    // 480x800 to make getChildAt return rows.
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    return list;
  }

  static String name(RecyclerView list, int row) {
    // getChildAt uses child indexes, which match adapter positions only while every row fits on
    // the 480x800 layout without scrolling.
    return ((TextView) list.getChildAt(row).findViewById(R.id.active_name)).getText().toString();
  }

  /** Taps the row of the active list (of count rows) and opens the details screen it starts, loaded. */
  public static Active_detail_Activity openDetails(EmployeesActivity employees, int count, int row) {
    // count must equal the active list's current size, or the wait never ends.
    Tap.on(listOf(employees, R.id.activelist, count).getChildAt(row));
    Intent details = shadowOf(employees).getNextStartedActivity();
    Active_detail_Activity activity = Robolectric.buildActivity(Active_detail_Activity.class, details).setup().get();
    // A non-empty name field shows that the details have loaded.
    SignIn.waitFor(() -> ((TextView) activity.findViewById(R.id.name)).getText().length() > 0);
    return activity;
  }

  @Test
  public void archivedEmployeeIsListedThenReinstatedAndAnotherDeletedForGood() {
    Store store = backend.server().store();
    // Employee 103 starts archived, so only two employees are active.
    store.employee(103).archived = true;
    EmployeesActivity employees = openEmployeesAsOwner();
    // Eva is archived already; the active tab lists Eli and Mia, by name.
    Active_detail_Activity eli = openDetails(employees, 2, 0);
    assertEquals("Eli Employee", ((TextView) eli.findViewById(R.id.name)).getText().toString());

    Tap.on(eli.findViewById(R.id.archive));
    // The positive button confirms the archive dialog.
    Tap.on(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    SignIn.waitFor(eli::isFinishing);
    // The store's record for employee 102 is flagged at once.
    assertTrue(store.employee(102).archived);

    // Tab index 1 holds the archived list.
    Tap.on(((TabLayout) employees.findViewById(R.id.tablayout1)).getTabAt(1).view);
    // The archived list now holds two rows, the newly archived employee followed by the one that
    // was already archived.
    RecyclerView archived = listOf(employees, R.id.archivelisr, 2);
    assertEquals("Eli Employee", name(archived, 0));
    assertEquals("Eva Employee", name(archived, 1));

    // Reinstate Eli: the row's popup, then OK on the confirmation.
    Tap.on(archived.getChildAt(0));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.activemenu));
    // The confirmation is a custom dialog, identified by having an R.id.ok view.
    SignIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    // The reinstatement reaches the store synchronously with the tap, and the adapter drops that
    // row at once.
    assertFalse(store.employee(102).archived);
    assertEquals(1, archived.getAdapter().getItemCount());

    // Delete Eva for good, after the warning.
    archived.layout(0, 0, 480, 800);
    Tap.on(archived.getChildAt(0));
    popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
    AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
    Tap.on(warning.getButton(DialogInterface.BUTTON_POSITIVE));
    // Deletion is checked only after the adapter empties.
    SignIn.waitFor(() -> archived.getAdapter().getItemCount() == 0);
    // A permanent delete removes the record entirely, so the store's lookup for 103 yields null.
    assertNull(store.employee(103));
  }
}
