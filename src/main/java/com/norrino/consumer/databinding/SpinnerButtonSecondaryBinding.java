/*
 * Holds typed references to the views of the spinner_button_secondary layout, where the button is
 * a SecondaryNeutralButton rather than an AppCompatButton. The inflate overloads inflate the
 * layout, optionally attach it and pass it to bind. bind fills every field or throws, so a
 * constructed instance always holds the root, the button and the spinner view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;

public final class SpinnerButtonSecondaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  /**
   * findChildViewById is generic, so the assignment in bind casts to this type; a view with this
   * id but a different class throws ClassCastException there.
   */
  @NonNull
  public final SecondaryNeutralButton buttonView;

  @NonNull
  public final LottieAnimationView spinnerView;

  private SpinnerButtonSecondaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull SecondaryNeutralButton buttonView,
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
  public static SpinnerButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_button_secondary, parent, false);
    // Attaching happens here rather than in the inflater call, so the returned binding is the same
    // whether or not attachment was requested; parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonSecondaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      FrameLayout buttonLayout = (FrameLayout) rootView;

      id = R.id.buttonView;
      SecondaryNeutralButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      LottieAnimationView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      return new SpinnerButtonSecondaryBinding((FrameLayout) rootView, buttonLayout, buttonView,
          spinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
