/*
 * Exposes only the root FrameLayout of shimmer_time_window_selection as a view binding. inflate
 * builds the view and defers to bind, and bind does no more than check the root for null and cast
 * it.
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

/**
 * Binding for shimmer_time_window_selection: the root FrameLayout only, the layout has no ids.
 */
public final class ShimmerTimeWindowSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShimmerTimeWindowSelectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTimeWindowSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTimeWindowSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_time_window_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTimeWindowSelectionBinding bind(@NonNull View rootView) {
    // A Java caller can pass null despite @NonNull, so this throws with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException here.
    return new ShimmerTimeWindowSelectionBinding((FrameLayout) rootView);
  }
}
