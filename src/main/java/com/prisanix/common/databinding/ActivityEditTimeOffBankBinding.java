/*
 * Binds the time-off bank editing layout, whose root is a LinearLayout, to typed fields for its
 * two yearly entry boxes, their titles and a plan availability label. inflate builds the tree and
 * passes the root to bind. bind looks up each child by id, takes main from the root itself, and
 * builds the binding only when every child is present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityEditTimeOffBankBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the main field refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextYearlyPto;

  @NonNull
  public final EditText edittextYearlySick;

  /**
   * Found by id under the root, unlike main, which is the root itself.
   */
  @NonNull
  public final LinearLayout linearLayoutMainView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textviewPlanAvailablity;

  @NonNull
  public final TextView textviewYearlyPtoBreakTitle;

  @NonNull
  public final TextView textviewYearlySickBreakTitle;

  private ActivityEditTimeOffBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextYearlyPto, @NonNull EditText edittextYearlySick,
      @NonNull LinearLayout linearLayoutMainView, @NonNull LinearLayout main,
      @NonNull TextView textviewPlanAvailablity, @NonNull TextView textviewYearlyPtoBreakTitle,
      @NonNull TextView textviewYearlySickBreakTitle) {
    this.rootView = rootView;
    this.edittextYearlyPto = edittextYearlyPto;
    this.edittextYearlySick = edittextYearlySick;
    this.linearLayoutMainView = linearLayoutMainView;
    this.main = main;
    this.textviewPlanAvailablity = textviewPlanAvailablity;
    this.textviewYearlyPtoBreakTitle = textviewYearlyPtoBreakTitle;
    this.textviewYearlySickBreakTitle = textviewYearlySickBreakTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTimeOffBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTimeOffBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_edit_time_off_bank, parent, false);
    // If attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTimeOffBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in the order written, and id always holds the one being checked, so the
    // exception names the first gap.
    missingId: {
      id = R.id.edittext_yearly_pto;
      EditText edittextYearlyPto = ViewBindings.findChildViewById(rootView, id);
      if (edittextYearlyPto == null) {
        break missingId;
      }

      id = R.id.edittext_yearly_sick;
      EditText edittextYearlySick = ViewBindings.findChildViewById(rootView, id);
      if (edittextYearlySick == null) {
        break missingId;
      }

      id = R.id.linearLayoutMainView;
      LinearLayout linearLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMainView == null) {
        break missingId;
      }

      // The cast runs only after the first three lookups. So for a root that is not a LinearLayout
      // and has no edittext_yearly_pto, the caller gets the NullPointerException for the missing
      // id, not a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textview_plan_availablity;
      TextView textviewPlanAvailablity = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlanAvailablity == null) {
        break missingId;
      }

      id = R.id.textview_yearly_pto_break_title;
      TextView textviewYearlyPtoBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewYearlyPtoBreakTitle == null) {
        break missingId;
      }

      id = R.id.textview_yearly_sick_break_title;
      TextView textviewYearlySickBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewYearlySickBreakTitle == null) {
        break missingId;
      }

      return new ActivityEditTimeOffBankBinding((LinearLayout) rootView, edittextYearlyPto,
          edittextYearlySick, linearLayoutMainView, main, textviewPlanAvailablity,
          textviewYearlyPtoBreakTitle, textviewYearlySickBreakTitle);
    }
    // The numeric id becomes a readable package:id/entry name for the message, such as one ending
    // in id/edittext_yearly_sick when that box is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
