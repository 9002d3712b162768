/*
 * Binds the activity_time_entry_audit layout, a LinearLayout root with two TextViews and a WebView
 * that bind looks up once each. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding carries only
 * non-null views.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityTimeEntryAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewEmployeeName;

  @NonNull
  public final TextView textViewTimeEntryAuditSummery;

  /**
   * Looked up like the other views; the binding only holds the reference and loads no content into
   * it.
   */
  @NonNull
  public final WebView webViewTimeEntryAuditContent;

  private ActivityTimeEntryAuditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewEmployeeName, @NonNull TextView textViewTimeEntryAuditSummery,
      @NonNull WebView webViewTimeEntryAuditContent) {
    this.rootView = rootView;
    this.textViewEmployeeName = textViewEmployeeName;
    this.textViewTimeEntryAuditSummery = textViewTimeEntryAuditSummery;
    this.webViewTimeEntryAuditContent = webViewTimeEntryAuditContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeEntryAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeEntryAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching is done below by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_entry_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeEntryAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run employee name, then summary, then web content; if both TextViews are found but
    // the WebView is not, id is left at R.id.webView_time_entry_audit_content and that name goes
    // into the message.
    missingId: {
      id = R.id.textView_employee_name;
      TextView textViewEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployeeName == null) {
        break missingId;
      }

      id = R.id.textView_time_entry_audit_summery;
      TextView textViewTimeEntryAuditSummery = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeEntryAuditSummery == null) {
        break missingId;
      }

      id = R.id.webView_time_entry_audit_content;
      WebView webViewTimeEntryAuditContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewTimeEntryAuditContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityTimeEntryAuditBinding((LinearLayout) rootView, textViewEmployeeName,
          textViewTimeEntryAuditSummery, webViewTimeEntryAuditContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
