/*
 * Binds the select_job_dialoge layout, a LinearLayout root holding a cancel TextView, a search
 * EditText and the jobrecycler RecyclerView. inflate builds the tree and calls bind, which
 * requires all three children. If one is missing, bind throws a NullPointerException carrying its
 * resource name, checking in the order cancel, jobrecycler, search.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class SelectJobDialogeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView jobrecycler;

  @NonNull
  public final EditText search;

  private SelectJobDialogeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView jobrecycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.jobrecycler = jobrecycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectJobDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectJobDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, so the root gets no parent layout params and
    // is never attached.
    View root = inflater.inflate(R.layout.select_job_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectJobDialogeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.jobrecycler;
      RecyclerView jobrecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobrecycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Ids that other layouts also use, such as cancel, resolve within this root only, because
      // each lookup starts from rootView.
      return new SelectJobDialogeBinding((LinearLayout) rootView, cancel, jobrecycler, search);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
