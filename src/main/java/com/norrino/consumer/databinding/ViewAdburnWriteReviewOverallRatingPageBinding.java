/*
 * Binds the overall-rating page: a ConstraintLayout root holding two CheckedTextViews, a
 * RatingBar, two TextViews and a LinearLayout, each exposed as a final field. inflate funnels into
 * bind, which looks up six children by id in a fixed order and stops at the first one missing. A
 * returned binding therefore has every field set, and a missing child throws before the
 * constructor runs, so no partly filled binding is ever returned.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewOverallRatingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CheckedTextViews are separate fields, and nothing here links their checked states. Any
   * pairing between them must be kept by the code that uses the binding.
   */
  @NonNull
  public final CheckedTextView adBurnWARwouldYouHireAgainNoChecked;

  @NonNull
  public final CheckedTextView adBurnWARwouldYouHireAgainYesChecked;

  @NonNull
  public final RatingBar adBurnWouldYouRecommendRating;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout adBurnWriteReviewOverallRatingMainView;

  @NonNull
  public final TextView adburnWriteReviewOverallRatingTitleTv;

  /**
   * Looked up by its own id, separately from the two CheckedTextViews; bind does not check whether
   * they sit inside it.
   */
  @NonNull
  public final LinearLayout adburnWriteReviewWouldYouHireAgainCheckedTvLayout;

  @NonNull
  public final TextView adburnWriteReviewWouldYouHireAgainTv;

  private ViewAdburnWriteReviewOverallRatingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView adBurnWARwouldYouHireAgainNoChecked,
      @NonNull CheckedTextView adBurnWARwouldYouHireAgainYesChecked,
      @NonNull RatingBar adBurnWouldYouRecommendRating,
      @NonNull ConstraintLayout adBurnWriteReviewOverallRatingMainView,
      @NonNull TextView adburnWriteReviewOverallRatingTitleTv,
      @NonNull LinearLayout adburnWriteReviewWouldYouHireAgainCheckedTvLayout,
      @NonNull TextView adburnWriteReviewWouldYouHireAgainTv) {
    this.rootView = rootView;
    this.adBurnWARwouldYouHireAgainNoChecked = adBurnWARwouldYouHireAgainNoChecked;
    this.adBurnWARwouldYouHireAgainYesChecked = adBurnWARwouldYouHireAgainYesChecked;
    this.adBurnWouldYouRecommendRating = adBurnWouldYouRecommendRating;
    this.adBurnWriteReviewOverallRatingMainView = adBurnWriteReviewOverallRatingMainView;
    this.adburnWriteReviewOverallRatingTitleTv = adburnWriteReviewOverallRatingTitleTv;
    this.adburnWriteReviewWouldYouHireAgainCheckedTvLayout = adburnWriteReviewWouldYouHireAgainCheckedTvLayout;
    this.adburnWriteReviewWouldYouHireAgainTv = adburnWriteReviewWouldYouHireAgainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewOverallRatingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewOverallRatingPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_adburn_write_review_overall_rating_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewOverallRatingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order (No, Yes, rating, title, layout, question text), and the first
    // missing one decides the message. For example, if both the Yes view and the title are absent,
    // the break happens at the Yes check, so the Yes id is reported.
    missingId: {
      id = R.id.adBurnWARwouldYouHireAgainNoChecked;
      CheckedTextView adBurnWARwouldYouHireAgainNoChecked = ViewBindings.findChildViewById(rootView, id);
      if (adBurnWARwouldYouHireAgainNoChecked == null) {
        break missingId;
      }

      id = R.id.adBurnWARwouldYouHireAgainYesChecked;
      CheckedTextView adBurnWARwouldYouHireAgainYesChecked = ViewBindings.findChildViewById(rootView, id);
      if (adBurnWARwouldYouHireAgainYesChecked == null) {
        break missingId;
      }

      id = R.id.adBurnWouldYouRecommendRating;
      RatingBar adBurnWouldYouRecommendRating = ViewBindings.findChildViewById(rootView, id);
      if (adBurnWouldYouRecommendRating == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type shows up as ClassCastException only
      // after the first three children were found.
      ConstraintLayout adBurnWriteReviewOverallRatingMainView = (ConstraintLayout) rootView;

      id = R.id.adburn_write_review_overall_rating_title_tv;
      TextView adburnWriteReviewOverallRatingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewOverallRatingTitleTv == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_would_you_hire_again_checked_tv_layout;
      LinearLayout adburnWriteReviewWouldYouHireAgainCheckedTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewWouldYouHireAgainCheckedTvLayout == null) {
        break missingId;
      }

      id = R.id.adburn_write_review_would_you_hire_again_tv;
      TextView adburnWriteReviewWouldYouHireAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (adburnWriteReviewWouldYouHireAgainTv == null) {
        break missingId;
      }

      return new ViewAdburnWriteReviewOverallRatingPageBinding((ConstraintLayout) rootView,
          adBurnWARwouldYouHireAgainNoChecked, adBurnWARwouldYouHireAgainYesChecked,
          adBurnWouldYouRecommendRating, adBurnWriteReviewOverallRatingMainView,
          adburnWriteReviewOverallRatingTitleTv, adburnWriteReviewWouldYouHireAgainCheckedTvLayout,
          adburnWriteReviewWouldYouHireAgainTv);
    }
    // id holds the id of the lookup that broke out, turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
