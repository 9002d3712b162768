/*
 * Binds a row layout holding a delete image and a text view, with the ConstraintLayout root also
 * exposed as the field linearLayout. inflate builds the view, optionally attaches it to a parent,
 * then calls bind. bind finds the two children by ID and throws naming the first absent one;
 * otherwise it hands all views to the private constructor.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityBusinessLocationAssignedEmployeeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAssignedEmployeeRowDelete;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind assigns both from one cast;
   * getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textViewAssignedEmployeeRow;

  private ActivityBusinessLocationAssignedEmployeeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAssignedEmployeeRowDelete,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textViewAssignedEmployeeRow) {
    this.rootView = rootView;
    this.imageViewAssignedEmployeeRowDelete = imageViewAssignedEmployeeRowDelete;
    this.linearLayout = linearLayout;
    this.textViewAssignedEmployeeRow = textViewAssignedEmployeeRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLocationAssignedEmployeeRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLocationAssignedEmployeeRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the row view itself; parent is used only
    // for its layout params, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_location_assigned_employee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLocationAssignedEmployeeRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView_assigned_employee_row_delete;
      ImageView imageViewAssignedEmployeeRowDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAssignedEmployeeRowDelete == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is used, so this step cannot reach the missing-view
      // path and needs no id assignment; a root of another type throws ClassCastException here
      // instead.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.textView_assigned_employee_row;
      TextView textViewAssignedEmployeeRow = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssignedEmployeeRow == null) {
        break missingId;
      }

      return new ActivityBusinessLocationAssignedEmployeeRowBinding((ConstraintLayout) rootView,
          imageViewAssignedEmployeeRowDelete, linearLayout, textViewAssignedEmployeeRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
