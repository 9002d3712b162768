/*
 * Declares the createdAt text for a day header and builds the binding from view_chat_date_header.
 * Every inflate overload ends in inflateInternal with that layout id, and bind wraps a view that
 * is already inflated. No view is exposed as a field, so callers change the shown text only
 * through setCreatedAt.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

/**
 * Binding for view_chat_date_header, the day header between the messages of a conversation; its one
 * variable, createdAt, is the text shown ("Today", "Yesterday", "May 01, 2024").
 */
public abstract class ViewChatDateHeaderBinding extends ViewDataBinding {
  /**
   * Holds the text exactly as it is shown; no date formatting is done here.
   */
  @Bindable
  protected String mCreatedAt;

  /**
   * ViewChatDateHeaderBindingImpl passes 0 because no observable field is watched.
   */
  protected ViewChatDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the text and schedules a rebind; null is allowed and leaves the
   * header empty.
   */
  public abstract void setCreatedAt(@Nullable String createdAt);

  @Nullable
  public String getCreatedAt() {
    // Returns the last value set, even if the rebind has not run yet.
    return mCreatedAt;
  }

  @NonNull
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<ViewChatDateHeaderBinding>inflateInternal(inflater, R.layout.view_chat_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied yet.
    return ViewDataBinding.<ViewChatDateHeaderBinding>inflateInternal(inflater, R.layout.view_chat_date_header, null, false, component);
  }

  @NonNull
  public static ViewChatDateHeaderBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_chat_date_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_chat_date_header (its tag is layout/view_chat_date_header_0).
    return (ViewChatDateHeaderBinding)bind(component, view, R.layout.view_chat_date_header);
  }
}
