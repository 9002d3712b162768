/*
 * Gives typed access to the views of the fragment_employee_list layout, whose root must be a
 * LinearLayout. inflate always inflates the layout detached, adds it to the parent only on
 * request, and passes the root to bind. bind requires four child ids and fills the fifth field,
 * fragmentEmployeeList, with the root itself. The first missing id is reported in a
 * NullPointerException.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentEmployeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is required; bind throws rather than leave one null.
   */
  @NonNull
  public final ListView employeeListview;

  /**
   * Not looked up: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout fragmentEmployeeList;

  @NonNull
  public final CardView imageViewAddEmployee;

  @NonNull
  public final LinearLayout layoutEmptyEmployeeList;

  @NonNull
  public final CardView watchdemo;

  private FragmentEmployeeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView employeeListview, @NonNull LinearLayout fragmentEmployeeList,
      @NonNull CardView imageViewAddEmployee, @NonNull LinearLayout layoutEmptyEmployeeList,
      @NonNull CardView watchdemo) {
    this.rootView = rootView;
    this.employeeListview = employeeListview;
    this.fragmentEmployeeList = fragmentEmployeeList;
    this.imageViewAddEmployee = imageViewAddEmployee;
    this.layoutEmptyEmployeeList = layoutEmptyEmployeeList;
    this.watchdemo = watchdemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeListBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.employee_listview;
      ListView employeeListview = ViewBindings.findChildViewById(rootView, id);
      if (employeeListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining ids
      // are searched.
      LinearLayout fragmentEmployeeList = (LinearLayout) rootView;

      id = R.id.imageView_addEmployee;
      CardView imageViewAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddEmployee == null) {
        break missingId;
      }

      id = R.id.layout_emptyEmployeeList;
      LinearLayout layoutEmptyEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyEmployeeList == null) {
        break missingId;
      }

      id = R.id.watchdemo;
      CardView watchdemo = ViewBindings.findChildViewById(rootView, id);
      if (watchdemo == null) {
        break missingId;
      }

      return new FragmentEmployeeListBinding((LinearLayout) rootView, employeeListview,
          fragmentEmployeeList, imageViewAddEmployee, layoutEmptyEmployeeList, watchdemo);
    }
    // The message carries the package:type/entry name, for example one ending in id/watchdemo when
    // that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
