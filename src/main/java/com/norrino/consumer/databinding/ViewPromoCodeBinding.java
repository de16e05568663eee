/*
 * Binds the promo-code layout: a root ConstraintLayout holding a button, a check image, a Material
 * text input with its edit text, and two text views. inflate builds the view tree and hands its
 * root to bind, which looks up the six children in a fixed order and builds the binding only when
 * every one is found. A failed lookup leaves the labeled block with id still set to the child that
 * was missing, so the exception can name it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;

public final class ViewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvError;

  private ViewPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ImageView ivCheck, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvEnterCode,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.button = button;
    this.ivCheck = ivCheck;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.tvEnterCode = tvEnterCode;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.view_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching and breaks out on null, so the first missing child in
    // this order is the one reported; if both button and tvError were absent, only button would be
    // named.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ViewPromoCodeBinding((ConstraintLayout) rootView, button, ivCheck,
          textInputEditText, textInputLayout, tvEnterCode, tvError);
    }
    // Only a break reaches this line, so id holds the resource id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
