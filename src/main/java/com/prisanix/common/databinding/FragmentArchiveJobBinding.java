/*
 * Wraps the inflated archive-job layout and exposes its root FrameLayout plus six required child
 * views as final fields. Both inflate methods end in bind, which looks each child up by id in a
 * fixed order and fails on the first one it cannot find, so a returned binding never holds a null
 * view.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * Instances come only from bind because the constructor is private, and every field is set once to
 * a view inside the same tree as the root.
 */
public final class FragmentArchiveJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final RecyclerView archivelistRecyclerView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView textViewJobcodesEmpty;

  private FragmentArchiveJobBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull RecyclerView archivelistRecyclerView, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull TextView edit, @NonNull TextView textViewJobcodesEmpty) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.archivelistRecyclerView = archivelistRecyclerView;
    this.back = back;
    this.cancel = cancel;
    this.edit = edit;
    this.textViewJobcodesEmpty = textViewJobcodesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentArchiveJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // adding the view. Attaching happens separately and only when asked, so the inflated layout
    // itself is always what gets bound, not the parent.
    View root = inflater.inflate(R.layout.fragment_archive_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named below.
    int id;
    // A failed lookup breaks out of this labelled block with id still naming that view, which
    // skips the constructor. Reaching the return means all six views were found.
    missingId: {
      id = R.id.actionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.archivelistRecyclerView;
      RecyclerView archivelistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (archivelistRecyclerView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.textView_jobcodes_empty;
      TextView textViewJobcodesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobcodesEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentArchiveJobBinding((FrameLayout) rootView, actionbar, archivelistRecyclerView,
          back, cancel, edit, textViewJobcodesEmpty);
    }
    // For example, if edit is absent, id holds R.id.edit and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
