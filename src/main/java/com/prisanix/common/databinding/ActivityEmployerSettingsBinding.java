/*
 * Gives typed, non-null access to the views of the employer settings screen declared in
 * R.layout.activity_employer_settings, whose root is a ScrollView. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every required child by its resource id and hands them all to
 * the private constructor. The object holds only final references, so it never queries the
 * hierarchy again and stays tied to the one view tree it was built from. If any expected id is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, and every field below has passed a null check before
 * it is assigned.
 */
public final class ActivityEmployerSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot; it is the same object as
   * activityEmployerSettings, so both references point to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public alias of the root. bind casts rootView itself rather than searching for a child with
   * this id, so the field is never null and never a descendant of the root.
   */
  @NonNull
  public final ScrollView activityEmployerSettings;

  /**
   * Like every field after it, this one comes from a lookup under the root by id. A layout change
   * that renames or removes the id makes bind throw rather than leave the field null.
   */
  @NonNull
  public final LinearLayout endLayoutAuto;

  @NonNull
  public final LinearLayout endLayoutRestrictLocation;

  /**
   * onOffLayout and onOffRounding are both LinearLayout, so assigning one view to the other's
   * field would compile; they differ only by the id bind looks up for each.
   */
  @NonNull
  public final LinearLayout onOffLayout;

  @NonNull
  public final LinearLayout onOffRounding;

  @NonNull
  public final RelativeLayout relativeDelete;

  /**
   * Typed TextView despite its name, because the lookup result for relative_delete_txtView is cast
   * to TextView at assignment. The layout must therefore declare a TextView, or a subclass of it,
   * under that id.
   */
  @NonNull
  public final TextView relativeDeleteTxtView;

  /**
   * The RelativeLayout fields are typed as the container class. Changing a container's element
   * type in the layout means changing the field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final RelativeLayout relativeLayoutAutoBreaks;

  @NonNull
  public final RelativeLayout relativeLayoutOvertime;

  @NonNull
  public final RelativeLayout relativeLayoutPayPeriod;

  @NonNull
  public final RelativeLayout relativeLayoutRestrictEarly;

  @NonNull
  public final RelativeLayout relativeLayoutRestrictLocation;

  @NonNull
  public final RelativeLayout relativeLayoutTimeClockRounding;

  /**
   * The five Switch fields are the toggles on this screen. The binding only hands out the widgets;
   * it reads no checked state and attaches no listeners.
   */
  @NonNull
  public final Switch switchEnableAllowUnpaidBreaks;

  @NonNull
  public final Switch switchEnableCoworkers;

  @NonNull
  public final Switch switchEnableEmployeeEdit;

  @NonNull
  public final Switch switchEnablePushNotification;

  @NonNull
  public final Switch switchEnableRequireGps;

  @NonNull
  public final TextView textViewAccountEmail;

  /**
   * The three app version TextViews are independent lookups. Any text they show is set by whoever
   * holds the binding, since nothing here writes to them.
   */
  @NonNull
  public final TextView textViewAppVersionDescription;

  @NonNull
  public final TextView textViewAppVersionTitle;

  @NonNull
  public final TextView textViewAppVersionValue;

  @NonNull
  public final TextView textViewAutoBreaksDescription;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewEmailValue;

  @NonNull
  public final TextView textViewEnableAllowUnpaidBreaks;

  @NonNull
  public final TextView textViewEnableAllowUnpaidBreaksDescription;

  @NonNull
  public final TextView textViewEnableAutoBreakDecision;

  @NonNull
  public final TextView textViewEnableAutoBreakTitle;

  @NonNull
  public final TextView textViewEnableClockRounding;

  /**
   * Holds the view found under the id textView_enable_coworkera_show. The field and the id are
   * paired only by the explicit lookup in bind, so renaming the id in the layout means changing
   * that lookup as well.
   */
  @NonNull
  public final TextView textViewEnableCoworkeraShow;

  @NonNull
  public final TextView textViewEnableCoworkersShowDescription;

  @NonNull
  public final TextView textViewEnableEmployeeEditDescription;

  @NonNull
  public final TextView textViewEnableEmployeeEditTitle;

  @NonNull
  public final TextView textViewEnableOvertimeDecision;

  @NonNull
  public final TextView textViewEnableOvertimeDescription;

  @NonNull
  public final TextView textViewEnableOvertimeTitle;

  @NonNull
  public final TextView textViewEnablePushNotificationDescription;

  @NonNull
  public final TextView textViewEnablePushNotificationTitle;

  @NonNull
  public final TextView textViewEnableRequireGpsDescription;

  @NonNull
  public final TextView textViewEnableRequireGpsTitle;

  @NonNull
  public final TextView textViewEnableRestrictEarlyClock;

  @NonNull
  public final TextView textViewEnableRestrictLocationDecision;

  /**
   * textViewPayPeriod, textViewPayPeriodSheets and textViewPayPeriods hold three separate views
   * bound to three separate ids. Picking the wrong one still compiles, because all three share the
   * TextView type.
   */
  @NonNull
  public final TextView textViewPayPeriod;

  @NonNull
  public final TextView textViewPayPeriodSheets;

  @NonNull
  public final TextView textViewPayPeriods;

  @NonNull
  public final TextView textViewRestrictEarlyTitle;

  @NonNull
  public final TextView textViewRestrictLocationDescription;

  @NonNull
  public final TextView textViewRestrictLocationTitle;

  @NonNull
  public final TextView textViewSetScheduleStartDayDescription;

  @NonNull
  public final TextView textViewSetScheduleStartDayTitle;

  @NonNull
  public final TextView textViewSetScheduleStartDayValue;

  @NonNull
  public final TextView textViewTimeClockRoundingTitle;

  /**
   * Stores each view unchanged and runs no checks of its own; the NonNull promises on the
   * parameters are kept by bind, its only caller. Many parameters share a type, so two swapped
   * arguments would compile and silently wire fields to the wrong views.
   */
  private ActivityEmployerSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityEmployerSettings, @NonNull LinearLayout endLayoutAuto,
      @NonNull LinearLayout endLayoutRestrictLocation, @NonNull LinearLayout onOffLayout,
      @NonNull LinearLayout onOffRounding, @NonNull RelativeLayout relativeDelete,
      @NonNull TextView relativeDeleteTxtView, @NonNull RelativeLayout relativeLayoutAutoBreaks,
      @NonNull RelativeLayout relativeLayoutOvertime, @NonNull RelativeLayout relativeLayoutPayPeriod,
      @NonNull RelativeLayout relativeLayoutRestrictEarly,
      @NonNull RelativeLayout relativeLayoutRestrictLocation,
      @NonNull RelativeLayout relativeLayoutTimeClockRounding,
      @NonNull Switch switchEnableAllowUnpaidBreaks, @NonNull Switch switchEnableCoworkers,
      @NonNull Switch switchEnableEmployeeEdit, @NonNull Switch switchEnablePushNotification,
      @NonNull Switch switchEnableRequireGps, @NonNull TextView textViewAccountEmail,
      @NonNull TextView textViewAppVersionDescription, @NonNull TextView textViewAppVersionTitle,
      @NonNull TextView textViewAppVersionValue, @NonNull TextView textViewAutoBreaksDescription,
      @NonNull TextView textViewEmail, @NonNull TextView textViewEmailValue,
      @NonNull TextView textViewEnableAllowUnpaidBreaks,
      @NonNull TextView textViewEnableAllowUnpaidBreaksDescription,
      @NonNull TextView textViewEnableAutoBreakDecision, @NonNull TextView textViewEnableAutoBreakTitle,
      @NonNull TextView textViewEnableClockRounding, @NonNull TextView textViewEnableCoworkeraShow,
      @NonNull TextView textViewEnableCoworkersShowDescription,
      @NonNull TextView textViewEnableEmployeeEditDescription,
      @NonNull TextView textViewEnableEmployeeEditTitle,
      @NonNull TextView textViewEnableOvertimeDecision,
      @NonNull TextView textViewEnableOvertimeDescription,
      @NonNull TextView textViewEnableOvertimeTitle,
      @NonNull TextView textViewEnablePushNotificationDescription,
      @NonNull TextView textViewEnablePushNotificationTitle,
      @NonNull TextView textViewEnableRequireGpsDescription,
      @NonNull TextView textViewEnableRequireGpsTitle,
      @NonNull TextView textViewEnableRestrictEarlyClock,
      @NonNull TextView textViewEnableRestrictLocationDecision,
      @NonNull TextView textViewPayPeriod, @NonNull TextView textViewPayPeriodSheets,
      @NonNull TextView textViewPayPeriods, @NonNull TextView textViewRestrictEarlyTitle,
      @NonNull TextView textViewRestrictLocationDescription,
      @NonNull TextView textViewRestrictLocationTitle,
      @NonNull TextView textViewSetScheduleStartDayDescription,
      @NonNull TextView textViewSetScheduleStartDayTitle,
      @NonNull TextView textViewSetScheduleStartDayValue,
      @NonNull TextView textViewTimeClockRoundingTitle) {
    this.rootView = rootView;
    this.activityEmployerSettings = activityEmployerSettings;
    this.endLayoutAuto = endLayoutAuto;
    this.endLayoutRestrictLocation = endLayoutRestrictLocation;
    this.onOffLayout = onOffLayout;
    this.onOffRounding = onOffRounding;
    this.relativeDelete = relativeDelete;
    this.relativeDeleteTxtView = relativeDeleteTxtView;
    this.relativeLayoutAutoBreaks = relativeLayoutAutoBreaks;
    this.relativeLayoutOvertime = relativeLayoutOvertime;
    this.relativeLayoutPayPeriod = relativeLayoutPayPeriod;
    this.relativeLayoutRestrictEarly = relativeLayoutRestrictEarly;
    this.relativeLayoutRestrictLocation = relativeLayoutRestrictLocation;
    this.relativeLayoutTimeClockRounding = relativeLayoutTimeClockRounding;
    this.switchEnableAllowUnpaidBreaks = switchEnableAllowUnpaidBreaks;
    this.switchEnableCoworkers = switchEnableCoworkers;
    this.switchEnableEmployeeEdit = switchEnableEmployeeEdit;
    this.switchEnablePushNotification = switchEnablePushNotification;
    this.switchEnableRequireGps = switchEnableRequireGps;
    this.textViewAccountEmail = textViewAccountEmail;
    this.textViewAppVersionDescription = textViewAppVersionDescription;
    this.textViewAppVersionTitle = textViewAppVersionTitle;
    this.textViewAppVersionValue = textViewAppVersionValue;
    this.textViewAutoBreaksDescription = textViewAutoBreaksDescription;
    this.textViewEmail = textViewEmail;
    this.textViewEmailValue = textViewEmailValue;
    this.textViewEnableAllowUnpaidBreaks = textViewEnableAllowUnpaidBreaks;
    this.textViewEnableAllowUnpaidBreaksDescription = textViewEnableAllowUnpaidBreaksDescription;
    this.textViewEnableAutoBreakDecision = textViewEnableAutoBreakDecision;
    this.textViewEnableAutoBreakTitle = textViewEnableAutoBreakTitle;
    this.textViewEnableClockRounding = textViewEnableClockRounding;
    this.textViewEnableCoworkeraShow = textViewEnableCoworkeraShow;
    this.textViewEnableCoworkersShowDescription = textViewEnableCoworkersShowDescription;
    this.textViewEnableEmployeeEditDescription = textViewEnableEmployeeEditDescription;
    this.textViewEnableEmployeeEditTitle = textViewEnableEmployeeEditTitle;
    this.textViewEnableOvertimeDecision = textViewEnableOvertimeDecision;
    this.textViewEnableOvertimeDescription = textViewEnableOvertimeDescription;
    this.textViewEnableOvertimeTitle = textViewEnableOvertimeTitle;
    this.textViewEnablePushNotificationDescription = textViewEnablePushNotificationDescription;
    this.textViewEnablePushNotificationTitle = textViewEnablePushNotificationTitle;
    this.textViewEnableRequireGpsDescription = textViewEnableRequireGpsDescription;
    this.textViewEnableRequireGpsTitle = textViewEnableRequireGpsTitle;
    this.textViewEnableRestrictEarlyClock = textViewEnableRestrictEarlyClock;
    this.textViewEnableRestrictLocationDecision = textViewEnableRestrictLocationDecision;
    this.textViewPayPeriod = textViewPayPeriod;
    this.textViewPayPeriodSheets = textViewPayPeriodSheets;
    this.textViewPayPeriods = textViewPayPeriods;
    this.textViewRestrictEarlyTitle = textViewRestrictEarlyTitle;
    this.textViewRestrictLocationDescription = textViewRestrictLocationDescription;
    this.textViewRestrictLocationTitle = textViewRestrictLocationTitle;
    this.textViewSetScheduleStartDayDescription = textViewSetScheduleStartDayDescription;
    this.textViewSetScheduleStartDayTitle = textViewSetScheduleStartDayTitle;
    this.textViewSetScheduleStartDayValue = textViewSetScheduleStartDayValue;
    this.textViewTimeClockRoundingTitle = textViewTimeClockRoundingTitle;
  }

  /**
   * Returns the root narrowed from the interface's View type to ScrollView, so callers can use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known. It forwards a null parent with false, which keeps the
   * three-argument version from ever calling addView on null.
   */
  @NonNull
  public static ActivityEmployerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. The inflater is always called with attachToRoot
   * false, even when the caller asks to attach, so the parent only supplies layout parameters.
   * Attaching is done afterwards by addView. Passing attachToParent true with a null parent
   * reaches parent.addView and fails with a NullPointerException.
   */
  @NonNull
  public static ActivityEmployerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, LayoutInflater builds LayoutParams for the root from it. With
    // attachToRoot false, the returned view is the inflated root itself rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_employer_settings, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing id, the inflated root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. rootView must be a ScrollView, or the first
   * cast throws ClassCastException before any lookup. Each required id is then looked up in turn.
   * The first lookup that yields null leaves the labeled block and the method throws, so either
   * every field is set or no binding is returned.
   */
  @NonNull
  public static ActivityEmployerSettingsBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the latest lookup, so after an early break it names the
    // view that was missing. It is declared outside the block because the error code after the
    // block reads it.
    int id;
    // The labeled block gives failure a single exit. break missingId jumps to the error code after
    // the block, while the success path returns from inside it, so the lines after the block run
    // only when a view is missing.
    missingId: {
      // The root itself serves as the activityEmployerSettings view. No lookup by id is done for
      // it, so this cast, not a null check, is its only validation.
      ScrollView activityEmployerSettings = (ScrollView) rootView;

      // Lookups run in this fixed order and stop at the first gap. For example, if end_layout_auto
      // is present but end_layout_restrict_location is not, id is left at
      // R.id.end_layout_restrict_location and none of the later views are searched.
      id = R.id.end_layout_auto;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns a generic
      // type that is cast to LinearLayout here. A view that has this id but a different class
      // throws ClassCastException instead of returning null.
      LinearLayout endLayoutAuto = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutAuto == null) {
        break missingId;
      }

      id = R.id.end_layout_restrict_location;
      LinearLayout endLayoutRestrictLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLayoutRestrictLocation == null) {
        break missingId;
      }

      id = R.id.on_off_layout;
      LinearLayout onOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (onOffLayout == null) {
        break missingId;
      }

      id = R.id.on_off_rounding;
      LinearLayout onOffRounding = ViewBindings.findChildViewById(rootView, id);
      if (onOffRounding == null) {
        break missingId;
      }

      id = R.id.relative_delete;
      RelativeLayout relativeDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeDelete == null) {
        break missingId;
      }

      // The id must match the layout resource name exactly, including the capital V, because R.id
      // field names keep the case of the resource name.
      id = R.id.relative_delete_txtView;
      TextView relativeDeleteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (relativeDeleteTxtView == null) {
        break missingId;
      }

      id = R.id.relativeLayout_autoBreaks;
      RelativeLayout relativeLayoutAutoBreaks = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAutoBreaks == null) {
        break missingId;
      }

      id = R.id.relativeLayout_overtime;
      RelativeLayout relativeLayoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOvertime == null) {
        break missingId;
      }

      id = R.id.relativeLayout_pay_period;
      RelativeLayout relativeLayoutPayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPayPeriod == null) {
        break missingId;
      }

      id = R.id.relativeLayout_restrict_early;
      RelativeLayout relativeLayoutRestrictEarly = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRestrictEarly == null) {
        break missingId;
      }

      id = R.id.relativeLayout_restrict_location;
      RelativeLayout relativeLayoutRestrictLocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRestrictLocation == null) {
        break missingId;
      }

      id = R.id.relativeLayout_time_clock_rounding;
      RelativeLayout relativeLayoutTimeClockRounding = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTimeClockRounding == null) {
        break missingId;
      }

      // Switch lookups start here. A view hidden with visibility gone is still found by id, so a
      // layout can hide a toggle that way, but removing it from the tree makes bind fail.
      id = R.id.switch_enable_allow_unpaid_breaks;
      Switch switchEnableAllowUnpaidBreaks = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableAllowUnpaidBreaks == null) {
        break missingId;
      }

      id = R.id.switch_enable_coworkers;
      Switch switchEnableCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableCoworkers == null) {
        break missingId;
      }

      id = R.id.switch_enable_employee_edit;
      Switch switchEnableEmployeeEdit = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableEmployeeEdit == null) {
        break missingId;
      }

      id = R.id.switch_enable_push_notification;
      Switch switchEnablePushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchEnablePushNotification == null) {
        break missingId;
      }

      id = R.id.switch_enable_require_gps;
      Switch switchEnableRequireGps = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableRequireGps == null) {
        break missingId;
      }

      // From here on every lookup targets a TextView. The sequence matches the field declarations
      // and the constructor parameters, so a new view should be added at the same position in all
      // three places.
      id = R.id.textView_account_email;
      TextView textViewAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountEmail == null) {
        break missingId;
      }

      id = R.id.textView_app_version_description;
      TextView textViewAppVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersionDescription == null) {
        break missingId;
      }

      id = R.id.textView_app_version_title;
      TextView textViewAppVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.textView_app_version_value;
      TextView textViewAppVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersionValue == null) {
        break missingId;
      }

      id = R.id.textView_auto_breaks_description;
      TextView textViewAutoBreaksDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoBreaksDescription == null) {
        break missingId;
      }

      id = R.id.textView_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_email_value;
      TextView textViewEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailValue == null) {
        break missingId;
      }

      id = R.id.textView_enable_allow_unpaid_breaks;
      TextView textViewEnableAllowUnpaidBreaks = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableAllowUnpaidBreaks == null) {
        break missingId;
      }

      id = R.id.textView_enable_allow_unpaid_breaks_description;
      TextView textViewEnableAllowUnpaidBreaksDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableAllowUnpaidBreaksDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_auto_break_decision;
      TextView textViewEnableAutoBreakDecision = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableAutoBreakDecision == null) {
        break missingId;
      }

      id = R.id.textView_enable_auto_break_title;
      TextView textViewEnableAutoBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableAutoBreakTitle == null) {
        break missingId;
      }

      id = R.id.textView_enable_clock_rounding;
      TextView textViewEnableClockRounding = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableClockRounding == null) {
        break missingId;
      }

      // The odd spelling in this id has to stay in step with the layout file; a lookup for a
      // corrected spelling would return null and make bind throw.
      id = R.id.textView_enable_coworkera_show;
      TextView textViewEnableCoworkeraShow = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableCoworkeraShow == null) {
        break missingId;
      }

      id = R.id.textView_enable_coworkers_show_description;
      TextView textViewEnableCoworkersShowDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableCoworkersShowDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_employee_edit_description;
      TextView textViewEnableEmployeeEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableEmployeeEditDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_employee_edit_title;
      TextView textViewEnableEmployeeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableEmployeeEditTitle == null) {
        break missingId;
      }

      id = R.id.textView_enable_overtime_decision;
      TextView textViewEnableOvertimeDecision = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableOvertimeDecision == null) {
        break missingId;
      }

      id = R.id.textView_enable_overtime_description;
      TextView textViewEnableOvertimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableOvertimeDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_overtime_title;
      TextView textViewEnableOvertimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableOvertimeTitle == null) {
        break missingId;
      }

      id = R.id.textView_enable_push_notification_description;
      TextView textViewEnablePushNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnablePushNotificationDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_push_notification_title;
      TextView textViewEnablePushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnablePushNotificationTitle == null) {
        break missingId;
      }

      id = R.id.textView_enable_require_gps_description;
      TextView textViewEnableRequireGpsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableRequireGpsDescription == null) {
        break missingId;
      }

      id = R.id.textView_enable_require_gps_title;
      TextView textViewEnableRequireGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableRequireGpsTitle == null) {
        break missingId;
      }

      id = R.id.textView_enable_restrict_early_clock;
      TextView textViewEnableRestrictEarlyClock = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableRestrictEarlyClock == null) {
        break missingId;
      }

      id = R.id.textView_enable_restrict_location_decision;
      TextView textViewEnableRestrictLocationDecision = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableRestrictLocationDecision == null) {
        break missingId;
      }

      // The three pay period ids are looked up one after another. If the second is missing, id
      // ends at R.id.textView_pay_period_sheets and the error names that id.
      id = R.id.textView_pay_period;
      TextView textViewPayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayPeriod == null) {
        break missingId;
      }

      id = R.id.textView_pay_period_sheets;
      TextView textViewPayPeriodSheets = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayPeriodSheets == null) {
        break missingId;
      }

      id = R.id.textView_pay_periods;
      TextView textViewPayPeriods = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayPeriods == null) {
        break missingId;
      }

      id = R.id.textView_restrict_early_title;
      TextView textViewRestrictEarlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestrictEarlyTitle == null) {
        break missingId;
      }

      id = R.id.textView_restrict_location_description;
      TextView textViewRestrictLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestrictLocationDescription == null) {
        break missingId;
      }

      id = R.id.textView_restrict_location_title;
      TextView textViewRestrictLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestrictLocationTitle == null) {
        break missingId;
      }

      id = R.id.textView_set_schedule_start_day_description;
      TextView textViewSetScheduleStartDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetScheduleStartDayDescription == null) {
        break missingId;
      }

      id = R.id.textView_set_schedule_start_day_title;
      TextView textViewSetScheduleStartDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetScheduleStartDayTitle == null) {
        break missingId;
      }

      id = R.id.textView_set_schedule_start_day_value;
      TextView textViewSetScheduleStartDayValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetScheduleStartDayValue == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every lookup succeeded and every
      // local is non-null.
      id = R.id.textView_time_clock_rounding_title;
      TextView textViewTimeClockRoundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeClockRoundingTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView a second time for the private rootView field; it is the
      // same object already held in activityEmployerSettings. Arguments are passed by position, so
      // this list must follow the constructor signature one for one.
      return new ActivityEmployerSettingsBinding((ScrollView) rootView, activityEmployerSettings,
          endLayoutAuto, endLayoutRestrictLocation, onOffLayout, onOffRounding, relativeDelete,
          relativeDeleteTxtView, relativeLayoutAutoBreaks, relativeLayoutOvertime,
          relativeLayoutPayPeriod, relativeLayoutRestrictEarly, relativeLayoutRestrictLocation,
          relativeLayoutTimeClockRounding, switchEnableAllowUnpaidBreaks, switchEnableCoworkers,
          switchEnableEmployeeEdit, switchEnablePushNotification, switchEnableRequireGps,
          textViewAccountEmail, textViewAppVersionDescription, textViewAppVersionTitle,
          textViewAppVersionValue, textViewAutoBreaksDescription, textViewEmail, textViewEmailValue,
          textViewEnableAllowUnpaidBreaks, textViewEnableAllowUnpaidBreaksDescription,
          textViewEnableAutoBreakDecision, textViewEnableAutoBreakTitle, textViewEnableClockRounding,
          textViewEnableCoworkeraShow, textViewEnableCoworkersShowDescription,
          textViewEnableEmployeeEditDescription, textViewEnableEmployeeEditTitle,
          textViewEnableOvertimeDecision, textViewEnableOvertimeDescription,
          textViewEnableOvertimeTitle, textViewEnablePushNotificationDescription,
          textViewEnablePushNotificationTitle, textViewEnableRequireGpsDescription,
          textViewEnableRequireGpsTitle, textViewEnableRestrictEarlyClock,
          textViewEnableRestrictLocationDecision, textViewPayPeriod, textViewPayPeriodSheets,
          textViewPayPeriods, textViewRestrictEarlyTitle, textViewRestrictLocationDescription,
          textViewRestrictLocationTitle, textViewSetScheduleStartDayDescription,
          textViewSetScheduleStartDayTitle, textViewSetScheduleStartDayValue,
          textViewTimeClockRoundingTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the
    // package:type/entry form that Resources.getResourceName returns. The message then ends in
    // something like id/on_off_layout instead of a raw integer. If these Resources do not know the
    // id, getResourceName throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException. Neither bind nor inflate
    // declares it, so a caller without a try block fails immediately when the layout and this
    // class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
