/*
 * Abstract data-binding holder for item_menu_icon_with_badge, exposing a FrameLayout root, an
 * ImageView and a plain View as public final fields. It declares no bindable variables. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind
 * with this layout id, which return the concrete subclass. Overloads that take no component
 * substitute DataBindingUtil.getDefaultComponent().
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

public abstract class ItemMenuIconWithBadgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ImageView txtMenu;

  /**
   * Typed as View rather than a widget subclass, so only generic View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View viewBadge;

  protected ItemMenuIconWithBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutRoot, ImageView txtMenu, View viewBadge) {
    // The concrete subclass passes 0 local fields, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.txtMenu = txtMenu;
    this.viewBadge = viewBadge;
  }

  @NonNull
  public static ItemMenuIconWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, matching the four-argument overload called with that
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuIconWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot false, the returned
    // view is not added to root.
    return ViewDataBinding.<ItemMenuIconWithBadgeBinding>inflateInternal(inflater, R.layout.item_menu_icon_with_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuIconWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuIconWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view gets no layout params from a parent.
    return ViewDataBinding.<ItemMenuIconWithBadgeBinding>inflateInternal(inflater, R.layout.item_menu_icon_with_badge, null, false, component);
  }

  @NonNull
  public static ItemMenuIconWithBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuIconWithBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_menu_icon_with_badge, because the inherited bind
    // chooses the binding class by this layout id.
    return (ItemMenuIconWithBadgeBinding)bind(component, view, R.layout.item_menu_icon_with_badge);
  }
}
