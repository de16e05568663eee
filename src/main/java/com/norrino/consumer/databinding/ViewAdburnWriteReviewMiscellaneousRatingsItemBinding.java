/*
 * Binds the views of one rating-item layout (a ConstraintLayout root holding a RatingBar and a
 * header TextView) into final fields, so callers reach them without repeated lookups. Both inflate
 * methods end in bind, and callers can also pass an already inflated root to bind directly. bind
 * either returns a binding with every field set or throws, so the public fields are never null
 * after it returns.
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

public final class ViewAdburnWriteReviewMiscellaneousRatingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout adburnMiscellaneousRatingItemView;

  @NonNull
  public final RatingBar adburnWriteReviewMiscellaneousRatingBar;

  @NonNull
  public final TextView adburnWriteReviewMiscellaneousRatingHeader;

  private ViewAdburnWriteReviewMiscellaneousRatingsItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adburnMiscellaneousRatingItemView,
      @NonNull RatingBar adburnWriteReviewMiscellaneousRatingBar,
      @NonNull TextView adburnWriteReviewMiscellaneousRatingHeader) {
    this.rootView = rootView;
    this.adburnMiscellaneousRatingItemView = adburnMiscellaneousRatingItemView;
    this.adburnWriteReviewMiscellaneousRatingBar = adburnWriteReviewMiscellaneousRatingBar;
    this.adburnWriteReviewMiscellaneousRatingHeader = adburnWriteReviewMiscellaneousRatingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_adburn_write_review_miscellaneous_ratings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewMiscellaneousRatingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout adburnMiscellaneousRatingItemView = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_miscellaneous_rating_bar;
      // findChildViewById searches the root's children and returns null when no child has the id;
      // that jumps out of the block to the error path.
      RatingBar adburnWriteReviewMiscellaneousRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewMiscellaneousRatingBar == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_miscellaneous_rating_header;
      TextView adburnWriteReviewMiscellaneousRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewMiscellaneousRatingHeader == null) {
        break missingId;
      }

      return new ViewAdburnWriteReviewMiscellaneousRatingsItemBinding((ConstraintLayout) rootView,
          adburnMiscellaneousRatingItemView, adburnWriteReviewMiscellaneousRatingBar,
          adburnWriteReviewMiscellaneousRatingHeader);
    }
    // Only a break reaches this line, and id still holds the id that failed. If the bar is found
    // but the header is not, the message names the header id. getResourceName gives the full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
