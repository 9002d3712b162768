/*
 * Gives typed access to the views of the schedule screen layout, whose root is a FrameLayout. Both
 * inflate overloads lead into bind: the one-argument form inflates with no parent, and the
 * three-argument form inflates without attaching, then adds the root to parent when asked. bind
 * looks up nine child views in a fixed order and either returns a complete binding or throws
 * naming the first missing id, so callers can use each field without null checks.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that type; getRoot returns it
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final ExpandableListView expandableListViewShifts;

  @NonNull
  public final ImageButton imageButtonNext;

  @NonNull
  public final ImageButton imageButtonPrev;

  @NonNull
  public final RelativeLayout relativeLayoutWeekOf;

  @NonNull
  public final TextView textViewNextShift;

  @NonNull
  public final TextView textViewTotalHours;

  @NonNull
  public final TextView textViewWeekOf;

  @NonNull
  public final TextView textViewWeekOfLabel;

  private FragmentScheduleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull ExpandableListView expandableListViewShifts,
      @NonNull ImageButton imageButtonNext, @NonNull ImageButton imageButtonPrev,
      @NonNull RelativeLayout relativeLayoutWeekOf, @NonNull TextView textViewNextShift,
      @NonNull TextView textViewTotalHours, @NonNull TextView textViewWeekOf,
      @NonNull TextView textViewWeekOfLabel) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.expandableListViewShifts = expandableListViewShifts;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrev = imageButtonPrev;
    this.relativeLayoutWeekOf = relativeLayoutWeekOf;
    this.textViewNextShift = textViewNextShift;
    this.textViewTotalHours = textViewTotalHours;
    this.textViewWeekOf = textViewWeekOf;
    this.textViewWeekOfLabel = textViewWeekOfLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false: nothing is attached, so the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the inflater returns the layout's own root
    // rather than parent; parent, when given, only supplies layout parameters for that root.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root FrameLayout: the lookups run first and the cast happens
   * only at the return, so a root of another type that contains every id passes all lookups and
   * then throws ClassCastException.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several views are absent the exception names
      // the earliest; for example, missing both imageButton_next and textView_week_of reports
      // imageButton_next.
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.expandableListView_shifts;
      ExpandableListView expandableListViewShifts = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewShifts == null) {
        break missingId;
      }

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

      id = R.id.relativeLayout_week_of;
      RelativeLayout relativeLayoutWeekOf = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWeekOf == null) {
        break missingId;
      }

      id = R.id.textView_next_shift;
      TextView textViewNextShift = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextShift == null) {
        break missingId;
      }

      id = R.id.textView_total_hours;
      TextView textViewTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalHours == null) {
        break missingId;
      }

      id = R.id.textView_week_of;
      TextView textViewWeekOf = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekOf == null) {
        break missingId;
      }

      id = R.id.textView_week_of_label;
      TextView textViewWeekOfLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekOfLabel == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((FrameLayout) rootView, actionbar,
          expandableListViewShifts, imageButtonNext, imageButtonPrev, relativeLayoutWeekOf,
          textViewNextShift, textViewTotalHours, textViewWeekOf, textViewWeekOfLabel);
    }
    // The labelled block can only be left by a break, because its last statement returns, so id
    // here always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
