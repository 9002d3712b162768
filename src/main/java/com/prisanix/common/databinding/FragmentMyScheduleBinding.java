/*
 * Binds the schedule screen, whose FrameLayout root holds an expandable list of shifts, previous
 * and next buttons, week-of labels, and next-shift and total-hours texts. Each inflate overload
 * inflates the layout without attaching it, adds it to a parent if asked, and then hands the root
 * to bind. bind looks up each required view in order and fails fast, naming the resource of the
 * first view that is missing.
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

public final class FragmentMyScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private FragmentMyScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView expandableListViewShifts,
      @NonNull ImageButton imageButtonNext, @NonNull ImageButton imageButtonPrev,
      @NonNull RelativeLayout relativeLayoutWeekOf, @NonNull TextView textViewNextShift,
      @NonNull TextView textViewTotalHours, @NonNull TextView textViewWeekOf,
      @NonNull TextView textViewWeekOfLabel) {
    this.rootView = rootView;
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

  @NonNull
  public static FragmentMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root in the XML are dropped, so whoever adds the
    // root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply matching layout params; the
    // view is added separately below.
    View root = inflater.inflate(R.layout.fragment_my__schedule_, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws here, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandableListView_shifts;
      // The lookups only search below rootView, never rootView itself.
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

      // The cast requires the bound view to be a FrameLayout; any other view type throws
      // ClassCastException before the binding is built.
      return new FragmentMyScheduleBinding((FrameLayout) rootView, expandableListViewShifts,
          imageButtonNext, imageButtonPrev, relativeLayoutWeekOf, textViewNextShift,
          textViewTotalHours, textViewWeekOf, textViewWeekOfLabel);
    }
    // Reached only when a lookup breaks out of the block. id then holds the id that failed; for
    // example, if textView_week_of is the first view missing, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
