/*
 * Binds the employee-info layout, whose inflate puts its contents straight into a required parent
 * instead of creating a standalone root. bind then searches under the given view for a scroll view
 * and two text views, throwing with the first missing id. The binding's root is whatever view bind
 * received.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityEmployeeInfoBinding implements ViewBinding {
  /**
   * Typed View because bind accepts any view. After inflate, it is the parent that the layout was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final TextView userEmailInfo;

  @NonNull
  public final TextView userNameInfo;

  private ActivityEmployeeInfoBinding(@NonNull View rootView, @NonNull ScrollView loginForm,
      @NonNull TextView userEmailInfo, @NonNull TextView userNameInfo) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.userEmailInfo = userEmailInfo;
    this.userNameInfo = userNameInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, since this layout's contents are always placed into a parent.
   */
  @NonNull
  public static ActivityEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a clear
    // NullPointerException naming parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. Its return
    // value is not needed because binding is done on parent.
    inflater.inflate(R.layout.activity_employee_info, parent);
    // Binding parent makes getRoot return parent itself, and the lookups also cover any children
    // parent already had.
    return bind(parent);
  }

  @NonNull
  public static ActivityEmployeeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.user_email_info;
      TextView userEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (userEmailInfo == null) {
        break missingId;
      }

      id = R.id.user_name_info;
      TextView userNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (userNameInfo == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new ActivityEmployeeInfoBinding(rootView, loginForm, userEmailInfo, userNameInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
