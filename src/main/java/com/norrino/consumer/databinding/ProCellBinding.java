/*
 * Gives typed access to the pro_cell layout, whose FrameLayout root contains a CardView, a
 * ConstraintLayout, two Barriers, three LinearLayouts, a RatingBar, an ImageView, a
 * SpinnerButtonPrimary, eight TextViews and an AppCompatTextView. inflate builds the tree and
 * passes its root to bind. bind resolves nineteen children by ID in the alphabetical order of
 * their field names, takes the root itself as rowLayout, and throws a NullPointerException naming
 * the first missing ID. Otherwise every view goes through the private constructor into final
 * public fields, so a built binding never holds a null view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ProCellBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and rowLayout refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView certifiedText;

  @NonNull
  public final LinearLayout contactButton;

  /**
   * A Barrier is a ConstraintLayout helper view; being a View, it is looked up and required like
   * any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier ctaButtonBarrier;

  @NonNull
  public final LinearLayout messageButton;

  @NonNull
  public final TextView messageButtonText;

  @NonNull
  public final LinearLayout payProButton;

  @NonNull
  public final TextView payProButtonText;

  @NonNull
  public final CardView proCard;

  @NonNull
  public final ConstraintLayout proLayout;

  @NonNull
  public final ImageView proPhoto;

  @NonNull
  public final TextView quoteRequested;

  @NonNull
  public final Barrier ratingsBarrier;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  /**
   * Typed as the app's SpinnerButtonPrimary; the layout must declare that class, or a subclass,
   * under R.id.request_quote_button, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpinnerButtonPrimary requestQuoteButton;

  @NonNull
  public final FrameLayout rowLayout;

  @NonNull
  public final TextView tvNoRatings;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the view under
   * R.id.tv_rating_points must be of that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvServiceProviderName;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * Arguments are stored by position and many share a type, so swapping two TextViews or
   * LinearLayouts in the call inside bind still compiles yet binds the wrong views.
   */
  private ProCellBinding(@NonNull FrameLayout rootView, @NonNull TextView appointmentDate,
      @NonNull TextView certifiedText, @NonNull LinearLayout contactButton,
      @NonNull Barrier ctaButtonBarrier, @NonNull LinearLayout messageButton,
      @NonNull TextView messageButtonText, @NonNull LinearLayout payProButton,
      @NonNull TextView payProButtonText, @NonNull CardView proCard,
      @NonNull ConstraintLayout proLayout, @NonNull ImageView proPhoto,
      @NonNull TextView quoteRequested, @NonNull Barrier ratingsBarrier,
      @NonNull RatingBar rbServiceProviderRating,
      @NonNull SpinnerButtonPrimary requestQuoteButton, @NonNull FrameLayout rowLayout,
      @NonNull TextView tvNoRatings, @NonNull AppCompatTextView tvRatingPoints,
      @NonNull TextView tvServiceProviderName, @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.certifiedText = certifiedText;
    this.contactButton = contactButton;
    this.ctaButtonBarrier = ctaButtonBarrier;
    this.messageButton = messageButton;
    this.messageButtonText = messageButtonText;
    this.payProButton = payProButton;
    this.payProButtonText = payProButtonText;
    this.proCard = proCard;
    this.proLayout = proLayout;
    this.proPhoto = proPhoto;
    this.quoteRequested = quoteRequested;
    this.ratingsBarrier = ratingsBarrier;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.requestQuoteButton = requestQuoteButton;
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

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied
   * until it is added to a container.
   */
  @NonNull
  public static ProCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the add below runs for attachToParent true
    // alone, and then parent must not be null.
    View root = inflater.inflate(R.layout.pro_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search and left unchanged by a failed check, so after a break it
    // names the missing view. For example, if certified_text is absent, only appointment_date has
    // been found, the remaining seventeen lookups are skipped, and the message names
    // R.id.certified_text.
    missingId: {
      id = R.id.appointment_date;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.certified_text;
      TextView certifiedText = ViewBindings.findChildViewById(rootView, id);
      if (certifiedText == null) {
        break missingId;
      }

      id = R.id.contact_button;
      LinearLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.cta_button_barrier;
      Barrier ctaButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonBarrier == null) {
        break missingId;
      }

      id = R.id.message_button;
      LinearLayout messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_button_text;
      TextView messageButtonText = ViewBindings.findChildViewById(rootView, id);
      if (messageButtonText == null) {
        break missingId;
      }

      id = R.id.pay_pro_button;
      LinearLayout payProButton = ViewBindings.findChildViewById(rootView, id);
      if (payProButton == null) {
        break missingId;
      }

      id = R.id.pay_pro_button_text;
      TextView payProButtonText = ViewBindings.findChildViewById(rootView, id);
      if (payProButtonText == null) {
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

      id = R.id.pro_photo;
      ImageView proPhoto = ViewBindings.findChildViewById(rootView, id);
      if (proPhoto == null) {
        break missingId;
      }

      id = R.id.quote_requested;
      TextView quoteRequested = ViewBindings.findChildViewById(rootView, id);
      if (quoteRequested == null) {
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

      id = R.id.request_quote_button;
      SpinnerButtonPrimary requestQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteButton == null) {
        break missingId;
      }

      // The root is cast here, between two lookups, which keeps the field-name order; a root that
      // is not a FrameLayout throws ClassCastException after fifteen children were already found.
      FrameLayout rowLayout = (FrameLayout) rootView;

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

      // Reached only when all nineteen lookups succeed; the root is cast again for rootView, so
      // rootView and rowLayout are one object.
      return new ProCellBinding((FrameLayout) rootView, appointmentDate, certifiedText,
          contactButton, ctaButtonBarrier, messageButton, messageButtonText, payProButton,
          payProButtonText, proCard, proLayout, proPhoto, quoteRequested, ratingsBarrier,
          rbServiceProviderRating, requestQuoteButton, rowLayout, tvNoRatings, tvRatingPoints,
          tvServiceProviderName, tvTotalRatings);
    }
    // getResourceName yields package:type/entry, for example
    // com.norrino.consumer:id/tv_total_ratings, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before any binding is created, so a caller gets either a complete
    // ProCellBinding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
