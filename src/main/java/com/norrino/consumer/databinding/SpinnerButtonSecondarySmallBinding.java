/*
 * Holds typed references to the views of the spinner_button_secondary_small layout: the
 * FrameLayout root, exposed again as buttonLayout, an AppCompatButton and a LottieAnimationView.
 * Callers use inflate to create the tree or bind to wrap one already inflated. Both paths end in
 * bind, which checks buttonView and then spinnerView and throws on the first one absent.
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

public final class SpinnerButtonSecondarySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final AppCompatButton buttonView;

  @NonNull
  public final LottieAnimationView spinnerView;

  private SpinnerButtonSecondarySmallBinding(@NonNull FrameLayout rootView,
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
    // Returns the same FrameLayout held in buttonLayout.
    return rootView;
  }

  @NonNull
  public static SpinnerButtonSecondarySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonSecondarySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_button_secondary_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonSecondarySmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view message.
      FrameLayout buttonLayout = (FrameLayout) rootView;

      id = R.id.buttonView;
      AppCompatButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      LottieAnimationView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      return new SpinnerButtonSecondarySmallBinding((FrameLayout) rootView, buttonLayout, buttonView,
          spinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whether buttonView or spinnerView was missing; only the
    // resource name in the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
