/*
 * Binds the role_view layout, a LinearLayout root holding a cancel TextView and three LinearLayout
 * rows. inflate builds the tree and passes it to bind. bind requires cancel, employeeSele and
 * managerSele and throws with the resource name of the first one missing, while payManagerSele is
 * looked up without a check and may stay null.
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

public final class RoleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout employeeSele;

  @NonNull
  public final LinearLayout managerSele;

  /**
   * Null when the inflated layout has no view with id pay_manager_sele, so callers must check it
   * before use.
   */
  @Nullable
  public final LinearLayout payManagerSele;

  private RoleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout employeeSele, @NonNull LinearLayout managerSele,
      @Nullable LinearLayout payManagerSele) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.employeeSele = employeeSele;
    this.managerSele = managerSele;
    this.payManagerSele = payManagerSele;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.role_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view, so the
    // code after the block can name it. The checks run in order, so if both cancel and
    // manager_sele are absent, only cancel is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.employee_sele;
      LinearLayout employeeSele = ViewBindings.findChildViewById(rootView, id);
      if (employeeSele == null) {
        break missingId;
      }

      id = R.id.manager_sele;
      LinearLayout managerSele = ViewBindings.findChildViewById(rootView, id);
      if (managerSele == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout payManagerSele = ViewBindings.findChildViewById(rootView, R.id.pay_manager_sele);

      return new RoleViewBinding((LinearLayout) rootView, cancel, employeeSele, managerSele,
          payManagerSele);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
