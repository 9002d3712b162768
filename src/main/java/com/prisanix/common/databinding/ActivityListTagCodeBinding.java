/*
 * Holds typed references to the views of the activity_list_tag_code layout, whose root is a
 * LinearLayout containing a cancel TextView, a search EditText and a RecyclerView. The inflate
 * overloads build the view tree from that layout and always pass it to bind. bind looks up each
 * child by id and either returns a binding holding all of them or throws, naming the first id it
 * could not find. Callers show the tree through getRoot and reach its children through the public
 * fields.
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

public final class ActivityListTagCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDataTag;

  private ActivityListTagCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etSearch, @NonNull RecyclerView rvDataTag) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.rvDataTag = rvDataTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTagCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout attributes from the layout file are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTagCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. Parent still supplies layout params
    // either way, but when attachToParent is true parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_list_tag_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTagCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_dataTag;
      RecyclerView rvDataTag = ViewBindings.findChildViewById(rootView, id);
      if (rvDataTag == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other root type
      // fails here with ClassCastException instead of the named error.
      return new ActivityListTagCodeBinding((LinearLayout) rootView, cancel, etSearch, rvDataTag);
    }
    // At this point id still holds the lookup that failed. For example, a layout lacking the
    // search field produces a message carrying the resource name of et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
