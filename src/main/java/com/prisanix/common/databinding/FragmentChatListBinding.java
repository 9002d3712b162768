/*
 * Declares the data-binding contract for the chat-list layout: seven view fields, two of them
 * nested bindings, and two bindable view-model variables. The setters are abstract and an
 * implementing subclass reacts to them, while the getters return the last value stored, which may
 * be null. Every static inflate and bind method ends in the ViewDataBinding base with
 * R.layout.fragment_chat_list, using the default binding component when none is given.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.chat.ChatViewModelNew;
import com.prisanix.chat.messages.MessagesViewModel;
import com.prisanix.common.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton btnFind;

  @NonNull
  public final ViewContainerSendMessageBinding containerSendMessage;

  @NonNull
  public final ViewEmptyChatConversationBinding layoutEmptyChatConversation;

  @NonNull
  public final FrameLayout layoutProgressLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNetworkError;

  @Bindable
  protected MessagesViewModel mMessageViewModel;

  @Bindable
  protected ChatViewModelNew mViewModel;

  /**
   * The local field count tells the base class how many observable slots this binding may register
   * listeners on.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnFind, ViewContainerSendMessageBinding containerSendMessage,
      ViewEmptyChatConversationBinding layoutEmptyChatConversation,
      FrameLayout layoutProgressLoading, ProgressBar progressLoading, RecyclerView recyclerView,
      TextView txtNetworkError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFind = btnFind;
    this.containerSendMessage = containerSendMessage;
    this.layoutEmptyChatConversation = layoutEmptyChatConversation;
    this.layoutProgressLoading = layoutProgressLoading;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.txtNetworkError = txtNetworkError;
  }

  /**
   * The implementation in this document stores the value, marks its dirty bit and schedules a
   * rebind.
   */
  public abstract void setMessageViewModel(@Nullable MessagesViewModel messageViewModel);

  @Nullable
  public MessagesViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  public abstract void setViewModel(@Nullable ChatViewModelNew viewModel);

  @Nullable
  public ChatViewModelNew getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot true the view
    // is also added to root.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument form, but root is null, so the view is never attached.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind to tie an existing view to this layout's
    // binding; the cast relies on that layout producing this type.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
