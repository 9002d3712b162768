/*
 * Holds typed references to the find-user sheet's loading bar, user list, search field and
 * toolbar, plus the view model bound to that layout. Callers get an instance from an inflate
 * overload, or from bind on a view that is already inflated. The concrete subclass does the view
 * lookup and keeps the views in step with the view model. The view model goes in through
 * setViewModel, which the subclass implements, and comes back out through getViewModel.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.chat.finduser.FindUserViewModel;
import com.prisanix.common.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentFindUserSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final RecyclerView rvUsersList;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final MaterialToolbar toolbarFindUsers;

  /**
   * Null until setViewModel runs; the subclass writes this field before it requests a rebind, and
   * getViewModel just returns it.
   */
  @Bindable
  protected FindUserViewModel mViewModel;

  protected FragmentFindUserSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbarLoading, RecyclerView rvUsersList, TextInputEditText searchEditText,
      MaterialToolbar toolbarFindUsers) {
    // The local field count tells the base class how many observable fields the subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbarLoading = progressbarLoading;
    this.rvUsersList = rvUsersList;
    this.searchEditText = searchEditText;
    this.toolbarFindUsers = toolbarFindUsers;
  }

  public abstract void setViewModel(@Nullable FindUserViewModel viewModel);

  @Nullable
  public FindUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindUserSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component is supplied to the layout's
    // expressions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindUserSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies layout params for the
    // inflated view but does not receive it as a child.
    return ViewDataBinding.<FragmentFindUserSheetBinding>inflateInternal(inflater, R.layout.fragment_find_user_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindUserSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindUserSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the layout's own root params from the XML are not
    // resolved against any parent, so whoever adds the view must supply them.
    return ViewDataBinding.<FragmentFindUserSheetBinding>inflateInternal(inflater, R.layout.fragment_find_user_sheet, null, false, component);
  }

  public static FragmentFindUserSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindUserSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_find_user_sheet; the layout
    // id tells the base class which binding to build.
    return (FragmentFindUserSheetBinding)bind(component, view, R.layout.fragment_find_user_sheet);
  }
}
