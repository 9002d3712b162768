/*
 * Binds the time-off screen layout: an action bar with back, edit and add controls, an employee
 * name, a filter row, a year label, a RecyclerView of entries and a no-item-found text. It follows
 * the usual path: inflate detached, optionally add to a parent, then let bind resolve each view by
 * id and throw on the first missing one. One field, frameLayout, is not looked up at all but is
 * the root itself.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentTimeoffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView empName;

  @NonNull
  public final LinearLayout filterView;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final TextView noItemFound;

  @NonNull
  public final RecyclerView recyclerTimeoff;

  @NonNull
  public final TextView year;

  private FragmentTimeoffBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull ImageView back, @NonNull TextView edit, @NonNull TextView empName,
      @NonNull LinearLayout filterView, @NonNull FrameLayout frameLayout, @NonNull ImageView icAdd,
      @NonNull TextView noItemFound, @NonNull RecyclerView recyclerTimeoff, @NonNull TextView year) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.back = back;
    this.edit = edit;
    this.empName = empName;
    this.filterView = filterView;
    this.frameLayout = frameLayout;
    this.icAdd = icAdd;
    this.noItemFound = noItemFound;
    this.recyclerTimeoff = recyclerTimeoff;
    this.year = year;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own view; parent
    // only affects its layout parameters.
    View root = inflater.inflate(R.layout.fragment_timeoff, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeoffBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emp_name;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.filter_view;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, instead of being searched for, because
      // findChildViewById looks below rootView and skips rootView itself. A root that is not a
      // FrameLayout therefore throws ClassCastException before the ic_add lookup runs.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.recycler_timeoff;
      RecyclerView recyclerTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimeoff == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as frameLayout, so both fields refer
      // to the same view.
      return new FragmentTimeoffBinding((FrameLayout) rootView, actionbar, back, edit, empName,
          filterView, frameLayout, icAdd, noItemFound, recyclerTimeoff, year);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
