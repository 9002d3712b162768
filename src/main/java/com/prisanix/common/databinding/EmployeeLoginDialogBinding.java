/*
 * Binds the employee_login_dialog layout to a holder that exposes its single required child, the
 * ok1 TextView, alongside the LinearLayout root. inflate parses the layout and passes the root to
 * bind. bind finds ok1 and throws NullPointerException with the resource name if it is absent, and
 * it can also be called on a view inflated elsewhere.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * @noinspection deprecation
 */
public final class EmployeeLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok1;

  private EmployeeLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ok1) {
    this.rootView = rootView;
    this.ok1 = ok1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_login_dialog, parent, false);
    // Expects a non-null parent here; addView(View) appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view no labeled block is needed; a missing ok1 is reported as
   * com.prisanix.common:id/ok1. The root must be a LinearLayout.
   */
  @NonNull
  public static EmployeeLoginDialogBinding bind(@NonNull View rootView) {
    int id = R.id.ok1;
    TextView ok1 = ViewBindings.findChildViewById(rootView, id);
    if (ok1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new EmployeeLoginDialogBinding((LinearLayout) rootView, ok1);
  }
}
