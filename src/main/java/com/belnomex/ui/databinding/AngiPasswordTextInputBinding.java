/*
 * Maps the views of angi_password_text_input onto typed final fields. Both inflate overloads
 * inflate the layout and end in bind, which looks up each required child by ID and throws on the
 * first one that is absent. The constructor is private, so an instance only comes from inflate or
 * bind, and then every field is non-null.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

/**
 * Holds the views of angi_password_text_input: the bordered container with its label, password field,
 * warning icon and show/hide toggles, and the helper text under it.
 */
public final class AngiPasswordTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputHelperText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TextView showHidePasswordText;

  @NonNull
  public final TextView textFieldLabel;

  /**
   * Typed only as View, so just View methods are available on the container without a cast.
   */
  @NonNull
  public final View textInputContainer;

  @NonNull
  public final ImageView warningImageView;

  private AngiPasswordTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputHelperText, @NonNull EditText passwordEditText, @NonNull ImageView showHidePassword, @NonNull TextView showHidePasswordText, @NonNull TextView textFieldLabel, @NonNull View textInputContainer, @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.inputHelperText = inputHelperText;
    this.passwordEditText = passwordEditText;
    this.showHidePassword = showHidePassword;
    this.showHidePasswordText = showHidePasswordText;
    this.textFieldLabel = textFieldLabel;
    this.textInputContainer = textInputContainer;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiPasswordTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiPasswordTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params; when attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.angi_password_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiPasswordTextInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // missing view, and the check order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.input_helper_text;
      // Searches the descendants of rootView for the ID and returns null when none matches.
      TextView inputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (inputHelperText == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.show_hide_password;
      ImageView showHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (showHidePassword == null) {
        break missingId;
      }

      id = R.id.show_hide_password_text;
      TextView showHidePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordText == null) {
        break missingId;
      }

      id = R.id.text_field_label;
      TextView textFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLabel == null) {
        break missingId;
      }

      id = R.id.text_input_container;
      View textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.warning_image_view;
      ImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AngiPasswordTextInputBinding((ConstraintLayout) rootView, inputHelperText, passwordEditText, showHidePassword, showHidePasswordText, textFieldLabel, textInputContainer, warningImageView);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
