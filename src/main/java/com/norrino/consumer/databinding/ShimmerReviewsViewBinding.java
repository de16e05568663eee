/*
 * Binds the shimmer_reviews_view layout, whose root is a ShimmerFrameLayout from the Facebook
 * shimmer library. inflate always builds the view detached, adds it to parent only on request, and
 * then defers to bind. bind performs no id lookups, and the one cast root is passed as both
 * constructor arguments.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norrino.consumer.R;

/**
 * Binding for shimmer_reviews_view. shimmerRoot is the root view itself.
 */
public final class ShimmerReviewsViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * This refers to the same object as rootView, so changes made through either are seen through
   * both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  private ShimmerReviewsViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerRoot) {
    this.rootView = rootView;
    this.shimmerRoot = shimmerRoot;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerReviewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerReviewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent size the view without attaching it; a true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.shimmer_reviews_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerReviewsViewBinding bind(@NonNull View rootView) {
    // This runtime check backs up @NonNull for callers that ignore the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a ShimmerFrameLayout throws ClassCastException here.
    ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;
    return new ShimmerReviewsViewBinding((ShimmerFrameLayout) rootView, shimmerRoot);
  }
}
