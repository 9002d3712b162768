/*
 * Binds the business location details layout: three text inputs, each an EditText paired with a
 * TextInputLayout, plus an add button, a label row, a label text and a RecyclerView for assigned
 * employees. Callers reach bind either directly with an inflated root or through inflate, which
 * creates the view from the layout resource and optionally adds it to a parent. bind resolves ten
 * children in a fixed order and stops at the first absent one, so the exception names the earliest
 * missing ID in that order even if several are absent. The root must be a LinearLayout.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBusinessLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText and the TextInputLayout for the same field are separate fields resolved by
   * separate IDs; bind does not check that one contains the other.
   */
  @NonNull
  public final EditText editTextBusinessLocationAddress;

  @NonNull
  public final EditText editTextBusinessLocationName;

  @NonNull
  public final EditText editTextBusinessLocationPhone;

  @NonNull
  public final ImageButton imageButtonAdd;

  @NonNull
  public final LinearLayout linearLayoutLabel;

  @NonNull
  public final RecyclerView recyclerViewAssignedEmployeeList;

  @NonNull
  public final TextInputLayout textInputLayoutLocationAddress;

  @NonNull
  public final TextInputLayout textInputLayoutLocationName;

  @NonNull
  public final TextInputLayout textInputLayoutLocationPhone;

  @NonNull
  public final TextView textViewLabelEmployee;

  /**
   * Private; bind is the only caller in this file and passes only non-null views, so every public
   * field is set on construction.
   */
  private ActivityBusinessLocationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextBusinessLocationAddress,
      @NonNull EditText editTextBusinessLocationName,
      @NonNull EditText editTextBusinessLocationPhone, @NonNull ImageButton imageButtonAdd,
      @NonNull LinearLayout linearLayoutLabel,
      @NonNull RecyclerView recyclerViewAssignedEmployeeList,
      @NonNull TextInputLayout textInputLayoutLocationAddress,
      @NonNull TextInputLayout textInputLayoutLocationName,
      @NonNull TextInputLayout textInputLayoutLocationPhone,
      @NonNull TextView textViewLabelEmployee) {
    this.rootView = rootView;
    this.editTextBusinessLocationAddress = editTextBusinessLocationAddress;
    this.editTextBusinessLocationName = editTextBusinessLocationName;
    this.editTextBusinessLocationPhone = editTextBusinessLocationPhone;
    this.imageButtonAdd = imageButtonAdd;
    this.linearLayoutLabel = linearLayoutLabel;
    this.recyclerViewAssignedEmployeeList = recyclerViewAssignedEmployeeList;
    this.textInputLayoutLocationAddress = textInputLayoutLocationAddress;
    this.textInputLayoutLocationName = textInputLayoutLocationName;
    this.textInputLayoutLocationPhone = textInputLayoutLocationPhone;
    this.textViewLabelEmployee = textViewLabelEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, using parent, if given,
    // only for layout params; the branch below attaches it when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_business_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLocationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If, say, both the phone EditText and the add button are absent, the block exits at the phone
    // lookup, so id holds editText_business_location_phone and the message names that one only.
    missingId: {
      id = R.id.editText_business_location_address;
      EditText editTextBusinessLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessLocationAddress == null) {
        break missingId;
      }

      id = R.id.editText_business_location_name;
      EditText editTextBusinessLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessLocationName == null) {
        break missingId;
      }

      id = R.id.editText_business_location_phone;
      EditText editTextBusinessLocationPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessLocationPhone == null) {
        break missingId;
      }

      id = R.id.imageButton_add;
      ImageButton imageButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAdd == null) {
        break missingId;
      }

      id = R.id.linearLayout_label;
      LinearLayout linearLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView_assignedEmployeeList;
      RecyclerView recyclerViewAssignedEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssignedEmployeeList == null) {
        break missingId;
      }

      id = R.id.textInputLayout_LocationAddress;
      TextInputLayout textInputLayoutLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLocationAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout_LocationName;
      TextInputLayout textInputLayoutLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLocationName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_LocationPhone;
      TextInputLayout textInputLayoutLocationPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLocationPhone == null) {
        break missingId;
      }

      id = R.id.textView_label_employee;
      TextView textViewLabelEmployee = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelEmployee == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a requirement; it runs only after all ten lookups
      // succeeded, so a wrong root type surfaces as ClassCastException rather than the
      // missing-view message.
      return new ActivityBusinessLocationDetailsBinding((LinearLayout) rootView,
          editTextBusinessLocationAddress, editTextBusinessLocationName,
          editTextBusinessLocationPhone, imageButtonAdd, linearLayoutLabel,
          recyclerViewAssignedEmployeeList, textInputLayoutLocationAddress,
          textInputLayoutLocationName, textInputLayoutLocationPhone, textViewLabelEmployee);
    }
    // getResourceName yields the full package:type/name form of the ID, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
