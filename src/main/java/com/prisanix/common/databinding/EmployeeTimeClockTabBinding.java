/*
 * Binds the views of the employee_time_clock_tab layout to typed final fields. Callers get direct
 * references to the clock-in, clock-out and break buttons, their text rows and edit buttons, the
 * digital clock, the job-code row and the action-bar menu icons. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each required child in a fixed order and
 * builds the instance only when every one is present. The overflow menu entry is wrapped in a
 * nested ItemMenuIconWithBadgeBinding rather than held as a plain view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.prisanix.common.util.CustomDigitalClock;

public final class EmployeeTimeClockTabBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind passes the same cast view for
   * employeeTimeClockTab, so the two fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final Button btnBreak;

  @NonNull
  public final Button btnClockIn;

  @NonNull
  public final Button btnClockOut;

  @NonNull
  public final TextView clockinTextview;

  @NonNull
  public final TextView clockoutTextview;

  @NonNull
  public final CustomDigitalClock digitalClock1;

  @NonNull
  public final RelativeLayout employeeTimeClockTab;

  @NonNull
  public final ImageButton imageButtonNextEditClockIn;

  @NonNull
  public final ImageButton imageButtonNextEditClockOut;

  /**
   * Holds the view whose ID is R.id.layout; the field name does not follow that ID.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llJobcode;

  @NonNull
  public final ImageView menuNotes;

  @NonNull
  public final ImageView menuTimeSheetCompose;

  /**
   * A nested binding rather than a view: the overflow icon's inner views are reached through its
   * fields, and its root view through its getRoot.
   */
  @NonNull
  public final ItemMenuIconWithBadgeBinding menuTimeSheetOverflow;

  @NonNull
  public final ImageView menuTimeSheetOverflow1;

  @NonNull
  public final ImageView menuTimeSheetSend;

  @NonNull
  public final TableRow tableRowClockIn;

  @NonNull
  public final TableRow tableRowClockOut;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtJobCode;

  /**
   * Private, so instances come only from bind after every required view was found; it stores the
   * references and checks nothing itself.
   */
  private EmployeeTimeClockTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull Button btnBreak, @NonNull Button btnClockIn,
      @NonNull Button btnClockOut, @NonNull TextView clockinTextview,
      @NonNull TextView clockoutTextview, @NonNull CustomDigitalClock digitalClock1,
      @NonNull RelativeLayout employeeTimeClockTab, @NonNull ImageButton imageButtonNextEditClockIn,
      @NonNull ImageButton imageButtonNextEditClockOut, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout llJobcode, @NonNull ImageView menuNotes,
      @NonNull ImageView menuTimeSheetCompose,
      @NonNull ItemMenuIconWithBadgeBinding menuTimeSheetOverflow,
      @NonNull ImageView menuTimeSheetOverflow1, @NonNull ImageView menuTimeSheetSend,
      @NonNull TableRow tableRowClockIn, @NonNull TableRow tableRowClockOut, @NonNull TextView title,
      @NonNull TextView txtJobCode) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnBreak = btnBreak;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.clockinTextview = clockinTextview;
    this.clockoutTextview = clockoutTextview;
    this.digitalClock1 = digitalClock1;
    this.employeeTimeClockTab = employeeTimeClockTab;
    this.imageButtonNextEditClockIn = imageButtonNextEditClockIn;
    this.imageButtonNextEditClockOut = imageButtonNextEditClockOut;
    this.layout_2 = layout_2;
    this.llJobcode = llJobcode;
    this.menuNotes = menuNotes;
    this.menuTimeSheetCompose = menuTimeSheetCompose;
    this.menuTimeSheetOverflow = menuTimeSheetOverflow;
    this.menuTimeSheetOverflow1 = menuTimeSheetOverflow1;
    this.menuTimeSheetSend = menuTimeSheetSend;
    this.tableRowClockIn = tableRowClockIn;
    this.tableRowClockOut = tableRowClockOut;
    this.title = title;
    this.txtJobCode = txtJobCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the view is attached nowhere.
   */
  @NonNull
  public static EmployeeTimeClockTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeTimeClockTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout parameters
    // from the parent while still returning the layout's own root, which bind needs. With true it
    // would return the parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.employee_time_clock_tab, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeTimeClockTabBinding bind(@NonNull View rootView) {
    // Holds the ID currently looked up. Any miss leaves the labeled block with id still set, and
    // the code after the block names that ID in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that view is
      // reported. With btnBreak absent, for example, id is R.id.btnBreak and no later view is
      // searched.
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.btnBreak;
      Button btnBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnBreak == null) {
        break missingId;
      }

      id = R.id.btnClockIn;
      Button btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btnClockOut;
      Button btnClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOut == null) {
        break missingId;
      }

      id = R.id.clockin_textview;
      TextView clockinTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockinTextview == null) {
        break missingId;
      }

      id = R.id.clockout_textview;
      TextView clockoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockoutTextview == null) {
        break missingId;
      }

      id = R.id.digitalClock1;
      CustomDigitalClock digitalClock1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock1 == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById searches only the
      // root's children and their descendants. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first seven lookups passed.
      RelativeLayout employeeTimeClockTab = (RelativeLayout) rootView;

      id = R.id.imageButton_next_edit_clock_in;
      ImageButton imageButtonNextEditClockIn = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNextEditClockIn == null) {
        break missingId;
      }

      id = R.id.imageButton_next_edit_clock_out;
      ImageButton imageButtonNextEditClockOut = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNextEditClockOut == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_jobcode;
      LinearLayout llJobcode = ViewBindings.findChildViewById(rootView, id);
      if (llJobcode == null) {
        break missingId;
      }

      id = R.id.menu_notes;
      ImageView menuNotes = ViewBindings.findChildViewById(rootView, id);
      if (menuNotes == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_compose;
      ImageView menuTimeSheetCompose = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetCompose == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_overflow;
      // Taken as a plain View because it is handed to ItemMenuIconWithBadgeBinding.bind, and the
      // nested binding, not the view, goes into the constructor.
      View menuTimeSheetOverflow = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetOverflow == null) {
        break missingId;
      }
      ItemMenuIconWithBadgeBinding binding_menuTimeSheetOverflow = ItemMenuIconWithBadgeBinding.bind(menuTimeSheetOverflow);

      id = R.id.menu_timeSheet_overflow_1;
      ImageView menuTimeSheetOverflow1 = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetOverflow1 == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_send;
      ImageView menuTimeSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetSend == null) {
        break missingId;
      }

      id = R.id.tableRow_clockIn;
      TableRow tableRowClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tableRowClockIn == null) {
        break missingId;
      }

      id = R.id.tableRow_clockOut;
      TableRow tableRowClockOut = ViewBindings.findChildViewById(rootView, id);
      if (tableRowClockOut == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_jobCode;
      TextView txtJobCode = ViewBindings.findChildViewById(rootView, id);
      if (txtJobCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field is non-null. The root is
      // passed twice, as rootView and as employeeTimeClockTab.
      return new EmployeeTimeClockTabBinding((RelativeLayout) rootView, actionbar, btnBreak,
          btnClockIn, btnClockOut, clockinTextview, clockoutTextview, digitalClock1,
          employeeTimeClockTab, imageButtonNextEditClockIn, imageButtonNextEditClockOut, layout2,
          llJobcode, menuNotes, menuTimeSheetCompose, binding_menuTimeSheetOverflow,
          menuTimeSheetOverflow1, menuTimeSheetSend, tableRowClockIn, tableRowClockOut, title,
          txtJobCode);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the exception message
    // names exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
