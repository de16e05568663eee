/*
 * Holds typed references to the views of the full_profile_reviews_tab layout, so callers can reach
 * them without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind resolves all fifteen child ids in a fixed order and wraps the review_shimmer
 * include in its own ShimmerReviewsViewBinding. It builds the instance only when every child is
 * found. The layout root must be a FullProfileReviewTabCustomView, and every field is final and
 * set once by the private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.proprofile.tabs.FullProfileReviewTabCustomView;

public final class FullProfileReviewsTabBinding implements ViewBinding {
  /**
   * Typed as the custom view class so getRoot can return it without a cast; bind performs that
   * cast once, when it constructs the instance.
   */
  @NonNull
  private final FullProfileReviewTabCustomView rootView;

  @NonNull
  public final TextView beTheFirst;

  @NonNull
  public final Group emptyReviewLayout;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterStatus;

  @NonNull
  public final RecyclerView fullProfileReviews;

  @NonNull
  public final TextView myReviewLabel;

  @NonNull
  public final LinearLayout myReviewLayout;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final ImageView noStar;

  @NonNull
  public final ConstraintLayout profileReviewsEmpty;

  /**
   * A nested binding for the included shimmer layout rather than a plain View, so that layout's
   * children are reached through this binding object.
   */
  @NonNull
  public final ShimmerReviewsViewBinding reviewShimmer;

  @NonNull
  public final ConstraintLayout reviewsFilterLayout;

  @NonNull
  public final RatingBar reviewsRating;

  @NonNull
  public final AppCompatButton writeReview;

  @NonNull
  public final AppCompatButton writeReviewEmpty;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument
   * exists in the tree; the values are stored as given.
   */
  private FullProfileReviewsTabBinding(@NonNull FullProfileReviewTabCustomView rootView,
      @NonNull TextView beTheFirst, @NonNull Group emptyReviewLayout,
      @NonNull ImageView filterIcon, @NonNull TextView filterStatus,
      @NonNull RecyclerView fullProfileReviews, @NonNull TextView myReviewLabel,
      @NonNull LinearLayout myReviewLayout, @NonNull TextView noReviews, @NonNull ImageView noStar,
      @NonNull ConstraintLayout profileReviewsEmpty, @NonNull ShimmerReviewsViewBinding reviewShimmer,
      @NonNull ConstraintLayout reviewsFilterLayout, @NonNull RatingBar reviewsRating,
      @NonNull AppCompatButton writeReview, @NonNull AppCompatButton writeReviewEmpty) {
    this.rootView = rootView;
    this.beTheFirst = beTheFirst;
    this.emptyReviewLayout = emptyReviewLayout;
    this.filterIcon = filterIcon;
    this.filterStatus = filterStatus;
    this.fullProfileReviews = fullProfileReviews;
    this.myReviewLabel = myReviewLabel;
    this.myReviewLayout = myReviewLayout;
    this.noReviews = noReviews;
    this.noStar = noStar;
    this.profileReviewsEmpty = profileReviewsEmpty;
    this.reviewShimmer = reviewShimmer;
    this.reviewsFilterLayout = reviewsFilterLayout;
    this.reviewsRating = reviewsRating;
    this.writeReview = writeReview;
    this.writeReviewEmpty = writeReviewEmpty;
  }

  @Override
  @NonNull
  public FullProfileReviewTabCustomView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FullProfileReviewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, and the root is added with addView afterwards; a
   * non-null parent still lets the inflater build matching layout params. When attachToParent is
   * true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FullProfileReviewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_profile_reviews_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required child that is absent, so lookup order decides the reported id: if
   * both filter_status and write_review are missing, only filter_status is named.
   */
  @NonNull
  public static FullProfileReviewsTabBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.be_the_first;
      TextView beTheFirst = ViewBindings.findChildViewById(rootView, id);
      if (beTheFirst == null) {
        break missingId;
      }

      id = R.id.empty_review_layout;
      Group emptyReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviewLayout == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_status;
      TextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.full_profile_reviews;
      RecyclerView fullProfileReviews = ViewBindings.findChildViewById(rootView, id);
      if (fullProfileReviews == null) {
        break missingId;
      }

      id = R.id.my_review_label;
      TextView myReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (myReviewLabel == null) {
        break missingId;
      }

      id = R.id.my_review_layout;
      LinearLayout myReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (myReviewLayout == null) {
        break missingId;
      }

      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.no_star;
      ImageView noStar = ViewBindings.findChildViewById(rootView, id);
      if (noStar == null) {
        break missingId;
      }

      id = R.id.profile_reviews_empty;
      ConstraintLayout profileReviewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileReviewsEmpty == null) {
        break missingId;
      }

      id = R.id.review_shimmer;
      View reviewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (reviewShimmer == null) {
        break missingId;
      }
      // The shimmer include's root view is passed to the nested binding's bind, which resolves
      // that layout's own children relative to it.
      ShimmerReviewsViewBinding binding_reviewShimmer = ShimmerReviewsViewBinding.bind(reviewShimmer);

      id = R.id.reviews_filter_layout;
      ConstraintLayout reviewsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilterLayout == null) {
        break missingId;
      }

      id = R.id.reviews_rating;
      RatingBar reviewsRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRating == null) {
        break missingId;
      }

      id = R.id.write_review;
      AppCompatButton writeReview = ViewBindings.findChildViewById(rootView, id);
      if (writeReview == null) {
        break missingId;
      }

      id = R.id.write_review_empty;
      AppCompatButton writeReviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FullProfileReviewTabCustomView; any
      // other root type throws ClassCastException here, even when all children were found.
      return new FullProfileReviewsTabBinding((FullProfileReviewTabCustomView) rootView, beTheFirst,
          emptyReviewLayout, filterIcon, filterStatus, fullProfileReviews, myReviewLabel,
          myReviewLayout, noReviews, noStar, profileReviewsEmpty, binding_reviewShimmer,
          reviewsFilterLayout, reviewsRating, writeReview, writeReviewEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
