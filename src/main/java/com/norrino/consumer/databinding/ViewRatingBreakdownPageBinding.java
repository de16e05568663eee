/*
 * Binds the rating breakdown page, a root LinearLayout holding three RatingBar views for customer
 * service, quality and value. Inflating builds the tree and passes its root to bind, which checks
 * the three bars in that order and either returns a binding holding all of them or throws naming
 * the first one missing. Callers then read and set ratings through the public fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewRatingBreakdownPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBreakdownPageCustomerService;

  @NonNull
  public final RatingBar ratingBreakdownPageQuality;

  @NonNull
  public final RatingBar ratingBreakdownPageValue;

  private ViewRatingBreakdownPageBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBreakdownPageCustomerService,
      @NonNull RatingBar ratingBreakdownPageQuality, @NonNull RatingBar ratingBreakdownPageValue) {
    this.rootView = rootView;
    this.ratingBreakdownPageCustomerService = ratingBreakdownPageCustomerService;
    this.ratingBreakdownPageQuality = ratingBreakdownPageQuality;
    this.ratingBreakdownPageValue = ratingBreakdownPageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBreakdownPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no container layout params until it is added to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBreakdownPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout itself;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_rating_breakdown_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBreakdownPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is overwritten before every lookup, so on a break it names the failed one; with customer
    // service present but quality absent, the exception reports the quality id and the value bar
    // is never looked up.
    missingId: {
      id = R.id.ratingBreakdownPageCustomerService;
      RatingBar ratingBreakdownPageCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ratingBreakdownPageCustomerService == null) {
        break missingId;
      }

      id = R.id.ratingBreakdownPageQuality;
      RatingBar ratingBreakdownPageQuality = ViewBindings.findChildViewById(rootView, id);
      if (ratingBreakdownPageQuality == null) {
        break missingId;
      }

      id = R.id.ratingBreakdownPageValue;
      RatingBar ratingBreakdownPageValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBreakdownPageValue == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the bound view's type matches the layout root;
      // otherwise ClassCastException is thrown here.
      return new ViewRatingBreakdownPageBinding((LinearLayout) rootView,
          ratingBreakdownPageCustomerService, ratingBreakdownPageQuality, ratingBreakdownPageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
