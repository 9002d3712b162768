/*
 * Binds the activity_time_entry layout, rooted at a ScrollView, to ten typed references: three
 * buttons, one EditText and six TextViews. Both inflate overloads inflate the layout and hand it
 * to bind, which looks up each view once in a fixed order. A missing id stops bind with a
 * NullPointerException naming that id, and a root that is not a ScrollView fails the cast, so any
 * returned binding has every field set.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityTimeEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangeClockin;

  @NonNull
  public final Button btnChangeClockout;

  @NonNull
  public final Button btnChangeDate;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final TextView lblClockin;

  @NonNull
  public final TextView lblClockout;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView tvClockin;

  @NonNull
  public final TextView tvClockout;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so bind is the only way to build an instance, which keeps the guarantee that no field
   * is null.
   */
  private ActivityTimeEntryBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangeClockin, @NonNull Button btnChangeClockout,
      @NonNull Button btnChangeDate, @NonNull EditText commentText, @NonNull TextView lblClockin,
      @NonNull TextView lblClockout, @NonNull TextView lblDate, @NonNull TextView tvClockin,
      @NonNull TextView tvClockout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnChangeClockin = btnChangeClockin;
    this.btnChangeClockout = btnChangeClockout;
    this.btnChangeDate = btnChangeDate;
    this.commentText = commentText;
    this.lblClockin = lblClockin;
    this.lblClockout = lblClockout;
    this.lblDate = lblDate;
    this.tvClockin = tvClockin;
    this.tvClockout = tvClockout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; addView below attaches when requested, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_time_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several are missing: with commentText and
    // tvDate both absent, the block breaks at commentText after the three button lookups, and
    // tvDate is never checked.
    missingId: {
      id = R.id.btnChangeClockin;
      Button btnChangeClockin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeClockin == null) {
        break missingId;
      }

      id = R.id.btnChangeClockout;
      Button btnChangeClockout = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeClockout == null) {
        break missingId;
      }

      id = R.id.btnChangeDate;
      Button btnChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDate == null) {
        break missingId;
      }

      id = R.id.commentText;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.lblClockin;
      TextView lblClockin = ViewBindings.findChildViewById(rootView, id);
      if (lblClockin == null) {
        break missingId;
      }

      id = R.id.lblClockout;
      TextView lblClockout = ViewBindings.findChildViewById(rootView, id);
      if (lblClockout == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.tvClockin;
      TextView tvClockin = ViewBindings.findChildViewById(rootView, id);
      if (tvClockin == null) {
        break missingId;
      }

      id = R.id.tvClockout;
      TextView tvClockout = ViewBindings.findChildViewById(rootView, id);
      if (tvClockout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the ScrollView cast throws ClassCastException
      // for any other root type.
      return new ActivityTimeEntryBinding((ScrollView) rootView, btnChangeClockin,
          btnChangeClockout, btnChangeDate, commentText, lblClockin, lblClockout, lblDate,
          tvClockin, tvClockout, tvDate);
    }
    // getResourceName turns the numeric id into its resource name, in package:id/tvDate form for
    // example, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
