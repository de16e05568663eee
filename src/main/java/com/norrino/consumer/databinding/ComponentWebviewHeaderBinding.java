/*
 * Exposes a ConstraintLayout header with three image views and two text views. Either inflate
 * overload builds component_webview_header and passes the new root to bind. bind resolves the five
 * children by id in the order angi_logo, back, close, letter_text, log_in, and reports the first
 * id it cannot find.
 */
package com.norrino.consumer.databinding;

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

import com.norrino.consumer.R;

/**
 * Holds the views of component_webview_header. Every view is required, so bind throws if one is
 * absent.
 */
public final class ComponentWebviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angiLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final TextView logIn;

  private ComponentWebviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView angiLogo, @NonNull ImageView back, @NonNull ImageView close,
      @NonNull TextView letterText, @NonNull TextView logIn) {
    this.rootView = rootView;
    this.angiLogo = angiLogo;
    this.back = back;
    this.close = close;
    this.letterText = letterText;
    this.logIn = logIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies the parent's layout params without attaching. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_webview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebviewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the current view, so the exception
      // after the block names exactly the one that failed. For example, a layout without close but
      // with the first two views reports close, and letter_text and log_in go unchecked.
      id = R.id.angi_logo;
      ImageView angiLogo = ViewBindings.findChildViewById(rootView, id);
      if (angiLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.letter_text;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = R.id.log_in;
      TextView logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only when all five children exist.
      return new ComponentWebviewHeaderBinding((ConstraintLayout) rootView, angiLogo, back, close,
          letterText, logIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
