/*
 * Binds the fragment_all__schedules_ layout to typed fields: an expandable list, two image
 * buttons, a relative layout and four text views. Both inflate overloads reduce to one path that
 * inflates the layout and calls bind. bind checks eight ids in order before calling the private
 * constructor, and throws on the first id it cannot find.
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

/**
 * No field can change after construction, so one instance stays tied to the tree it was built
 * from; a fresh inflate yields a fresh binding.
 */
public final class FragmentAllSchedulesBinding implements ViewBinding {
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

  /**
   * Only reachable from bind, after every lookup succeeded, so all eight child fields are non-null
   * for the lifetime of the object.
   */
  private FragmentAllSchedulesBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAllSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back unattached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is used exactly as declared in resources, underscores included. Inflation
    // never attaches, so root is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all__schedules_, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; the view is added only after
      // inflation, at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSchedulesBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // Example: if imageButton_prev is missing, id already holds R.id.imageButton_prev when the
    // break runs. The two views found before it are discarded and the error names
    // imageButton_prev.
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

      // Reached only after all eight lookups succeed; the cast assumes the root is a FrameLayout
      // and throws ClassCastException otherwise.
      return new FragmentAllSchedulesBinding((FrameLayout) rootView, expandableListViewShifts,
          imageButtonNext, imageButtonPrev, relativeLayoutWeekOf, textViewNextShift,
          textViewTotalHours, textViewWeekOf, textViewWeekOfLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
