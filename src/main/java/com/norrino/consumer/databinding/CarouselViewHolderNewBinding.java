/*
 * Wraps an inflated carousel_view_holder_new layout whose root is itself a CarouselView, so the
 * binding holds no child views and getRoot is its only accessor. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.home.carousel.CarouselView;

public final class CarouselViewHolderNewBinding implements ViewBinding {
  @NonNull
  private final CarouselView rootView;

  private CarouselViewHolderNewBinding(@NonNull CarouselView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewHolderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewHolderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_view_holder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewHolderNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CarouselView throws ClassCastException here.
    return new CarouselViewHolderNewBinding((CarouselView) rootView);
  }
}
