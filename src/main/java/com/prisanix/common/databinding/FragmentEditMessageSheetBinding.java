/*
 * Declares typed view fields for the fragment_edit_message_sheet layout on top of the data binding
 * library's ViewDataBinding. Every inflate and bind overload ends in ViewDataBinding, which builds
 * the generated implementation for this layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Unlike the view-binding classes, attachToParent is passed
 * straight through to the library.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEditMessageSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected: subclasses pass views already located in the inflated tree, plus the count of
   * observed local fields, to the ViewDataBinding constructor.
   */
  protected FragmentEditMessageSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, MaterialButton btnUpdate, LinearLayout layoutButtons,
      TextInputEditText message, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.layoutButtons = layoutButtons;
    this.message = message;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentEditMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which generated binding the library creates; parent and attachToParent
    // are forwarded unchanged.
    return ViewDataBinding.<FragmentEditMessageSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_message_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditMessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return ViewDataBinding.<FragmentEditMessageSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_message_sheet, null, false, component);
  }

  @NonNull
  public static FragmentEditMessageSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditMessageSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding for the given layout id, which is then cast to this
    // type.
    return (FragmentEditMessageSheetBinding)bind(component, view, R.layout.fragment_edit_message_sheet);
  }
}
