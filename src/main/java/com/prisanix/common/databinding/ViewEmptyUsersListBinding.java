/*
 * Builds the binding for view_empty_users_list through the same inflate and bind overloads as the
 * other bindings, with every path ending in inflateInternal or bind with that layout id. There are
 * no variables or view fields, so the binding is used only to inflate the row and to reach its
 * root.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

/**
 * Binding for view_empty_users_list, the row shown when the user search finds nobody; no variables
 * and no views besides the root.
 */
public abstract class ViewEmptyUsersListBinding extends ViewDataBinding {

  /**
   * A subclass passes the count of observable fields it watches; none exist here.
   */
  protected ViewEmptyUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewEmptyUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<ViewEmptyUsersListBinding>inflateInternal(inflater, R.layout.view_empty_users_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to one.
    return ViewDataBinding.<ViewEmptyUsersListBinding>inflateInternal(inflater, R.layout.view_empty_users_list, null, false, component);
  }

  @NonNull
  public static ViewEmptyUsersListBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_empty_users_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_empty_users_list (its tag is layout/view_empty_users_list_0).
    return (ViewEmptyUsersListBinding)bind(component, view, R.layout.view_empty_users_list);
  }
}
