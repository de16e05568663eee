/*
 * Binds angi_star_rating_bar_medium_layout, whose root is the only view it holds. Both inflate
 * overloads inflate the layout and call bind, which casts the root without any ID lookup.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.R;
import com.belnomex.ui.components.SvgRatingBar;

/**
 * The root of angi_star_rating_bar_medium_layout is the SvgRatingBar itself; ratingBar and
 * getRoot() refer to the same object.
 */
public final class AngiStarRatingBarMediumLayoutBinding implements ViewBinding {
  @NonNull
  private final SvgRatingBar rootView;

  /**
   * This is the root itself, not a child found by ID.
   */
  @NonNull
  public final SvgRatingBar ratingBar;

  private AngiStarRatingBarMediumLayoutBinding(@NonNull SvgRatingBar rootView, @NonNull SvgRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public SvgRatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiStarRatingBarMediumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiStarRatingBarMediumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.angi_star_rating_bar_medium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiStarRatingBarMediumLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so null is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SvgRatingBar; the same reference
    // then fills both fields.
    SvgRatingBar ratingBar = (SvgRatingBar) rootView;

    return new AngiStarRatingBarMediumLayoutBinding((SvgRatingBar) rootView, ratingBar);
  }
}
