/*
 * Binds the activity_time_off_bank layout to six typed child fields plus its LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order, stops at the first one absent and throws, so a returned binding has every field set.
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

public final class ActivityTimeOffBankBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the given root to that type, so binding a
   * tree whose root has another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextYearlyPto;

  @NonNull
  public final EditText edittextYearlySick;

  @NonNull
  public final LinearLayout linearLayoutMainView;

  @NonNull
  public final TextView textviewPlanAvailablity;

  @NonNull
  public final TextView textviewYearlyPtoBreakTitle;

  @NonNull
  public final TextView textviewYearlySickBreakTitle;

  private ActivityTimeOffBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextYearlyPto, @NonNull EditText edittextYearlySick,
      @NonNull LinearLayout linearLayoutMainView, @NonNull TextView textviewPlanAvailablity,
      @NonNull TextView textviewYearlyPtoBreakTitle,
      @NonNull TextView textviewYearlySickBreakTitle) {
    this.rootView = rootView;
    this.edittextYearlyPto = edittextYearlyPto;
    this.edittextYearlySick = edittextYearlySick;
    this.linearLayoutMainView = linearLayoutMainView;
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
  public static ActivityTimeOffBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root. It is still handed to the inflater so the root gets layout params from it, while
   * attachToRoot false keeps the inflater returning the layout root.
   */
  @NonNull
  public static ActivityTimeOffBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_off_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeOffBankBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      // The order matters only for the error: if both edittext_yearly_pto and edittext_yearly_sick
      // were absent, the message names edittext_yearly_pto, because it is checked first.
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

      // Reached only after all six lookups found a view, which is what the @NonNull marks on the
      // fields rely on.
      return new ActivityTimeOffBankBinding((LinearLayout) rootView, edittextYearlyPto,
          edittextYearlySick, linearLayoutMainView, textviewPlanAvailablity,
          textviewYearlyPtoBreakTitle, textviewYearlySickBreakTitle);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
