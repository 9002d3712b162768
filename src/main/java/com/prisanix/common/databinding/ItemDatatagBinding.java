/*
 * Typed view holder for item_datatag, whose LinearLayout root holds an ImageView and a TextView.
 * inflate inflates without attaching, adds the root to the parent when asked, then passes the root
 * to bind. bind resolves both children by id and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ItemDatatagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSele;

  @NonNull
  public final TextView txtCodeName;

  private ItemDatatagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSele,
      @NonNull TextView txtCodeName) {
    this.rootView = rootView;
    this.imgSele = imgSele;
    this.txtCodeName = txtCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatatagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatatagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own root,
    // which bind needs. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_datatag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatatagBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure path reports the right one: for example,
    // img_sele when the image view is absent, even if txt_codeName exists.
    missingId: {
      id = R.id.img_sele;
      ImageView imgSele = ViewBindings.findChildViewById(rootView, id);
      if (imgSele == null) {
        break missingId;
      }

      id = R.id.txt_codeName;
      TextView txtCodeName = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemDatatagBinding((LinearLayout) rootView, imgSele, txtCodeName);
    }
    // The numeric id is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
