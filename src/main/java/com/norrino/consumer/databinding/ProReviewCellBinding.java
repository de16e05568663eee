/*
 * Binds the pro_review_cell layout, a ConstraintLayout root holding a RatingBar and five text
 * views, including tvCompositeRating, which the redesigned cell lacks. inflate produces the root,
 * optionally adds it to a parent, then delegates to bind. bind checks rb_service_provider_rating,
 * tv_attribution, tv_composite_rating, tv_date, tv_review_comments and tv_task_name in that order.
 * Binding succeeds only if all six are present; otherwise the first missing one is named in a
 * thrown NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ProReviewCellBinding implements ViewBinding {
  /**
   * Shares its instance with llServiceProviderReview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind stores the root here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llServiceProviderReview;

  /**
   * A platform RatingBar, so the view with this id in pro_review_cell must be a RatingBar or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar rbServiceProviderRating;

  @NonNull
  public final AppCompatTextView tvAttribution;

  /**
   * Required like the other children; removing tv_composite_rating from the layout makes every
   * bind of this class throw.
   */
  @NonNull
  public final AppCompatTextView tvCompositeRating;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReviewComments;

  @NonNull
  public final AppCompatTextView tvTaskName;

  private ProReviewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llServiceProviderReview,
      @NonNull RatingBar rbServiceProviderRating, @NonNull AppCompatTextView tvAttribution,
      @NonNull AppCompatTextView tvCompositeRating, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvReviewComments, @NonNull AppCompatTextView tvTaskName) {
    this.rootView = rootView;
    this.llServiceProviderReview = llServiceProviderReview;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.tvAttribution = tvAttribution;
    this.tvCompositeRating = tvCompositeRating;
    this.tvDate = tvDate;
    this.tvReviewComments = tvReviewComments;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProReviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_review_cell, parent, false);
    // Requires a non-null parent; the view is added before bind runs, so it stays in parent even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProReviewCellBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      // The cast comes before any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout llServiceProviderReview = (ConstraintLayout) rootView;

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      AppCompatTextView tvAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tv_composite_rating;
      // Checked between attribution and date, so if both this view and tv_date are missing,
      // tv_composite_rating is the one reported.
      AppCompatTextView tvCompositeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositeRating == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_review_comments;
      AppCompatTextView tvReviewComments = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewComments == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ProReviewCellBinding((ConstraintLayout) rootView, llServiceProviderReview,
          rbServiceProviderRating, tvAttribution, tvCompositeRating, tvDate, tvReviewComments,
          tvTaskName);
    }
    // Resource names take the form package:type/entry, so the message ends with something like
    // <package>:id/tv_composite_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
