/*
 * Wraps the inflated shimmer_calendar_view root in a view binding. Both inflate overloads pass the
 * new view to bind, which only checks the root for null and casts it.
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
 * Binding for shimmer_calendar_view: the root FrameLayout only, the layout has no ids.
 */
public final class ShimmerCalendarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShimmerCalendarViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only lends layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCalendarViewBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a Java caller from passing null, so the check throws with the
    // argument's name rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ShimmerCalendarViewBinding((FrameLayout) rootView);
  }
}
