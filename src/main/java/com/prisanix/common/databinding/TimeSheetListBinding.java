/*
 * Gives typed access to the views of the time_sheet_list layout, so callers avoid repeated
 * findViewById calls and casts. inflate builds the view tree from the layout and hands the root to
 * bind. bind can also be used alone on a tree inflated elsewhere. bind looks up each required
 * child by id and stops at the first one missing, throwing with that id's resource name; otherwise
 * it passes every view to the private constructor. After that, an instance only holds references
 * and never looks anything up again.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class TimeSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final LinearLayout employeeTimesheetContainer;

  @NonNull
  public final ImageButton imageButtonNext;

  @NonNull
  public final ImageButton imageButtonPrev;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final ExpandableListView listTimes;

  @NonNull
  public final ImageView menuNotes;

  @NonNull
  public final ImageView menuTimeSheetCompose;

  @NonNull
  public final ImageView menuTimeSheetOverflow;

  @NonNull
  public final ImageView menuTimeSheetSend;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final LinearLayout timeHoursLinearLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalHoursLabel;

  @NonNull
  public final TextView totalHoursValue;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   * Arguments are positional and several share a type, such as the two date TextViews, so swapping
   * them would still compile.
   */
  private TimeSheetListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionbar,
      @NonNull LinearLayout employeeTimesheetContainer, @NonNull ImageButton imageButtonNext,
      @NonNull ImageButton imageButtonPrev, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutStartDate, @NonNull ExpandableListView listTimes,
      @NonNull ImageView menuNotes, @NonNull ImageView menuTimeSheetCompose,
      @NonNull ImageView menuTimeSheetOverflow, @NonNull ImageView menuTimeSheetSend,
      @NonNull TextView textViewEndDate, @NonNull TextView textViewStartDate,
      @NonNull LinearLayout timeHoursLinearLayout, @NonNull TextView title,
      @NonNull TextView totalHoursLabel, @NonNull TextView totalHoursValue) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.employeeTimesheetContainer = employeeTimesheetContainer;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrev = imageButtonPrev;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.listTimes = listTimes;
    this.menuNotes = menuNotes;
    this.menuTimeSheetCompose = menuTimeSheetCompose;
    this.menuTimeSheetOverflow = menuTimeSheetOverflow;
    this.menuTimeSheetSend = menuTimeSheetSend;
    this.textViewEndDate = textViewEndDate;
    this.textViewStartDate = textViewStartDate;
    this.timeHoursLinearLayout = timeHoursLinearLayout;
    this.title = title;
    this.totalHoursLabel = totalHoursLabel;
    this.totalHoursValue = totalHoursValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // is false here, and attaching is done just below by addView.
    View root = inflater.inflate(R.layout.time_sheet_list, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSheetListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves its id behind for the error message below.
    int id;
    // The block is left only by a break or by the return at its end, so reaching the code after it
    // always means one view was missing.
    missingId: {
      // Lookups run in this order and the first missing view ends the search, so the error names
      // only that id even if later ones are absent too. ViewBindings.findChildViewById searches
      // the root's descendants, not the root itself.
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is this container, so a wrong root type shows up
      // here as a ClassCastException, not as a missing-id error.
      LinearLayout employeeTimesheetContainer = (LinearLayout) rootView;

      id = R.id.imageButton_next;
      ImageButton imageButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNext == null) {
        break missingId;
      }

      id = R.id.imageButton_prev;
      ImageButton imageButtonPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrev == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.list_times;
      ExpandableListView listTimes = ViewBindings.findChildViewById(rootView, id);
      if (listTimes == null) {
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
      ImageView menuTimeSheetOverflow = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetOverflow == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_send;
      ImageView menuTimeSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetSend == null) {
        break missingId;
      }

      id = R.id.textView_end_date;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textView_start_date;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.timeHoursLinearLayout;
      LinearLayout timeHoursLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHoursLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_hours_label;
      TextView totalHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLabel == null) {
        break missingId;
      }

      id = R.id.total_hours_value;
      TextView totalHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the root is cast once more
      // for the rootView field.
      return new TimeSheetListBinding((LinearLayout) rootView, actionbar, employeeTimesheetContainer,
          imageButtonNext, imageButtonPrev, layoutEndDate, layoutStartDate, listTimes, menuNotes,
          menuTimeSheetCompose, menuTimeSheetOverflow, menuTimeSheetSend, textViewEndDate,
          textViewStartDate, timeHoursLinearLayout, title, totalHoursLabel, totalHoursValue);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example one
    // ending in id/title when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with this message for a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
