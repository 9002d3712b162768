/*
 * Binds the activity_active_detail_ layout under a LinearLayout root and exposes 19 views as typed
 * fields. These are five EditTexts (name, email, phone, pin, hourlyRate), three Switches,
 * TextViews archive, role and save, an ImageView back, a FrameLayout actionbar and seven
 * LinearLayouts. inflate creates the tree and passes its root to bind. bind looks up all 19 views,
 * stops at the first one missing and throws, so every field is non-null once a binding exists.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityActiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AllowClockModeMobileLayout;

  @NonNull
  public final LinearLayout AllowClockModeWebLayout;

  /**
   * Typed as FrameLayout to match the view at R.id.actionbar; if that element's type in the layout
   * changes, the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final TextView archive;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout blocklayout;

  @NonNull
  public final EditText email;

  /**
   * Field names are the layout IDs in camel case: hourly_rate becomes hourlyRate and
   * time_off_bank_layout becomes timeOffBankLayout. IDs already in camel case, such as
   * AllowClockModeMobileLayout, keep their spelling, including the capital first letter.
   */
  @NonNull
  public final EditText hourlyRate;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pin;

  @NonNull
  public final LinearLayout pinlayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout timeOffBankLayout;

  /**
   * The three toggles are android.widget.Switch, so code that reads or styles them must use that
   * type and not a Material or AppCompat switch.
   */
  @NonNull
  public final Switch tvClockMobileSwitch;

  @NonNull
  public final Switch tvClockWebSwitch;

  @NonNull
  public final Switch tvSwitch;

  /**
   * Private: bind is the only caller and has already checked every argument for null.
   */
  private ActivityActiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AllowClockModeMobileLayout,
      @NonNull LinearLayout AllowClockModeWebLayout, @NonNull FrameLayout actionbar,
      @NonNull TextView archive, @NonNull ImageView back, @NonNull LinearLayout blocklayout,
      @NonNull EditText email, @NonNull EditText hourlyRate, @NonNull EditText name,
      @NonNull EditText phone, @NonNull EditText pin, @NonNull LinearLayout pinlayout,
      @NonNull LinearLayout rateLayout, @NonNull TextView role, @NonNull TextView save,
      @NonNull LinearLayout timeOffBankLayout, @NonNull Switch tvClockMobileSwitch,
      @NonNull Switch tvClockWebSwitch, @NonNull Switch tvSwitch) {
    this.rootView = rootView;
    this.AllowClockModeMobileLayout = AllowClockModeMobileLayout;
    this.AllowClockModeWebLayout = AllowClockModeWebLayout;
    this.actionbar = actionbar;
    this.archive = archive;
    this.back = back;
    this.blocklayout = blocklayout;
    this.email = email;
    this.hourlyRate = hourlyRate;
    this.name = name;
    this.phone = phone;
    this.pin = pin;
    this.pinlayout = pinlayout;
    this.rateLayout = rateLayout;
    this.role = role;
    this.save = save;
    this.timeOffBankLayout = timeOffBankLayout;
    this.tvClockMobileSwitch = tvClockMobileSwitch;
    this.tvClockWebSwitch = tvClockWebSwitch;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The trailing underscore is part of the layout's resource name and must match the layout file
    // name.
    View root = inflater.inflate(R.layout.activity_active_detail_, parent, false);
    // Passing true with a null parent throws NullPointerException at addView; the single-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in ASCII order of their names, capitals first. If several views are missing,
    // the exception names the first in that order; for example AllowClockModeWebLayout is reported
    // before actionbar.
    missingId: {
      id = R.id.AllowClockModeMobileLayout;
      // On a null result the break skips every remaining lookup, so later views are never
      // searched.
      LinearLayout AllowClockModeMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (AllowClockModeMobileLayout == null) {
        break missingId;
      }

      id = R.id.AllowClockModeWebLayout;
      LinearLayout AllowClockModeWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (AllowClockModeWebLayout == null) {
        break missingId;
      }

      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.archive;
      TextView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blocklayout;
      LinearLayout blocklayout = ViewBindings.findChildViewById(rootView, id);
      if (blocklayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hourly_rate;
      EditText hourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRate == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinlayout;
      LinearLayout pinlayout = ViewBindings.findChildViewById(rootView, id);
      if (pinlayout == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.time_off_bank_layout;
      LinearLayout timeOffBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBankLayout == null) {
        break missingId;
      }

      id = R.id.tv_clock_mobile_switch;
      Switch tvClockMobileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvClockMobileSwitch == null) {
        break missingId;
      }

      id = R.id.tv_clock_web_switch;
      Switch tvClockWebSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvClockWebSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      Switch tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even after all 19 children were found.
      return new ActivityActiveDetailBinding((LinearLayout) rootView,
          AllowClockModeMobileLayout, AllowClockModeWebLayout, actionbar, archive, back,
          blocklayout, email, hourlyRate, name, phone, pin, pinlayout, rateLayout, role, save,
          timeOffBankLayout, tvClockMobileSwitch, tvClockWebSwitch, tvSwitch);
    }
    // id still holds the ID from the failed step, so the message gives its full resource name,
    // such as com.prisanix.common:id/pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
