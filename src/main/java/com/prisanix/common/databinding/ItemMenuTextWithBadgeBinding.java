/*
 * Abstract data-binding holder for item_menu_text_with_badge, exposing a LinearLayout root, a
 * FrameLayout and two text views as public final fields. It declares no bindable variables. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or the
 * inherited bind with this layout id, which return the concrete subclass. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

public abstract class ItemMenuTextWithBadgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBadgeCount;

  /**
   * This is the layout's root view; the concrete subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView txtBadgeCount;

  @NonNull
  public final TextView txtMenu;

  protected ItemMenuTextWithBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutBadgeCount, LinearLayout layoutRoot,
      TextView txtBadgeCount, TextView txtMenu) {
    // The concrete subclass passes 0 local fields, since no observable data is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBadgeCount = layoutBadgeCount;
    this.layoutRoot = layoutRoot;
    this.txtBadgeCount = txtBadgeCount;
    this.txtMenu = txtMenu;
  }

  @NonNull
  public static ItemMenuTextWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it inflates the same way as the four-argument
    // overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTextWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_menu_text_with_badge, passing root and attachToRoot to the inflater
    // unchanged.
    return ViewDataBinding.<ItemMenuTextWithBadgeBinding>inflateInternal(inflater, R.layout.item_menu_text_with_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuTextWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTextWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is detached and takes no layout params from a parent.
    return ViewDataBinding.<ItemMenuTextWithBadgeBinding>inflateInternal(inflater, R.layout.item_menu_text_with_badge, null, false, component);
  }

  @NonNull
  public static ItemMenuTextWithBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuTextWithBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_menu_text_with_badge, because the inherited
    // bind selects the binding by this layout id.
    return (ItemMenuTextWithBadgeBinding)bind(component, view, R.layout.item_menu_text_with_badge);
  }
}
