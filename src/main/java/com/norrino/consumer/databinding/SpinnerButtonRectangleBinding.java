/*
 * Holds typed references to the views of the spinner_button_rectangle layout: a FrameLayout root,
 * an AppCompatButton and a LottieAnimationView. Both inflate overloads end in bind, which can also
 * wrap a tree inflated elsewhere; bind fails with a NullPointerException naming the first required
 * child it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

public final class SpinnerButtonRectangleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final AppCompatButton buttonView;

  @NonNull
  public final LottieAnimationView spinnerView;

  private SpinnerButtonRectangleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull AppCompatButton buttonView,
      @NonNull LottieAnimationView spinnerView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonView = buttonView;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerButtonRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_button_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonRectangleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root must itself be a FrameLayout, or this cast throws ClassCastException before any
      // child is checked.
      FrameLayout buttonLayout = (FrameLayout) rootView;

      id = R.id.buttonView;
      // findChildViewById searches below rootView and returns null when no view there has this id,
      // which sends control to the throw below.
      AppCompatButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      LottieAnimationView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      return new SpinnerButtonRectangleBinding((FrameLayout) rootView, buttonLayout, buttonView,
          spinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id, such as
    // com.norrino.consumer:id/spinnerView when the spinner is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
