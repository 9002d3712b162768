/*
 * Binds the create personal account form: a create button, email, name and password fields, and a
 * ScrollView. Unlike the other bindings here, it has a single inflate that requires a parent and
 * inflates the layout into it, and its root is typed as plain View. bind then searches that root
 * for five children by ID. It throws, naming the first missing one, and otherwise returns the
 * binding.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

public final class ActivityCreatePersonalAccountBinding implements ViewBinding {
  /**
   * Typed as View because bind accepts any view, including the parent passed to inflate, which
   * need not be part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  private ActivityCreatePersonalAccountBinding(@NonNull View rootView,
      @NonNull Button createButton, @NonNull EditText email, @NonNull ScrollView loginForm,
      @NonNull EditText name, @NonNull EditText password) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.email = email;
    this.loginForm = loginForm;
    this.name = name;
    this.password = password;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views into parent, so
    // there is no attach flag and the returned view is not kept.
    inflater.inflate(R.layout.activity_create_personal_account, parent);
    // Binding to parent makes getRoot return the caller's container rather than a view created
    // from this layout.
    return bind(parent);
  }

  @NonNull
  public static ActivityCreatePersonalAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new ActivityCreatePersonalAccountBinding(rootView, createButton, email, loginForm,
          name, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
