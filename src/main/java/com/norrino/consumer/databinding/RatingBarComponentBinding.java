/*
 * Holds typed references to the rating_bar_component layout: a rating bar with a subtitle text and
 * an error text, under a ConstraintLayout root. inflate builds the layout and calls bind on it.
 * bind looks each child up by id in a fixed order. The holder is created only when all three are
 * present. Otherwise bind throws a NullPointerException naming the first absent id.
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

public final class RatingBarComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorRatingNotSelected;

  @NonNull
  public final RatingBar reviewRatingBar;

  @NonNull
  public final TextView subTextRating;

  private RatingBarComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorRatingNotSelected, @NonNull RatingBar reviewRatingBar,
      @NonNull TextView subTextRating) {
    this.rootView = rootView;
    this.errorRatingNotSelected = errorRatingNotSelected;
    this.reviewRatingBar = reviewRatingBar;
    this.subTextRating = subTextRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The root has no parent and no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_bar_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If, say, reviewRatingBar is missing, the break leaves id as
    // R.id.reviewRatingBar and subTextRating is never looked up.
    missingId: {
      id = R.id.errorRatingNotSelected;
      TextView errorRatingNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (errorRatingNotSelected == null) {
        break missingId;
      }

      id = R.id.reviewRatingBar;
      RatingBar reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.subTextRating;
      TextView subTextRating = ViewBindings.findChildViewById(rootView, id);
      if (subTextRating == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A layout with a different root type would throw
      // ClassCastException here.
      return new RatingBarComponentBinding((ConstraintLayout) rootView, errorRatingNotSelected,
          reviewRatingBar, subTextRating);
    }
    // Builds the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
