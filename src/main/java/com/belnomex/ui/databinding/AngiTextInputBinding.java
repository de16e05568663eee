/*
 * Maps the views of angi_text_input onto typed final fields. Both inflate overloads inflate the
 * layout and end in bind, which looks up six children by ID and throws on the first one that is
 * absent. The private constructor means every instance comes from inflate or bind and has all
 * fields set.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of angi_text_input: the border, the TextInputLayout with its edit text, the left and
 * right icons, and the helper text.
 */
public final class AngiTextInputBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout that getRoot returns; bind casts the given root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText angiTextInputEditText;

  @NonNull
  public final TextInputLayout angiTextInputLayout;

  @NonNull
  public final ImageView angiTextInputLeftIv;

  @NonNull
  public final ImageView angiTextInputRightIv;

  /**
   * Typed only as View, so only View methods are available on the border without a cast.
   */
  @NonNull
  public final View textInputBorder;

  @NonNull
  public final TextView textInputHelperText;

  private AngiTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText angiTextInputEditText, @NonNull TextInputLayout angiTextInputLayout, @NonNull ImageView angiTextInputLeftIv, @NonNull ImageView angiTextInputRightIv, @NonNull View textInputBorder, @NonNull TextView textInputHelperText) {
    this.rootView = rootView;
    this.angiTextInputEditText = angiTextInputEditText;
    this.angiTextInputLayout = angiTextInputLayout;
    this.angiTextInputLeftIv = angiTextInputLeftIv;
    this.angiTextInputRightIv = angiTextInputRightIv;
    this.textInputBorder = textInputBorder;
    this.textInputHelperText = textInputHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.angi_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiTextInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so breaking out leaves id holding the first missing view;
    // the order below decides which one is reported when several are absent.
    missingId: {
      id = R.id.angi_text_input_edit_text;
      // Searches the descendants of rootView and returns null when no view has the ID.
      TextInputEditText angiTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputEditText == null) {
        break missingId;
      }

      id = R.id.angi_text_input_layout;
      TextInputLayout angiTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputLayout == null) {
        break missingId;
      }

      id = R.id.angi_text_input_left_iv;
      ImageView angiTextInputLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputLeftIv == null) {
        break missingId;
      }

      id = R.id.angi_text_input_right_iv;
      ImageView angiTextInputRightIv = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputRightIv == null) {
        break missingId;
      }

      id = R.id.text_input_border;
      View textInputBorder = ViewBindings.findChildViewById(rootView, id);
      if (textInputBorder == null) {
        break missingId;
      }

      id = R.id.text_input_helper_text;
      TextView textInputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (textInputHelperText == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AngiTextInputBinding((ConstraintLayout) rootView, angiTextInputEditText, angiTextInputLayout, angiTextInputLeftIv, angiTextInputRightIv, textInputBorder, textInputHelperText);
    }
    // Converts the ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
