/*
 * Abstract data-binding holder for the item_chat_list layout, exposing its ten views as public
 * final fields plus a bindable Chat variable. All static inflate and bind factories funnel into
 * ViewDataBinding.inflateInternal or the inherited bind, passing this layout id; those calls
 * return the concrete subclass. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setChat, which stores into mChat,
 * the field that getChat returns.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.chat.data.Chat;
import com.prisanix.common.R;

public abstract class ItemChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutInitials;

  @NonNull
  public final LinearLayout layoutUnreadMessageCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout recyclerView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView txtInitials;

  @NonNull
  public final TextView txtLastMessage;

  @NonNull
  public final TextView txtLastMessageTime;

  @NonNull
  public final TextView txtUnreadCounter;

  /**
   * mChat is null, and getChat returns null, until setChat (or setVariable with the chat id)
   * assigns a value.
   */
  @Bindable
  protected Chat mChat;

  protected ItemChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout layoutInitials, LinearLayout layoutUnreadMessageCount,
      TextView name, ConstraintLayout recyclerView, TextView statusLabel, TextView txtInitials,
      TextView txtLastMessage, TextView txtLastMessageTime, TextView txtUnreadCounter) {
    // _localFieldCount is the number of observable fields the superclass tracks for change
    // callbacks; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutInitials = layoutInitials;
    this.layoutUnreadMessageCount = layoutUnreadMessageCount;
    this.name = name;
    this.recyclerView = recyclerView;
    this.statusLabel = statusLabel;
    this.txtInitials = txtInitials;
    this.txtLastMessage = txtLastMessage;
    this.txtLastMessageTime = txtLastMessageTime;
    this.txtUnreadCounter = txtUnreadCounter;
  }

  /**
   * Implementations store the value in mChat; the subclass shown does nothing beyond that
   * assignment.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this overload behaves like the four-argument one
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_chat_list and returns the binding registered for that
    // layout. attachToRoot is passed through to the inflater unchanged.
    return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view has no parent and takes no
    // layout params from one.
    return ViewDataBinding.<ItemChatListBinding>inflateInternal(inflater, R.layout.item_chat_list, null, false, component);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_chat_list, since the inherited
    // bind picks the binding class by that layout id.
    return (ItemChatListBinding)bind(component, view, R.layout.item_chat_list);
  }
}
