/*
 * Binds the pro_redesigned_review_cell layout: a ConstraintLayout root containing a
 * ProRatingComponent and four text views for attribution, date, comments and task name. bind first
 * takes the root as llServiceProviderReview, then looks up each child in a fixed order and returns
 * the holder once every lookup succeeds. The first id that cannot be found is turned into its
 * resource name and thrown in a NullPointerException. A layout edit that drops or renames one of
 * these ids therefore fails when bind runs, not when a field is later used.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ProRedesignedReviewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout llServiceProviderReview;

  /**
   * Declared as ProRatingComponent, whereas ProReviewCellBinding types the same id as a plain
   * RatingBar, so each layout must hold the matching class under rb_service_provider_rating.
   */
  @NonNull
  public final ProRatingComponent rbServiceProviderRating;

  @NonNull
  public final AppCompatTextView tvAttribution;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReviewComments;

  @NonNull
  public final AppCompatTextView tvTaskName;

  private ProRedesignedReviewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llServiceProviderReview,
      @NonNull ProRatingComponent rbServiceProviderRating,
      @NonNull AppCompatTextView tvAttribution, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvReviewComments, @NonNull AppCompatTextView tvTaskName) {
    this.rootView = rootView;
    this.llServiceProviderReview = llServiceProviderReview;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.tvAttribution = tvAttribution;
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
  public static ProRedesignedReviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ConstraintLayout root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProRedesignedReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand below, so bind
    // always receives the cell's own root.
    View root = inflater.inflate(R.layout.pro_redesigned_review_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProRedesignedReviewCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of the wrong type throws ClassCastException before any
      // child is searched.
      ConstraintLayout llServiceProviderReview = (ConstraintLayout) rootView;

      id = R.id.rb_service_provider_rating;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a ProRatingComponent throws ClassCastException before the null check is reached.
      ProRatingComponent rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      AppCompatTextView tvAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribution == null) {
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

      return new ProRedesignedReviewCellBinding((ConstraintLayout) rootView,
          llServiceProviderReview, rbServiceProviderRating, tvAttribution, tvDate,
          tvReviewComments, tvTaskName);
    }
    // For example, a layout lacking tv_task_name passes the first four lookups and then reports
    // "Missing required view with ID: <package>:id/tv_task_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
