/*
 * Binds the views of the activity_auto_break layout to typed fields, so callers can reach its edit
 * texts, switch and text views without repeated lookups. A caller either inflates the layout
 * through one of the inflate overloads or hands an already inflated root to bind. Both paths end
 * in bind, which resolves every child by ID; the private constructor only stores what bind found.
 * The root must be a ScrollView and all eight children must be present, otherwise bind throws
 * before any binding object exists.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityAutoBreakBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and assigned once by the constructor, so a binding keeps referring
   * to the same view instances; inflating again gives a new binding.
   */
  @NonNull
  public final EditText edittextAutoBreakDuration;

  @NonNull
  public final EditText edittextBeakAdded;

  @NonNull
  public final LinearLayout linearLayoutMainView;

  @NonNull
  public final Switch switchEnableAutoBreaks;

  @NonNull
  public final TextView textviewAutoBreakDurationDescription;

  @NonNull
  public final TextView textviewAutoBreakDurationTitle;

  @NonNull
  public final TextView textviewBreakHoursDescription;

  @NonNull
  public final TextView textviewBreakHoursTitle;

  /**
   * Private, so instances come only from bind, which passes no null view.
   */
  private ActivityAutoBreakBinding(@NonNull ScrollView rootView,
      @NonNull EditText edittextAutoBreakDuration, @NonNull EditText edittextBeakAdded,
      @NonNull LinearLayout linearLayoutMainView, @NonNull Switch switchEnableAutoBreaks,
      @NonNull TextView textviewAutoBreakDurationDescription,
      @NonNull TextView textviewAutoBreakDurationTitle,
      @NonNull TextView textviewBreakHoursDescription, @NonNull TextView textviewBreakHoursTitle) {
    this.rootView = rootView;
    this.edittextAutoBreakDuration = edittextAutoBreakDuration;
    this.edittextBeakAdded = edittextBeakAdded;
    this.linearLayoutMainView = linearLayoutMainView;
    this.switchEnableAutoBreaks = switchEnableAutoBreaks;
    this.textviewAutoBreakDurationDescription = textviewAutoBreakDurationDescription;
    this.textviewAutoBreakDurationTitle = textviewAutoBreakDurationTitle;
    this.textviewBreakHoursDescription = textviewBreakHoursDescription;
    this.textviewBreakHoursTitle = textviewBreakHoursTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root; parent, if
    // given, only supplies layout params, and the branch below does the attaching.
    View root = inflater.inflate(R.layout.activity_auto_break, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoBreakBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed; only
    // the return inside the block avoids the throw below.
    missingId: {
      id = R.id.edittext_auto_break_duration;
      EditText edittextAutoBreakDuration = ViewBindings.findChildViewById(rootView, id);
      if (edittextAutoBreakDuration == null) {
        break missingId;
      }

      id = R.id.edittext_beak_added;
      EditText edittextBeakAdded = ViewBindings.findChildViewById(rootView, id);
      if (edittextBeakAdded == null) {
        break missingId;
      }

      id = R.id.linearLayoutMainView;
      LinearLayout linearLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMainView == null) {
        break missingId;
      }

      id = R.id.switch_enable_auto_breaks;
      Switch switchEnableAutoBreaks = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableAutoBreaks == null) {
        break missingId;
      }

      id = R.id.textview_auto_break_duration_description;
      TextView textviewAutoBreakDurationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAutoBreakDurationDescription == null) {
        break missingId;
      }

      id = R.id.textview_auto_break_duration_title;
      TextView textviewAutoBreakDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAutoBreakDurationTitle == null) {
        break missingId;
      }

      id = R.id.textview_break_hours_description;
      TextView textviewBreakHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewBreakHoursDescription == null) {
        break missingId;
      }

      id = R.id.textview_break_hours_title;
      TextView textviewBreakHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBreakHoursTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all eight lookups
      // passed.
      return new ActivityAutoBreakBinding((ScrollView) rootView, edittextAutoBreakDuration,
          edittextBeakAdded, linearLayoutMainView, switchEnableAutoBreaks,
          textviewAutoBreakDurationDescription, textviewAutoBreakDurationTitle,
          textviewBreakHoursDescription, textviewBreakHoursTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
