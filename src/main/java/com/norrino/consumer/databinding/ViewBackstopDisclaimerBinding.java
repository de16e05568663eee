/*
 * Wraps a layout whose root is a FrameLayout, exposing only that root; no child views are bound as
 * fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class ViewBackstopDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBackstopDisclaimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackstopDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackstopDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_backstop_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackstopDisclaimerBinding bind(@NonNull View rootView) {
    // This null check and the cast are the only validation. Any children of the FrameLayout must
    // be reached through getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBackstopDisclaimerBinding((FrameLayout) rootView);
  }
}
