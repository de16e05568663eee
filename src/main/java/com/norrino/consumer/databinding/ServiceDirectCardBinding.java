/*
 * Gives typed access to the views of the service_direct_card layout: a name text, a rating bar
 * with two rating texts, and a price button. Both inflate overloads end in bind, which casts the
 * root, looks up each child by id, and throws as soon as one is missing. The root ConstraintLayout
 * is also stored as the serviceDirectCard field, so the two refer to one view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonSecondary;

/**
 * Instances come only from bind, so a binding that exists always holds every child view.
 */
public final class ServiceDirectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout serviceDirectCard;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final RatingBar serviceProviderRating;

  @NonNull
  public final TextView serviceProviderRatingPoints;

  @NonNull
  public final TextView serviceProviderTotalRatings;

  @NonNull
  public final SpinnerButtonSecondary viewPriceButton;

  private ServiceDirectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout serviceDirectCard, @NonNull TextView serviceName,
      @NonNull RatingBar serviceProviderRating, @NonNull TextView serviceProviderRatingPoints,
      @NonNull TextView serviceProviderTotalRatings,
      @NonNull SpinnerButtonSecondary viewPriceButton) {
    this.rootView = rootView;
    this.serviceDirectCard = serviceDirectCard;
    this.serviceName = serviceName;
    this.serviceProviderRating = serviceProviderRating;
    this.serviceProviderRatingPoints = serviceProviderRatingPoints;
    this.serviceProviderTotalRatings = serviceProviderTotalRatings;
    this.viewPriceButton = viewPriceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is never attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // below; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.service_direct_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, with id
    // still holding the id that was not found.
    missingId: {
      // No lookup is needed because the root is this view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout serviceDirectCard = (ConstraintLayout) rootView;

      id = R.id.service_name;
      // A null result means the layout lacks this id and jumps to the error path; the lookups run
      // in a fixed order.
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_provider_rating;
      RatingBar serviceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderRating == null) {
        break missingId;
      }

      id = R.id.service_provider_rating_points;
      TextView serviceProviderRatingPoints = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderRatingPoints == null) {
        break missingId;
      }

      id = R.id.service_provider_total_ratings;
      TextView serviceProviderTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderTotalRatings == null) {
        break missingId;
      }

      id = R.id.view_price_button;
      SpinnerButtonSecondary viewPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot() and
      // serviceDirectCard return the same object.
      return new ServiceDirectCardBinding((ConstraintLayout) rootView, serviceDirectCard,
          serviceName, serviceProviderRating, serviceProviderRatingPoints,
          serviceProviderTotalRatings, viewPriceButton);
    }
    // The message names the first id that failed; for example, if service_provider_rating is
    // missing, it names that id even though later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
