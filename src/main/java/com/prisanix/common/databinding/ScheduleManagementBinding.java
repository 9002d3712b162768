/*
 * Binds the schedule_management layout: a LinearLayout root with an ExpandableListView of shifts,
 * previous and next image buttons, a publish row with its text, and a week-of header. Either
 * inflate overload produces the root and calls bind. bind resolves all eight children by id in a
 * fixed order and returns an instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ScheduleManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListViewShifts;

  @NonNull
  public final ImageButton imageButtonNext;

  @NonNull
  public final ImageButton imageButtonPrev;

  @NonNull
  public final LinearLayout publishLL;

  @NonNull
  public final TextView publishTV;

  @NonNull
  public final RelativeLayout relativeLayoutWeekOf;

  @NonNull
  public final TextView textViewWeekOf;

  @NonNull
  public final TextView textViewWeekOfLabel;

  private ScheduleManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListViewShifts, @NonNull ImageButton imageButtonNext,
      @NonNull ImageButton imageButtonPrev, @NonNull LinearLayout publishLL,
      @NonNull TextView publishTV, @NonNull RelativeLayout relativeLayoutWeekOf,
      @NonNull TextView textViewWeekOf, @NonNull TextView textViewWeekOfLabel) {
    this.rootView = rootView;
    this.expandableListViewShifts = expandableListViewShifts;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrev = imageButtonPrev;
    this.publishLL = publishLL;
    this.publishTV = publishTV;
    this.relativeLayoutWeekOf = relativeLayoutWeekOf;
    this.textViewWeekOf = textViewWeekOf;
    this.textViewWeekOfLabel = textViewWeekOfLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. With attachToParent true the
    // root is added afterwards; with the single-argument overload parent is null and nothing is
    // attached.
    View root = inflater.inflate(R.layout.schedule_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleManagementBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it holds exactly the id that
    // failed.
    int id;
    missingId: {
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

      id = R.id.publishLL;
      LinearLayout publishLL = ViewBindings.findChildViewById(rootView, id);
      if (publishLL == null) {
        break missingId;
      }

      id = R.id.publishTV;
      TextView publishTV = ViewBindings.findChildViewById(rootView, id);
      if (publishTV == null) {
        break missingId;
      }

      id = R.id.relativeLayout_week_of;
      RelativeLayout relativeLayoutWeekOf = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWeekOf == null) {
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

      // The cast assumes the layout's root is a LinearLayout; a bind call with a root of another
      // type fails here with ClassCastException after all children were found.
      return new ScheduleManagementBinding((LinearLayout) rootView, expandableListViewShifts,
          imageButtonNext, imageButtonPrev, publishLL, publishTV, relativeLayoutWeekOf,
          textViewWeekOf, textViewWeekOfLabel);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/publishTV, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
