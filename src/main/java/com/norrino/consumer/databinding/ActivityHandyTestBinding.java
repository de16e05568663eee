/*
 * Wraps the test-screen layout, whose root is a single FrameLayout that is also its only exposed
 * container.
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

public final class ActivityHandyTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. No children of this layout are bound.
   */
  @NonNull
  public final FrameLayout activityHandyTestContainer;

  private ActivityHandyTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityHandyTestContainer) {
    this.rootView = rootView;
    this.activityHandyTestContainer = activityHandyTestContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflated root is returned and is added to parent only when
   * asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHandyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_handy_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandyTestBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported directly by
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    FrameLayout activityHandyTestContainer = (FrameLayout) rootView;

    return new ActivityHandyTestBinding((FrameLayout) rootView, activityHandyTestContainer);
  }
}
