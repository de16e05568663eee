/*
 * Wraps the directory pro list item, a FrameLayout whose children include a chevron, a featured
 * banner, a card, a rating bar, rating texts and a name text, in typed fields. inflate calls bind,
 * which looks up ten children by id in order and throws a NullPointerException naming the first
 * missing one. The container field is the root itself, so it needs no lookup and cannot fail, and
 * the root and the container are the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DirectoryListProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevronLeftImage;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout directoryProContainer;

  @NonNull
  public final TextView featuredBanner;

  @NonNull
  public final CardView proCardLayout;

  @NonNull
  public final ConstraintLayout proLayout;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvServiceProviderName;

  @NonNull
  public final TextView tvTotalRatings;

  private DirectoryListProBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chevronLeftImage, @NonNull FrameLayout directoryProContainer,
      @NonNull TextView featuredBanner, @NonNull CardView proCardLayout,
      @NonNull ConstraintLayout proLayout, @NonNull Group ratingGroup,
      @NonNull RatingBar rbServiceProviderRating, @NonNull TextView tvNoRatings,
      @NonNull AppCompatTextView tvRatingPoints, @NonNull TextView tvServiceProviderName,
      @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.chevronLeftImage = chevronLeftImage;
    this.directoryProContainer = directoryProContainer;
    this.featuredBanner = featuredBanner;
    this.proCardLayout = proCardLayout;
    this.proLayout = proLayout;
    this.ratingGroup = ratingGroup;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.tvNoRatings = tvNoRatings;
    this.tvRatingPoints = tvRatingPoints;
    this.tvServiceProviderName = tvServiceProviderName;
    this.tvTotalRatings = tvTotalRatings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryListProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryListProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.directory_list_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryListProBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Ids are assigned before each lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.chevronLeftImage;
      ImageView chevronLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeftImage == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout directoryProContainer = (FrameLayout) rootView;

      // The root cast above does no lookup and cannot break, so id still holds the chevron's value
      // until it is updated here for the banner.
      id = R.id.featured_banner;
      TextView featuredBanner = ViewBindings.findChildViewById(rootView, id);
      if (featuredBanner == null) {
        break missingId;
      }

      id = R.id.pro_card_layout;
      CardView proCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (proCardLayout == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      // The Group is found by id like any other view, so a layout without rating_group fails here
      // even though a Group draws nothing itself.
      id = R.id.rating_group;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.tv_no_ratings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tv_rating_points;
      AppCompatTextView tvRatingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPoints == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_name;
      TextView tvServiceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderName == null) {
        break missingId;
      }

      id = R.id.tv_total_ratings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is passed twice, once as the root and
      // once as the container.
      return new DirectoryListProBinding((FrameLayout) rootView, chevronLeftImage,
          directoryProContainer, featuredBanner, proCardLayout, proLayout, ratingGroup,
          rbServiceProviderRating, tvNoRatings, tvRatingPoints, tvServiceProviderName, tvTotalRatings);
    }
    // A root that is not a FrameLayout fails earlier with ClassCastException at the root cast, so
    // only a missing child reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
