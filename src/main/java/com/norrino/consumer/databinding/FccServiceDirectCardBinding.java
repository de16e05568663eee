/*
 * Wraps the fcc_service_direct_card layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, two LinearLayouts, five text views, a spacer and a secondary spinner button.
 * The inflate overloads build the view tree and hand it to bind. Bind resolves eleven fields, ten
 * by id lookup and one by casting the root, and stores them through the private constructor.
 * Callers get a binding only when every lookup succeeds; otherwise bind throws before any instance
 * exists.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonSecondary;

public final class FccServiceDirectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout horizontalContent;

  @NonNull
  public final TextView newToAngi;

  /**
   * A ConstraintLayout below the root, distinct from serviceDirectCard, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout proLayout;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView ratingsBasedOn;

  /**
   * Typed as LinearLayout; assigning the lookup result in bind throws ClassCastException if the
   * view with this id is of another type.
   */
  @NonNull
  public final LinearLayout reviewsContainer;

  /**
   * Holds the same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout serviceDirectCard;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final Space topMargin;

  @NonNull
  public final TextView totalRatings;

  @NonNull
  public final SpinnerButtonSecondary viewPriceButton;

  private FccServiceDirectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout horizontalContent, @NonNull TextView newToAngi,
      @NonNull ConstraintLayout proLayout, @NonNull TextView ratingValue,
      @NonNull TextView ratingsBasedOn, @NonNull LinearLayout reviewsContainer,
      @NonNull ConstraintLayout serviceDirectCard, @NonNull TextView serviceName,
      @NonNull Space topMargin, @NonNull TextView totalRatings,
      @NonNull SpinnerButtonSecondary viewPriceButton) {
    this.rootView = rootView;
    this.horizontalContent = horizontalContent;
    this.newToAngi = newToAngi;
    this.proLayout = proLayout;
    this.ratingValue = ratingValue;
    this.ratingsBasedOn = ratingsBasedOn;
    this.reviewsContainer = reviewsContainer;
    this.serviceDirectCard = serviceDirectCard;
    this.serviceName = serviceName;
    this.topMargin = topMargin;
    this.totalRatings = totalRatings;
    this.viewPriceButton = viewPriceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FccServiceDirectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FccServiceDirectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, which is the
    // view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fcc_service_direct_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FccServiceDirectCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so the break leaves the failing id for the message
    // built after the block. With service_name missing, the first six lookups and the root cast
    // pass, and the exception names service_name. top_margin and the views after it are never
    // searched.
    missingId: {
      id = R.id.horizontal_content;
      LinearLayout horizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (horizontalContent == null) {
        break missingId;
      }

      id = R.id.new_to_angi;
      TextView newToAngi = ViewBindings.findChildViewById(rootView, id);
      if (newToAngi == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.ratings_based_on;
      TextView ratingsBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (ratingsBasedOn == null) {
        break missingId;
      }

      id = R.id.reviews_container;
      LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper searches below the root. A root of another type
      // throws ClassCastException here.
      ConstraintLayout serviceDirectCard = (ConstraintLayout) rootView;

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.top_margin;
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.total_ratings;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      id = R.id.view_price_button;
      SpinnerButtonSecondary viewPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceButton == null) {
        break missingId;
      }

      return new FccServiceDirectCardBinding((ConstraintLayout) rootView, horizontalContent,
          newToAngi, proLayout, ratingValue, ratingsBasedOn, reviewsContainer, serviceDirectCard,
          serviceName, topMargin, totalRatings, viewPriceButton);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
