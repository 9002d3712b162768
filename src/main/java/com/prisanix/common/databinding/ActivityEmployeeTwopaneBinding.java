/*
 * Binds the two-pane employee layout: a LinearLayout root holding one FrameLayout,
 * employee_detail_container. The inflate overloads inflate R.layout.activity_employee_twopane and
 * pass the root to bind. bind finds that container and casts the root, throwing with the id's name
 * if the container is absent.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityEmployeeTwopaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required child. Without it, bind throws and no binding is returned.
   */
  @NonNull
  public final FrameLayout employeeDetailContainer;

  private ActivityEmployeeTwopaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout employeeDetailContainer) {
    this.rootView = rootView;
    this.employeeDetailContainer = employeeDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeTwopaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeTwopaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching, if requested, is done with
    // addView.
    View root = inflater.inflate(R.layout.activity_employee_twopane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeTwopaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // With only one lookup, a break here always leaves id equal to
      // R.id.employee_detail_container.
      id = R.id.employee_detail_container;
      FrameLayout employeeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A missing container is therefore reported before a
      // wrong root type could raise ClassCastException.
      return new ActivityEmployeeTwopaneBinding((LinearLayout) rootView, employeeDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
