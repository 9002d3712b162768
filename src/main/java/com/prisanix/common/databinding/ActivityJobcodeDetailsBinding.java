/*
 * Inflates the activity_jobcode_details layout and holds sixteen of its views plus the root, among
 * them four edit texts, four text input layouts, a map view, a recycler view, a switch and an add
 * image button. The inflate overloads inflate detached and pass the root to bind. bind looks up
 * fifteen children in a fixed order, takes llMain from the root itself, and throws a
 * NullPointerException naming the first missing ID. Nothing is built until every lookup succeeds.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityJobcodeDetailsBinding implements ViewBinding {
  /**
   * Same object as llMain; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpboard;

  @NonNull
  public final EditText editTextAddJobLocationAddress;

  @NonNull
  public final EditText editTextBusinessLocationPhone;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextJobcodeName;

  @NonNull
  public final ImageButton imageButtonAdd;

  @NonNull
  public final LinearLayout linearLayoutLabel;

  /**
   * Not a child lookup: bind fills it by casting the root view, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * This holder forwards no lifecycle calls to the map. MapView expects its host to call onCreate,
   * onResume and its other lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Only the RecyclerView itself is bound; this class sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerViewAssignedEmployeeList;

  @NonNull
  public final Switch switchAssignEmp;

  @NonNull
  public final TextInputLayout textInputLayoutJobcode;

  @NonNull
  public final TextInputLayout textInputLayoutLocationAddress;

  @NonNull
  public final TextInputLayout textInputLayoutLocationName;

  @NonNull
  public final TextInputLayout textInputLayoutLocationPhone;

  @NonNull
  public final TextView textViewLabelEmployee;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the same order as the fields.
   */
  private ActivityJobcodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmpboard,
      @NonNull EditText editTextAddJobLocationAddress,
      @NonNull EditText editTextBusinessLocationPhone, @NonNull EditText editTextCode,
      @NonNull EditText editTextJobcodeName, @NonNull ImageButton imageButtonAdd,
      @NonNull LinearLayout linearLayoutLabel, @NonNull LinearLayout llMain,
      @NonNull MapView mapView, @NonNull RecyclerView recyclerViewAssignedEmployeeList,
      @NonNull Switch switchAssignEmp, @NonNull TextInputLayout textInputLayoutJobcode,
      @NonNull TextInputLayout textInputLayoutLocationAddress,
      @NonNull TextInputLayout textInputLayoutLocationName,
      @NonNull TextInputLayout textInputLayoutLocationPhone,
      @NonNull TextView textViewLabelEmployee) {
    this.rootView = rootView;
    this.clEmpboard = clEmpboard;
    this.editTextAddJobLocationAddress = editTextAddJobLocationAddress;
    this.editTextBusinessLocationPhone = editTextBusinessLocationPhone;
    this.editTextCode = editTextCode;
    this.editTextJobcodeName = editTextJobcodeName;
    this.imageButtonAdd = imageButtonAdd;
    this.linearLayoutLabel = linearLayoutLabel;
    this.llMain = llMain;
    this.mapView = mapView;
    this.recyclerViewAssignedEmployeeList = recyclerViewAssignedEmployeeList;
    this.switchAssignEmp = switchAssignEmp;
    this.textInputLayoutJobcode = textInputLayoutJobcode;
    this.textInputLayoutLocationAddress = textInputLayoutLocationAddress;
    this.textInputLayoutLocationName = textInputLayoutLocationName;
    this.textInputLayoutLocationPhone = textInputLayoutLocationPhone;
    this.textViewLabelEmployee = textViewLabelEmployee;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityJobcodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobcodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind casts to LinearLayout. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_jobcode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobcodeDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in "id".
    int id;
    // The order of the steps below decides which ID is reported when several views are missing:
    // only the earliest one in this sequence appears in the message.
    missingId: {
      id = R.id.cl_empboard;
      ConstraintLayout clEmpboard = ViewBindings.findChildViewById(rootView, id);
      if (clEmpboard == null) {
        break missingId;
      }

      // Field names come from IDs by dropping each underscore and capitalising the next letter, so
      // editText_add_job_location_address becomes editTextAddJobLocationAddress.
      id = R.id.editText_add_job_location_address;
      EditText editTextAddJobLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddJobLocationAddress == null) {
        break missingId;
      }

      id = R.id.editText_business_location_phone;
      EditText editTextBusinessLocationPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessLocationPhone == null) {
        break missingId;
      }

      id = R.id.editText_code;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editText_jobcode_name;
      EditText editTextJobcodeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextJobcodeName == null) {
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

      // The root cast sits after seven successful lookups. A root that is not a LinearLayout
      // throws ClassCastException only when those earlier children all exist; otherwise a missing
      // earlier child is reported first.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView_assignedEmployeeList;
      RecyclerView recyclerViewAssignedEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssignedEmployeeList == null) {
        break missingId;
      }

      id = R.id.switch_assign_emp;
      Switch switchAssignEmp = ViewBindings.findChildViewById(rootView, id);
      if (switchAssignEmp == null) {
        break missingId;
      }

      id = R.id.textInputLayout_jobcode;
      TextInputLayout textInputLayoutJobcode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutJobcode == null) {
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

      // The root is passed twice, as rootView and as llMain, so both fields hold one object.
      return new ActivityJobcodeDetailsBinding((LinearLayout) rootView, clEmpboard,
          editTextAddJobLocationAddress, editTextBusinessLocationPhone, editTextCode,
          editTextJobcodeName, imageButtonAdd, linearLayoutLabel, llMain, mapView,
          recyclerViewAssignedEmployeeList, switchAssignEmp, textInputLayoutJobcode,
          textInputLayoutLocationAddress, textInputLayoutLocationName, textInputLayoutLocationPhone,
          textViewLabelEmployee);
    }
    // Example: if every view up to switch_assign_emp exists but textInputLayout_jobcode does not,
    // id holds R.id.textInputLayout_jobcode and the message ends in id/textInputLayout_jobcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
