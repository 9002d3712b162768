/*
 * Binds the views of the second registration-step layout to typed fields, so callers reach them
 * without looking up ids. Unlike a binding that creates its own root, inflate requires a parent,
 * inflates the layout directly into it, and then binds that parent, so getRoot returns the
 * caller's ViewGroup and the layout's views become its children. bind resolves fifteen views by id
 * in declaration order. It either returns an instance with every field set or throws on the first
 * id it cannot find, so callers never see a null field.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterStep2Binding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind received; after inflate it is the
   * caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final Spinner industry;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final LinearLayout registerStatus;

  @NonNull
  public final TextView registerStatusMessage;

  @NonNull
  public final TextView termOfServiceLink;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final LinearLayout watchADemo;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentRegisterStep2Binding(@NonNull View rootView, @NonNull EditText email,
      @NonNull Spinner industry, @NonNull TextView infoText, @NonNull TextView infoText2,
      @NonNull ImageView logoImage, @NonNull EditText name, @NonNull EditText password,
      @NonNull TextView privacyLink, @NonNull Button registerButton,
      @NonNull ScrollView registerForm, @NonNull LinearLayout registerStatus,
      @NonNull TextView registerStatusMessage, @NonNull TextView termOfServiceLink,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull LinearLayout watchADemo) {
    this.rootView = rootView;
    this.email = email;
    this.industry = industry;
    this.infoText = infoText;
    this.infoText2 = infoText2;
    this.logoImage = logoImage;
    this.name = name;
    this.password = password;
    this.privacyLink = privacyLink;
    this.registerButton = registerButton;
    this.registerForm = registerForm;
    this.registerStatus = registerStatus;
    this.registerStatusMessage = registerStatusMessage;
    this.termOfServiceLink = termOfServiceLink;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.watchADemo = watchADemo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: LayoutInflater.inflate with a resource and a non-null root
   * always adds the inflated views to that root. Calling this twice on the same parent therefore
   * adds a second copy of the layout's views to it.
   */
  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", before any inflation happens,
    // because parent is both the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root the inflater returns that same root, which
    // is the parent passed to bind next.
    inflater.inflate(R.layout.fragment_register_step2, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree already contains these ids, not only one produced by inflate,
   * and keeps rootView as given without casting it to a narrower type.
   */
  @NonNull
  public static FragmentRegisterStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null the id variable
      // names exactly the missing view. A view that has the id but is of another class fails
      // instead with ClassCastException at the assignment, because the lookup's result type is
      // inferred from the variable.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.industry;
      Spinner industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_text2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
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

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_form;
      ScrollView registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.register_status;
      LinearLayout registerStatus = ViewBindings.findChildViewById(rootView, id);
      if (registerStatus == null) {
        break missingId;
      }

      id = R.id.register_status_message;
      TextView registerStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerStatusMessage == null) {
        break missingId;
      }

      id = R.id.term_of_service_link;
      TextView termOfServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (termOfServiceLink == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.watch_a_demo;
      LinearLayout watchADemo = ViewBindings.findChildViewById(rootView, id);
      if (watchADemo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to View cannot fail because
      // rootView is already a View.
      return new FragmentRegisterStep2Binding((View) rootView, email, industry, infoText, infoText2,
          logoImage, name, password, privacyLink, registerButton, registerForm, registerStatus,
          registerStatusMessage, termOfServiceLink, textInputLayoutPassword, watchADemo);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the missing view in readable form rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
