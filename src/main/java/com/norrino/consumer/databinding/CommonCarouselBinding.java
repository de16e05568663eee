/*
 * Binds common_carousel, a LinearLayout root holding a RecyclerView, a page-indicator LinearLayout
 * and an empty-divider LinearLayout. inflate creates the layout, and bind finds the three children
 * by id in the order divider, indicators, recycler. bind throws on the first one missing, so
 * callers get either all three views or an exception.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CommonCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carouselEmptyDivider;

  @NonNull
  public final LinearLayout carouselPageIndicators;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  private CommonCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carouselEmptyDivider, @NonNull LinearLayout carouselPageIndicators,
      @NonNull RecyclerView carouselRecyclerView) {
    this.rootView = rootView;
    this.carouselEmptyDivider = carouselEmptyDivider;
    this.carouselPageIndicators = carouselPageIndicators;
    this.carouselRecyclerView = carouselRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's layout params without attaching
    // it. The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carousel_empty_divider;
      LinearLayout carouselEmptyDivider = ViewBindings.findChildViewById(rootView, id);
      if (carouselEmptyDivider == null) {
        break missingId;
      }

      id = R.id.carousel_page_indicators;
      LinearLayout carouselPageIndicators = ViewBindings.findChildViewById(rootView, id);
      if (carouselPageIndicators == null) {
        break missingId;
      }

      // The recycler is looked up last, so a layout lacking both it and the divider reports only
      // carousel_empty_divider.
      id = R.id.carousel_recycler_view;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view error.
      return new CommonCarouselBinding((LinearLayout) rootView, carouselEmptyDivider,
          carouselPageIndicators, carouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
