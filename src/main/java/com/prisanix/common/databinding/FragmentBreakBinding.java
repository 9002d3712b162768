/*
 * Binds the break layout, whose RelativeLayout root holds text views, two table rows, a button and
 * four image views, each exposed as a final field. The inflate methods create the layout and pass
 * it to bind. bind resolves twelve children by id in declaration order and stops at the first
 * missing one with a NullPointerException naming it. The root is exposed twice, through getRoot
 * and as employeeTimeClockTab, so code using either reference works on the same view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * Constructed only from bind; every field refers into the one inflated tree and stays fixed for
 * the binding's life.
 */
public final class FragmentBreakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final TextView breakinTextview;

  @NonNull
  public final Button btnendBreak;

  @NonNull
  public final TextView clockinTextview;

  @NonNull
  public final TextView counttime;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout employeeTimeClockTab;

  @NonNull
  public final ImageView menuNotes;

  @NonNull
  public final ImageView menuTimeSheetCompose;

  @NonNull
  public final ImageView menuTimeSheetOverflow;

  @NonNull
  public final ImageView menuTimeSheetSend;

  @NonNull
  public final TableRow tableRowBreakIn;

  @NonNull
  public final TableRow tableRowClockIn;

  @NonNull
  public final TextView title;

  private FragmentBreakBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionbar,
      @NonNull TextView breakinTextview, @NonNull Button btnendBreak,
      @NonNull TextView clockinTextview, @NonNull TextView counttime,
      @NonNull RelativeLayout employeeTimeClockTab, @NonNull ImageView menuNotes,
      @NonNull ImageView menuTimeSheetCompose, @NonNull ImageView menuTimeSheetOverflow,
      @NonNull ImageView menuTimeSheetSend, @NonNull TableRow tableRowBreakIn,
      @NonNull TableRow tableRowClockIn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.breakinTextview = breakinTextview;
    this.btnendBreak = btnendBreak;
    this.clockinTextview = clockinTextview;
    this.counttime = counttime;
    this.employeeTimeClockTab = employeeTimeClockTab;
    this.menuNotes = menuNotes;
    this.menuTimeSheetCompose = menuTimeSheetCompose;
    this.menuTimeSheetOverflow = menuTimeSheetOverflow;
    this.menuTimeSheetSend = menuTimeSheetSend;
    this.tableRowBreakIn = tableRowBreakIn;
    this.tableRowClockIn = tableRowClockIn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is added afterwards when
    // attachToParent is true, and in either case the inflated root, not the parent, is bound and
    // returned.
    View root = inflater.inflate(R.layout.fragment_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named below.
    int id;
    // Lookups run in this fixed order, so when several views are missing the exception names the
    // first in the sequence; for example, actionbar is reported before title.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.breakin_textview;
      TextView breakinTextview = ViewBindings.findChildViewById(rootView, id);
      if (breakinTextview == null) {
        break missingId;
      }

      id = R.id.btnendBreak;
      Button btnendBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnendBreak == null) {
        break missingId;
      }

      id = R.id.clockin_textview;
      TextView clockinTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockinTextview == null) {
        break missingId;
      }

      id = R.id.counttime;
      TextView counttime = ViewBindings.findChildViewById(rootView, id);
      if (counttime == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root is reused through a cast. A root
      // that is not a RelativeLayout fails with ClassCastException at this line, after the five
      // earlier views were found and before the later ones are searched.
      RelativeLayout employeeTimeClockTab = (RelativeLayout) rootView;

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
      ImageView menuTimeSheetOverflow = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetOverflow == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_send;
      ImageView menuTimeSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetSend == null) {
        break missingId;
      }

      id = R.id.tableRow_breakIn;
      TableRow tableRowBreakIn = ViewBindings.findChildViewById(rootView, id);
      if (tableRowBreakIn == null) {
        break missingId;
      }

      id = R.id.tableRow_clockIn;
      TableRow tableRowClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tableRowClockIn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBreakBinding((RelativeLayout) rootView, actionbar, breakinTextview,
          btnendBreak, clockinTextview, counttime, employeeTimeClockTab, menuNotes,
          menuTimeSheetCompose, menuTimeSheetOverflow, menuTimeSheetSend, tableRowBreakIn,
          tableRowClockIn, title);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
