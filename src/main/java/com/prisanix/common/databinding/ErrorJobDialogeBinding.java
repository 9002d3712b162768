/*
 * Binds the error_job_dialoge layout, whose one required child is the okjob text view under a
 * LinearLayout root. inflate passes the root to bind, which throws if okjob is missing.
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

public final class ErrorJobDialogeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okjob;

  private ErrorJobDialogeBinding(@NonNull LinearLayout rootView, @NonNull TextView okjob) {
    this.rootView = rootView;
    this.okjob = okjob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorJobDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorJobDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters without
    // adding it.
    View root = inflater.inflate(R.layout.error_job_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorJobDialogeBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and a failure always reports okjob; the
    // message carries the full package:type/entry name.
    int id = R.id.okjob;
    TextView okjob = ViewBindings.findChildViewById(rootView, id);
    if (okjob == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after okjob is found, so a missing child is reported before a
    // wrong root type.
    return new ErrorJobDialogeBinding((LinearLayout) rootView, okjob);
  }
}
