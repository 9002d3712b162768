/*
 * Abstract data-binding holder for item_message_received, exposing seven views as public final
 * fields and a bindable Message variable named messageData. Static inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or the inherited bind with this layout id, and those
 * return the concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setMessageData, and getMessageData
 * reads the protected mMessageData field they fill.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amplifyframework.datastore.generated.model.Message;
import com.prisanix.common.R;

public abstract class ItemMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTime1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtUserName;

  /**
   * mMessageData is null, and getMessageData returns null, until a subclass's setMessageData
   * assigns it.
   */
  @Bindable
  protected Message mMessageData;

  protected ItemMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTime, TextView dateTime1, ImageView image, TextView message, TextView message1,
      ConstraintLayout rootLayout, TextView txtUserName) {
    // _localFieldCount is the number of observable fields the superclass tracks for change
    // callbacks.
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
   * The superclass leaves storing the value, and any view refresh, to the implementation.
   */
  public abstract void setMessageData(@Nullable Message messageData);

  @Nullable
  public Message getMessageData() {
    return mMessageData;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so it behaves like the four-argument overload
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_message_received and returns the binding registered
    // for it; attachToRoot is passed to the inflater unchanged.
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached view that takes no layout params from a parent.
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, null, false, component);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_message_received, because the inherited
    // bind looks up the binding by that layout id.
    return (ItemMessageReceivedBinding)bind(component, view, R.layout.item_message_received);
  }
}
