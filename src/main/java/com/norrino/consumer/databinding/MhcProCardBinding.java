/*
 * Holds typed references to the mhc_pro_card layout, whose FrameLayout root contains a card with a
 * button, a chevron image, a rating bar, a barrier and several text views. inflate builds the
 * layout detached, adds it to the parent if asked, and calls bind. bind finds thirteen children by
 * id in a fixed order and reuses the root itself as rowLayout; the first id not found raises a
 * NullPointerException that names it. The fields are final, so a holder always reflects the view
 * tree it was bound to.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MhcProCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton bookOnlineButton;

  @NonNull
  public final ImageView chevronLeftImage;

  @NonNull
  public final TextView depositRequiredText;

  @NonNull
  public final TextView happinessGuaranteeText;

  @NonNull
  public final TextView onlinePaymentsText;

  @NonNull
  public final CardView proCard;

  @NonNull
  public final ConstraintLayout proLayout;

  /**
   * A ConstraintLayout helper, looked up like the other children so code can reach it by
   * reference.
   */
  @NonNull
  public final Barrier ratingsBarrier;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  /**
   * The same object as the root returned by getRoot, since bind reuses the root for it.
   */
  @NonNull
  public final FrameLayout rowLayout;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvServiceProviderName;

  @NonNull
  public final TextView tvTotalRatings;

  private MhcProCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton bookOnlineButton,
      @NonNull ImageView chevronLeftImage, @NonNull TextView depositRequiredText,
      @NonNull TextView happinessGuaranteeText, @NonNull TextView onlinePaymentsText,
      @NonNull CardView proCard, @NonNull ConstraintLayout proLayout, @NonNull Barrier ratingsBarrier,
      @NonNull RatingBar rbServiceProviderRating, @NonNull FrameLayout rowLayout,
      @NonNull TextView tvNoRatings, @NonNull AppCompatTextView tvRatingPoints,
      @NonNull TextView tvServiceProviderName, @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.bookOnlineButton = bookOnlineButton;
    this.chevronLeftImage = chevronLeftImage;
    this.depositRequiredText = depositRequiredText;
    this.happinessGuaranteeText = happinessGuaranteeText;
    this.onlinePaymentsText = onlinePaymentsText;
    this.proCard = proCard;
    this.proLayout = proLayout;
    this.ratingsBarrier = ratingsBarrier;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.rowLayout = rowLayout;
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
  public static MhcProCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MhcProCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so root is the FrameLayout and not the
    // parent; the addView below then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.mhc_pro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MhcProCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw can name the last id tried.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.book_online_button;
      // Searches the descendants of rootView and returns null when the id is absent.
      AppCompatButton bookOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (bookOnlineButton == null) {
        break missingId;
      }

      id = R.id.chevronLeftImage;
      ImageView chevronLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeftImage == null) {
        break missingId;
      }

      id = R.id.deposit_required_text;
      TextView depositRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (depositRequiredText == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_text;
      TextView happinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeText == null) {
        break missingId;
      }

      id = R.id.online_payments_text;
      TextView onlinePaymentsText = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentsText == null) {
        break missingId;
      }

      id = R.id.pro_card;
      CardView proCard = ViewBindings.findChildViewById(rootView, id);
      if (proCard == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.ratings_barrier;
      Barrier ratingsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingsBarrier == null) {
        break missingId;
      }

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      // rowLayout is the root view itself, so it is cast rather than searched for and cannot take
      // the missing-id path; a non-FrameLayout root throws ClassCastException here.
      FrameLayout rowLayout = (FrameLayout) rootView;

      // The lookups resume after the root cast; id is reassigned before each one, so an error
      // message never names the wrong view.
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

      // rootView is cast again for the root field, giving the same object that rowLayout holds.
      return new MhcProCardBinding((FrameLayout) rootView, bookOnlineButton, chevronLeftImage,
          depositRequiredText, happinessGuaranteeText, onlinePaymentsText, proCard, proLayout,
          ratingsBarrier, rbServiceProviderRating, rowLayout, tvNoRatings, tvRatingPoints,
          tvServiceProviderName, tvTotalRatings);
    }
    // Example: if tv_total_ratings is absent, id is R.id.tv_total_ratings and the exception
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
