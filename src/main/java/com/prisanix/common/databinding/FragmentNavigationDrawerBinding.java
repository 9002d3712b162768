/*
 * Binds the navigation drawer layout, whose LinearLayout root holds a header text, an image and
 * the list of navigation entries. Both inflate overloads end in bind. bind fetches the three
 * required children and throws, naming the resource of the first one it cannot find.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listViewNav;

  @NonNull
  public final TextView textViewHeader;

  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ListView listViewNav,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.listViewNav = listViewNav;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listView_nav;
      ListView listViewNav = ViewBindings.findChildViewById(rootView, id);
      if (listViewNav == null) {
        break missingId;
      }

      id = R.id.textView_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view passed in is a LinearLayout.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, imageView, listViewNav,
          textViewHeader);
    }
    // id holds the first id that was not found, because each lookup sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
