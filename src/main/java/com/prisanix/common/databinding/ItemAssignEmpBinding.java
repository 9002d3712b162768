/*
 * Holds typed references to the views of the item_assign_emp layout: a LinearLayout root, two
 * check boxes and a text view. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a view that is already inflated. bind
 * looks up each child by id and either builds the object or throws an exception naming the first
 * id it cannot find.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ItemAssignEmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAssignEmp;

  @NonNull
  public final CheckBox cbAssignEmpPrimary;

  @NonNull
  public final TextView txtCodeName;

  private ItemAssignEmpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAssignEmp,
      @NonNull CheckBox cbAssignEmpPrimary, @NonNull TextView txtCodeName) {
    this.rootView = rootView;
    this.cbAssignEmp = cbAssignEmp;
    this.cbAssignEmpPrimary = cbAssignEmpPrimary;
    this.txtCodeName = txtCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignEmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_assign_emp, parent, false);
    // parent is nullable, but passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignEmpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out at the first null. id then still holds the id
    // that failed: for example, cb_assignEmpPrimary when the first check box was found but the
    // second was not.
    missingId: {
      id = R.id.cb_assignEmp;
      CheckBox cbAssignEmp = ViewBindings.findChildViewById(rootView, id);
      if (cbAssignEmp == null) {
        break missingId;
      }

      id = R.id.cb_assignEmpPrimary;
      CheckBox cbAssignEmpPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cbAssignEmpPrimary == null) {
        break missingId;
      }

      id = R.id.txt_codeName;
      TextView txtCodeName = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemAssignEmpBinding((LinearLayout) rootView, cbAssignEmp, cbAssignEmpPrimary,
          txtCodeName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
