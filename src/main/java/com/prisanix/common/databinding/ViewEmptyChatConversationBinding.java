/*
 * Builds the binding for view_empty_chat_conversation through the same inflate and bind overloads
 * as the other bindings, all ending in inflateInternal or bind with that layout id. The binding
 * carries no variables or view fields, so it mainly serves to inflate the view and to reach the
 * root through getRoot.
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
 * Binding for view_empty_chat_conversation, the text shown for a conversation without messages; no
 * variables and no views besides the root.
 */
public abstract class ViewEmptyChatConversationBinding extends ViewDataBinding {

  /**
   * ViewEmptyChatConversationBindingImpl passes 0 because nothing is observed.
   */
  protected ViewEmptyChatConversationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewEmptyChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<ViewEmptyChatConversationBinding>inflateInternal(inflater, R.layout.view_empty_chat_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied yet.
    return ViewDataBinding.<ViewEmptyChatConversationBinding>inflateInternal(inflater, R.layout.view_empty_chat_conversation, null, false, component);
  }

  @NonNull
  public static ViewEmptyChatConversationBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_empty_chat_conversation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyChatConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_empty_chat_conversation (its tag is layout/view_empty_chat_conversation_0).
    return (ViewEmptyChatConversationBinding)bind(component, view, R.layout.view_empty_chat_conversation);
  }
}
