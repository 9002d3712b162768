/*
 * Exposes the views of one sent-message row as final fields and declares the messageData variable,
 * leaving setMessageData to a subclass. The four inflate overloads end in inflateInternal with
 * R.layout.item_message_sent, and the overloads without a component pass DataBindingUtil's default
 * one. The two bind overloads do the same for a view that is already inflated. A subclass
 * constructor passes the views in once, so the fields never change for the life of the binding.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amplifyframework.datastore.generated.model.Message;
import com.prisanix.common.R;

/**
 * Binding for item_message_sent (a message of the current user) with one bindable Message variable,
 * messageData; ItemMessageSentBindingImpl shows its body and time.
 */
public abstract class ItemMessageSentBinding extends ViewDataBinding {
  /**
   * Receives the display time in ItemMessageSentBindingImpl.executeBindings.
   */
  @NonNull
  public final TextView dateTime;

  /**
   * ItemMessageSentBindingImpl never writes to this view.
   */
  @NonNull
  public final TextView dateTime1;

  @NonNull
  public final ImageView image;

  /**
   * Receives the message body in ItemMessageSentBindingImpl.executeBindings.
   */
  @NonNull
  public final TextView message;

  /**
   * ItemMessageSentBindingImpl never writes to this view, just as with dateTime1 and image.
   */
  @NonNull
  public final TextView message1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtUserName;

  @Bindable
  protected Message mMessageData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemMessageSentBindingImpl passes 0.
   */
  protected ItemMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTime,
      TextView dateTime1,
      ImageView image,
      TextView message,
      TextView message1,
      ConstraintLayout rootLayout,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
    this.dateTime1 = dateTime1;
    this.image = image;
    this.message = message;
    this.message1 = message1;
    this.rootLayout = rootLayout;
    this.txtUserName = txtUserName;
  }

  /**
   * An implementation stores the value, marks it dirty and asks for a rebind, so the views change
   * later, not during this call; null is allowed.
   */
  public abstract void setMessageData(@Nullable Message messageData);

  @Nullable
  public Message getMessageData() {
    // Reflects the last setter call even before executeBindings has copied it into the views.
    return mMessageData;
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default DataBindingComponent was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies the layout params for the
    // row's root.
    return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the row is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, null, false, component);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View view) {
    // The view must already have been inflated from item_message_sent; its views are looked up,
    // not created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_message_sent (its tag is layout/item_message_sent_0).
    return (ItemMessageSentBinding)bind(component, view, R.layout.item_message_sent);
  }
}
