/*
 * Gives typed access to the views of the fragment_clockinout layout, whose root must be a
 * FrameLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then hand the root to bind. bind looks up each child id in a fixed
 * order and builds the binding only when every required view is found. Otherwise it throws a
 * NullPointerException that names the first missing id. breaktext, counttime and durationLayout
 * are the only views that may be absent, and they are stored as null.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentClockinoutBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts the same object into mainlayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  /**
   * bind does not null-check this lookup, so this field holds null when the root has no child with
   * this id; callers must check it before use.
   */
  @Nullable
  public final TextView breaktext;

  @NonNull
  public final Button btnBreak;

  @NonNull
  public final TextView clockedintext;

  @NonNull
  public final TextView clockedouttext;

  @NonNull
  public final Button clockin;

  @NonNull
  public final Button clockout;

  /**
   * Optional like breaktext: null when the id is not found under the root.
   */
  @Nullable
  public final TextView counttime;

  @NonNull
  public final TextView dayDate;

  /**
   * Optional: null when no duration_layout child exists.
   */
  @Nullable
  public final LinearLayout durationLayout;

  /**
   * Bound from the id employee_name and distinct from employeename below, which comes from a
   * different id; the two names differ only in case.
   */
  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView employeename;

  @NonNull
  public final Button endBtnBreak;

  @NonNull
  public final ImageView icNotes;

  @NonNull
  public final LinearLayout joblinear;

  @NonNull
  public final TextView lastclockin;

  @NonNull
  public final TextView lastclockout;

  /**
   * The root itself, cast rather than looked up by id, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout mainlayout;

  @NonNull
  public final TextView pickJobCode;

  @NonNull
  public final Button signout;

  @NonNull
  public final TextView time;

  @NonNull
  public final View view1;

  /**
   * Private: instances come only from bind, after every required lookup has returned non-null.
   */
  private FragmentClockinoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @Nullable TextView breaktext, @NonNull Button btnBreak, @NonNull TextView clockedintext,
      @NonNull TextView clockedouttext, @NonNull Button clockin, @NonNull Button clockout,
      @Nullable TextView counttime, @NonNull TextView dayDate, @Nullable LinearLayout durationLayout,
      @NonNull TextView employeeName, @NonNull TextView employeename, @NonNull Button endBtnBreak,
      @NonNull ImageView icNotes, @NonNull LinearLayout joblinear, @NonNull TextView lastclockin,
      @NonNull TextView lastclockout, @NonNull FrameLayout mainlayout,
      @NonNull TextView pickJobCode, @NonNull Button signout, @NonNull TextView time,
      @NonNull View view1) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.breaktext = breaktext;
    this.btnBreak = btnBreak;
    this.clockedintext = clockedintext;
    this.clockedouttext = clockedouttext;
    this.clockin = clockin;
    this.clockout = clockout;
    this.counttime = counttime;
    this.dayDate = dayDate;
    this.durationLayout = durationLayout;
    this.employeeName = employeeName;
    this.employeename = employeename;
    this.endBtnBreak = endBtnBreak;
    this.icNotes = icNotes;
    this.joblinear = joblinear;
    this.lastclockin = lastclockin;
    this.lastclockout = lastclockout;
    this.mainlayout = mainlayout;
    this.pickJobCode = pickJobCode;
    this.signout = signout;
    this.time = time;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockinoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockinoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so the returned binding wraps
    // the layout root, not the parent. A true attachToParent needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_clockinout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockinoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first, so a break leaves id holding exactly the view that was not
    // found.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // No null check: this view is optional.
      id = R.id.breaktext;
      TextView breaktext = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnBreak;
      Button btnBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnBreak == null) {
        break missingId;
      }

      id = R.id.clockedintext;
      TextView clockedintext = ViewBindings.findChildViewById(rootView, id);
      if (clockedintext == null) {
        break missingId;
      }

      id = R.id.clockedouttext;
      TextView clockedouttext = ViewBindings.findChildViewById(rootView, id);
      if (clockedouttext == null) {
        break missingId;
      }

      id = R.id.clockin;
      Button clockin = ViewBindings.findChildViewById(rootView, id);
      if (clockin == null) {
        break missingId;
      }

      id = R.id.clockout;
      Button clockout = ViewBindings.findChildViewById(rootView, id);
      if (clockout == null) {
        break missingId;
      }

      id = R.id.counttime;
      TextView counttime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.day_date;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeename;
      TextView employeename = ViewBindings.findChildViewById(rootView, id);
      if (employeename == null) {
        break missingId;
      }

      id = R.id.end_btnBreak;
      Button endBtnBreak = ViewBindings.findChildViewById(rootView, id);
      if (endBtnBreak == null) {
        break missingId;
      }

      id = R.id.ic_notes;
      ImageView icNotes = ViewBindings.findChildViewById(rootView, id);
      if (icNotes == null) {
        break missingId;
      }

      id = R.id.joblinear;
      LinearLayout joblinear = ViewBindings.findChildViewById(rootView, id);
      if (joblinear == null) {
        break missingId;
      }

      id = R.id.lastclockin;
      TextView lastclockin = ViewBindings.findChildViewById(rootView, id);
      if (lastclockin == null) {
        break missingId;
      }

      id = R.id.lastclockout;
      TextView lastclockout = ViewBindings.findChildViewById(rootView, id);
      if (lastclockout == null) {
        break missingId;
      }

      // The root is used directly; a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout mainlayout = (FrameLayout) rootView;

      id = R.id.pick_job_code;
      TextView pickJobCode = ViewBindings.findChildViewById(rootView, id);
      if (pickJobCode == null) {
        break missingId;
      }

      id = R.id.signout;
      Button signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentClockinoutBinding((FrameLayout) rootView, actionbar, breaktext, btnBreak,
          clockedintext, clockedouttext, clockin, clockout, counttime, dayDate, durationLayout,
          employeeName, employeename, endBtnBreak, icNotes, joblinear, lastclockin, lastclockout,
          mainlayout, pickJobCode, signout, time, view1);
    }
    // getResourceName returns a package:type/entry string, so a missing clockin button yields a
    // message ending in id/clockin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
