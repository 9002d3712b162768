/*
 * Exposes the four views of the paging state row as final fields, which callers show, hide or wire
 * up directly, since the row has no data variable. The inflate overloads end in inflateInternal
 * with view_chat_history_loader_state, and bind wraps a view that is already inflated. The fields
 * are set once by a subclass constructor.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

/**
 * Binding for view_chat_history_loader_state, the paging state row at either end of the history;
 * no variables.
 */
public abstract class ViewChatHistoryLoaderStateBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets its text or visibility; callers handle both.
   */
  @NonNull
  public final TextView endOfItemsText;

  /**
   * Visibility is left entirely to callers.
   */
  @NonNull
  public final ProgressBar loadProgressBar;

  /**
   * No click listener is attached here; callers must set one.
   */
  @NonNull
  public final Button loadRetryButton;

  /**
   * Its text is never set by this binding.
   */
  @NonNull
  public final TextView retryMessage;


  /**
   * ViewChatHistoryLoaderStateBindingImpl passes 0 because it watches no observable fields.
   */
  protected ViewChatHistoryLoaderStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endOfItemsText,
      ProgressBar loadProgressBar,
      Button loadRetryButton,
      TextView retryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endOfItemsText = endOfItemsText;
    this.loadProgressBar = loadProgressBar;
    this.loadRetryButton = loadRetryButton;
    this.retryMessage = retryMessage;
  }

  @NonNull
  public static ViewChatHistoryLoaderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatHistoryLoaderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<ViewChatHistoryLoaderStateBinding>inflateInternal(inflater, R.layout.view_chat_history_loader_state, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatHistoryLoaderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatHistoryLoaderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes wait until the row is added to
    // one.
    return ViewDataBinding.<ViewChatHistoryLoaderStateBinding>inflateInternal(inflater, R.layout.view_chat_history_loader_state, null, false, component);
  }

  @NonNull
  public static ViewChatHistoryLoaderStateBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_chat_history_loader_state.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatHistoryLoaderStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_chat_history_loader_state (its tag is layout/view_chat_history_loader_state_0).
    return (ViewChatHistoryLoaderStateBinding)bind(component, view, R.layout.view_chat_history_loader_state);
  }
}
