/*
 * Holds typed references to the views of the ha_password_text_input layout, so callers reach them
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves eight child views by id in a fixed order and passes
 * them with the root to the private constructor. If the layout lacks any of those ids, bind throws
 * a NullPointerException that names the first missing one.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class HaPasswordTextInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns the
   * same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daContainer;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView inputHelperText;

  @NonNull
  public final HaEditText passwordEditText;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TextView textFieldLabel;

  @NonNull
  public final ConstraintLayout textInputContainer;

  @NonNull
  public final ImageView warningImageView;

  private HaPasswordTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daContainer, @NonNull Guideline iconGuideline,
      @NonNull TextView inputHelperText, @NonNull HaEditText passwordEditText,
      @NonNull ImageView showHidePassword, @NonNull TextView textFieldLabel,
      @NonNull ConstraintLayout textInputContainer, @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.daContainer = daContainer;
    this.iconGuideline = iconGuideline;
    this.inputHelperText = inputHelperText;
    this.passwordEditText = passwordEditText;
    this.showHidePassword = showHidePassword;
    this.textFieldLabel = textFieldLabel;
    this.textInputContainer = textInputContainer;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaPasswordTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built for any container and the view is
    // never attached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaPasswordTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create root layout params
    // of the parent's type. Adding the view to the parent is left to the step below.
    View root = inflater.inflate(R.layout.ha_password_text_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaPasswordTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step assigns id before searching, so after a break out of the block, id still holds
      // the resource that was not found.
      id = R.id.da_container;
      LinearLayout daContainer = ViewBindings.findChildViewById(rootView, id);
      if (daContainer == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.inputHelperText;
      TextView inputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (inputHelperText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      HaEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.showHidePassword;
      ImageView showHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (showHidePassword == null) {
        break missingId;
      }

      id = R.id.textFieldLabel;
      TextView textFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLabel == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      ConstraintLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      ImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new HaPasswordTextInputBinding((LinearLayout) rootView, daContainer, iconGuideline,
          inputHelperText, passwordEditText, showHidePassword, textFieldLabel, textInputContainer,
          warningImageView);
    }
    // If both textFieldLabel and warningImageView are absent, the textFieldLabel check comes first
    // in order, so only R.id.textFieldLabel is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
