/*
 * Binds the video_loading_progress layout, whose LinearLayout root doubles as progressIndicator
 * and holds one ProgressBar. bind checks for that bar and throws with its resource name when it is
 * absent.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class VideoLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressIndicator;

  private VideoLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull LinearLayout progressIndicator) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingProgressBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path below, which is also the only path that reads it after the
    // block.
    int id;
    missingId: {
      ProgressBar progress;
      // The id comes from the platform's android.R.id rather than this module's R, so the layout
      // must tag the bar with the framework progress id.
      progress = ViewBindings.findChildViewById(rootView, android.R.id.progress);
      if (progress == null) {
        id = android.R.id.progress;
        break missingId;
      }
      // Root and progressIndicator are the same object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout progressIndicator = (LinearLayout) rootView;
      return new VideoLoadingProgressBinding((LinearLayout) rootView, progress, progressIndicator);
    }
    // getResourceName also resolves the framework id, giving a name in the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
