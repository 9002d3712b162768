/*
 * Binds the activity_timeoff_filter layout to typed final fields: a RelativeLayout root with eight
 * required children, among them two spinners and cancel and save text views. Either inflate builds
 * the layout and passes its root to bind, or a caller passes an existing root to bind directly.
 * bind looks up the children in a fixed order and throws on the first one absent, so a returned
 * binding never has an unset field.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityTimeoffFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  /**
   * cancel and save are TextViews, not Buttons, and this class attaches no click handling to them,
   * leaving that to whoever holds the binding.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout employeeNameLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final Spinner spinnerEmployeeName;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout yearNameLayout;

  private ActivityTimeoffFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionbar, @NonNull TextView cancel,
      @NonNull LinearLayout employeeNameLayout, @NonNull TextView save,
      @NonNull Spinner spinnerEmployeeName, @NonNull Spinner spinnerYear, @NonNull TextView title,
      @NonNull LinearLayout yearNameLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cancel = cancel;
    this.employeeNameLayout = employeeNameLayout;
    this.save = save;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerYear = spinnerYear;
    this.title = title;
    this.yearNameLayout = yearNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeoffFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it by hand
   * after inflating with attachToRoot false. That approach keeps the returned root the layout's
   * own root either way.
   */
  @NonNull
  public static ActivityTimeoffFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timeoff_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeoffFilterBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that, after a break from the labeled block, it names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.employee_name_layout;
      LinearLayout employeeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      Spinner spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      // The lookup searches only below the given root, so a view with this id elsewhere in the
      // window is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_name_layout;
      LinearLayout yearNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearNameLayout == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. The root is cast to RelativeLayout here,
      // and a root of another class fails with ClassCastException.
      return new ActivityTimeoffFilterBinding((RelativeLayout) rootView, actionbar, cancel,
          employeeNameLayout, save, spinnerEmployeeName, spinnerYear, title, yearNameLayout);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
