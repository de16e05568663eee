/*
 * Holds typed references to the views of the spinner_button_gray layout. The inflate overloads
 * build the view tree and pass it to bind, which can also wrap a tree that already exists. bind
 * checks each required child in order and either builds the holder or throws naming the first
 * missing id, so a returned instance never has a null field.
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

public final class SpinnerButtonGrayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind reuses the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final AppCompatButton buttonView;

  @NonNull
  public final LottieAnimationView spinnerView;

  private SpinnerButtonGrayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonLayout,
      @NonNull AppCompatButton buttonView, @NonNull LottieAnimationView spinnerView) {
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
  public static SpinnerButtonGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params without attaching it;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.spinner_button_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonGrayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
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

      return new SpinnerButtonGrayBinding((FrameLayout) rootView, buttonLayout, buttonView,
          spinnerView);
    }
    // Reached only through break, with id still set to the failed lookup; if both children are
    // missing, buttonView is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
