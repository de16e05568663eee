/*
 * Binds an overlay whose root is a CustomReviewFilterOverlay holding a linear list of filter
 * entries. inflate creates that layout and calls bind, which finds the list by id and takes the
 * overlay field directly from the root. A missing list makes bind throw NullPointerException with
 * the id's resource name; the root's type is enforced by casts.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.reviews.CustomReviewFilterOverlay;

public final class ReviewsFilterOverlayBinding implements ViewBinding {
  @NonNull
  private final CustomReviewFilterOverlay rootView;

  @NonNull
  public final LinearLayout reviewsFilterList;

  /**
   * Same object as rootView, since bind assigns it from the root instead of searching children.
   */
  @NonNull
  public final CustomReviewFilterOverlay reviewsFilterOverlay;

  private ReviewsFilterOverlayBinding(@NonNull CustomReviewFilterOverlay rootView,
      @NonNull LinearLayout reviewsFilterList,
      @NonNull CustomReviewFilterOverlay reviewsFilterOverlay) {
    this.rootView = rootView;
    this.reviewsFilterList = reviewsFilterList;
    this.reviewsFilterOverlay = reviewsFilterOverlay;
  }

  @Override
  @NonNull
  public CustomReviewFilterOverlay getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsFilterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsFilterOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the overlay itself for bind; attaching, when asked,
    // is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_filter_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsFilterOverlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.reviews_filter_list;
      LinearLayout reviewsFilterList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilterList == null) {
        break missingId;
      }

      // The root carries this id, so it is cast rather than looked up; a root of another type
      // throws ClassCastException here.
      CustomReviewFilterOverlay reviewsFilterOverlay = (CustomReviewFilterOverlay) rootView;

      return new ReviewsFilterOverlayBinding((CustomReviewFilterOverlay) rootView, reviewsFilterList,
          reviewsFilterOverlay);
    }
    // Reachable only when the list lookup fails, so the name reported is always that of
    // reviews_filter_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
