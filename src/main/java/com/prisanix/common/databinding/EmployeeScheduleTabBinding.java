/*
 * Exposes the views of the employee_schedule_tab layout: a LinearLayout root with an action bar
 * RelativeLayout, a FrameLayout, four menu icon ImageViews, a title TextView and a Material
 * TabLayout. Callers either inflate the layout, which delegates to bind, or call bind on an
 * existing root. bind resolves eight ids in declaration order and throws on the first missing one.
 * The FrameLayout found by id layout is stored in the field layout_2, so code using this holder
 * reads it under that field name rather than the id name.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.tabs.TabLayout;

/**
 * @noinspection deprecation
 */
public final class EmployeeScheduleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  /**
   * Set from the view with id layout; the constructor parameter is named layout but assigns this
   * field.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final ImageView menuNotes;

  @NonNull
  public final ImageView menuTimeSheetCompose;

  @NonNull
  public final ImageView menuTimeSheetOverflow;

  @NonNull
  public final ImageView menuTimeSheetSend;

  @NonNull
  public final TabLayout tabsScheduleMain;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the call in bind; four parameters share the ImageView type, so
   * swapping two of them would still compile but attach the wrong icons to the fields.
   */
  private EmployeeScheduleTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull FrameLayout layout, @NonNull ImageView menuNotes,
      @NonNull ImageView menuTimeSheetCompose, @NonNull ImageView menuTimeSheetOverflow,
      @NonNull ImageView menuTimeSheetSend, @NonNull TabLayout tabsScheduleMain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.layout_2 = layout;
    this.menuNotes = menuNotes;
    this.menuTimeSheetCompose = menuTimeSheetCompose;
    this.menuTimeSheetOverflow = menuTimeSheetOverflow;
    this.menuTimeSheetSend = menuTimeSheetSend;
    this.tabsScheduleMain = tabsScheduleMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeScheduleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive the root's layout params; attaching happens in the next step
    // when requested, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.employee_schedule_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeScheduleTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.menu_notes;
      ImageView menuNotes = ViewBindings.findChildViewById(rootView, id);
      if (menuNotes == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_compose;
      ImageView menuTimeSheetCompose = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetCompose == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_overflow;
      ImageView menuTimeSheetOverflow = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetOverflow == null) {
        break missingId;
      }

      id = R.id.menu_timeSheet_send;
      ImageView menuTimeSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (menuTimeSheetSend == null) {
        break missingId;
      }

      id = R.id.tabs_scheduleMain;
      // findChildViewById is generic, so the result takes the TabLayout type by assignment; a view
      // with this id of another class throws ClassCastException here rather than returning null.
      TabLayout tabsScheduleMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsScheduleMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, so no field of the returned holder is null.
      return new EmployeeScheduleTabBinding((LinearLayout) rootView, actionbar, layout, menuNotes,
          menuTimeSheetCompose, menuTimeSheetOverflow, menuTimeSheetSend, tabsScheduleMain, title);
    }
    // For example com.prisanix.common:id/menu_timeSheet_send when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
