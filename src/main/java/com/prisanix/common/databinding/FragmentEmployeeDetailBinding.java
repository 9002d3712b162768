/*
 * Gives typed access to the views of the fragment_employee_detail layout, whose root must be a
 * ScrollView. The inflate overloads inflate the layout without attaching it, add it to a parent
 * only on request, and then pass the root to bind. bind looks up all thirteen child views in a
 * fixed order, and every one of them is required. The first id that is not found ends the lookup
 * with a NullPointerException that names it, so a binding that is returned never holds a null
 * view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentEmployeeDetailBinding implements ViewBinding {
  /**
   * The ScrollView root that getRoot returns; bind casts the inflated view to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view below is non-null in every instance, because bind refuses to construct the binding
   * without it.
   */
  @NonNull
  public final Button buttonFragmentEmployeeDetailBreakEnd;

  @NonNull
  public final Button buttonFragmentEmployeeDetailBreakIn;

  @NonNull
  public final Button buttonFragmentEmployeeDetailClockIn;

  @NonNull
  public final Button buttonFragmentEmployeeDetailClockOut;

  @NonNull
  public final LinearLayout employeeMainLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView pEmail;

  @NonNull
  public final TextView pInvite;

  @NonNull
  public final TextView pName;

  @NonNull
  public final TextView textViewEmployeeDetailBreakin;

  @NonNull
  public final TextView textViewEmployeeDetailClockIn;

  @NonNull
  public final TextView textViewEmployeeDetailClockOut;

  /**
   * Private: only bind calls this, once all thirteen lookups have succeeded.
   */
  private FragmentEmployeeDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonFragmentEmployeeDetailBreakEnd,
      @NonNull Button buttonFragmentEmployeeDetailBreakIn,
      @NonNull Button buttonFragmentEmployeeDetailClockIn,
      @NonNull Button buttonFragmentEmployeeDetailClockOut,
      @NonNull LinearLayout employeeMainLayout, @NonNull ImageView imageView1,
      @NonNull Button inviteButton, @NonNull TextView pEmail, @NonNull TextView pInvite,
      @NonNull TextView pName, @NonNull TextView textViewEmployeeDetailBreakin,
      @NonNull TextView textViewEmployeeDetailClockIn,
      @NonNull TextView textViewEmployeeDetailClockOut) {
    this.rootView = rootView;
    this.buttonFragmentEmployeeDetailBreakEnd = buttonFragmentEmployeeDetailBreakEnd;
    this.buttonFragmentEmployeeDetailBreakIn = buttonFragmentEmployeeDetailBreakIn;
    this.buttonFragmentEmployeeDetailClockIn = buttonFragmentEmployeeDetailClockIn;
    this.buttonFragmentEmployeeDetailClockOut = buttonFragmentEmployeeDetailClockOut;
    this.employeeMainLayout = employeeMainLayout;
    this.imageView1 = imageView1;
    this.inviteButton = inviteButton;
    this.pEmail = pEmail;
    this.pInvite = pInvite;
    this.pName = pName;
    this.textViewEmployeeDetailBreakin = textViewEmployeeDetailBreakin;
    this.textViewEmployeeDetailClockIn = textViewEmployeeDetailClockIn;
    this.textViewEmployeeDetailClockOut = textViewEmployeeDetailClockOut;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the binding wraps the layout root. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeDetailBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id names the view that failed; for
    // example, a missing invite_button stops the lookup before pEmail is searched.
    missingId: {
      // Order matters only for the error: views are checked in this sequence and the first absent
      // one is reported.
      id = R.id.button_fragmentEmployeeDetail_breakEnd;
      Button buttonFragmentEmployeeDetailBreakEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentEmployeeDetailBreakEnd == null) {
        break missingId;
      }

      id = R.id.button_fragmentEmployeeDetail_breakIn;
      Button buttonFragmentEmployeeDetailBreakIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentEmployeeDetailBreakIn == null) {
        break missingId;
      }

      id = R.id.button_fragmentEmployeeDetail_clockIn;
      Button buttonFragmentEmployeeDetailClockIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentEmployeeDetailClockIn == null) {
        break missingId;
      }

      id = R.id.button_fragmentEmployeeDetail_clockOut;
      Button buttonFragmentEmployeeDetailClockOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentEmployeeDetailClockOut == null) {
        break missingId;
      }

      id = R.id.employee_main_layout;
      LinearLayout employeeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeMainLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.invite_button;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.pEmail;
      TextView pEmail = ViewBindings.findChildViewById(rootView, id);
      if (pEmail == null) {
        break missingId;
      }

      id = R.id.pInvite;
      TextView pInvite = ViewBindings.findChildViewById(rootView, id);
      if (pInvite == null) {
        break missingId;
      }

      id = R.id.pName;
      TextView pName = ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.textView_employeeDetail_breakin;
      TextView textViewEmployeeDetailBreakin = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployeeDetailBreakin == null) {
        break missingId;
      }

      id = R.id.textView_employeeDetail_clockIn;
      TextView textViewEmployeeDetailClockIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployeeDetailClockIn == null) {
        break missingId;
      }

      id = R.id.textView_employeeDetail_clockOut;
      TextView textViewEmployeeDetailClockOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployeeDetailClockOut == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentEmployeeDetailBinding((ScrollView) rootView,
          buttonFragmentEmployeeDetailBreakEnd, buttonFragmentEmployeeDetailBreakIn,
          buttonFragmentEmployeeDetailClockIn, buttonFragmentEmployeeDetailClockOut,
          employeeMainLayout, imageView1, inviteButton, pEmail, pInvite, pName,
          textViewEmployeeDetailBreakin, textViewEmployeeDetailClockIn,
          textViewEmployeeDetailClockOut);
    }
    // getResourceName gives a package:type/entry string, so a missing pName is reported with a
    // name ending in id/pName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
