/*
 * Binds the pros display card of project details: a ConstraintLayout root holding a CTA container
 * with two primary and two hollow buttons, information and payment details containers, a payment
 * info group and divider, status, name, rating and message texts, and an image. bind looks up
 * seventeen children in a fixed order and throws a NullPointerException naming the first absent
 * one. The root is also exposed as rootElement, so getRoot() and that field are the same object.
 * The binding only holds references and sets no text, visibility or listeners.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ItemProjectDetailsProsDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final Button hollowCta1;

  @NonNull
  public final Button hollowCta2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final TextView instantBookingMessage;

  @NonNull
  public final TextView olProMessage;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final View paymentInfoDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references by id, so hiding it
   * hides those views together; which views it references is set in the layout.
   */
  @NonNull
  public final Group paymentInfoGroup;

  @NonNull
  public final TextView paymentRequestAmount;

  @NonNull
  public final Button primaryCta1;

  @NonNull
  public final Button primaryCta2;

  @NonNull
  public final TextView proNameLabel;

  @NonNull
  public final ProRatingComponent proRating;

  @NonNull
  public final TextView projectStatusLabel;

  @NonNull
  public final TextView ratingSubtitle;

  /**
   * The same object as rootView, assigned by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootElement;

  /**
   * The constructor is private; its arguments follow the field order, with rootElement last
   * because bind sets it after all the lookups.
   */
  private ItemProjectDetailsProsDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ctaContainer, @NonNull Button hollowCta1, @NonNull Button hollowCta2,
      @NonNull ImageView imageView4, @NonNull LinearLayout informationContainer,
      @NonNull TextView instantBookingMessage, @NonNull TextView olProMessage,
      @NonNull LinearLayout paymentDetailsContainer, @NonNull View paymentInfoDivider,
      @NonNull Group paymentInfoGroup, @NonNull TextView paymentRequestAmount,
      @NonNull Button primaryCta1, @NonNull Button primaryCta2, @NonNull TextView proNameLabel,
      @NonNull ProRatingComponent proRating, @NonNull TextView projectStatusLabel,
      @NonNull TextView ratingSubtitle, @NonNull ConstraintLayout rootElement) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.hollowCta1 = hollowCta1;
    this.hollowCta2 = hollowCta2;
    this.imageView4 = imageView4;
    this.informationContainer = informationContainer;
    this.instantBookingMessage = instantBookingMessage;
    this.olProMessage = olProMessage;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.paymentInfoDivider = paymentInfoDivider;
    this.paymentInfoGroup = paymentInfoGroup;
    this.paymentRequestAmount = paymentRequestAmount;
    this.primaryCta1 = primaryCta1;
    this.primaryCta2 = primaryCta2;
    this.proNameLabel = proNameLabel;
    this.proRating = proRating;
    this.projectStatusLabel = projectStatusLabel;
    this.ratingSubtitle = ratingSubtitle;
    this.rootElement = rootElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsProsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsProsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the return value as the inflated card root; the parent only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_project_details_pros_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsProsDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The CTA container is checked first, so a layout without it reports cta_container even if
      // later views are also missing.
      id = R.id.cta_container;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.hollowCta1;
      Button hollowCta1 = ViewBindings.findChildViewById(rootView, id);
      if (hollowCta1 == null) {
        break missingId;
      }

      id = R.id.hollowCta2;
      Button hollowCta2 = ViewBindings.findChildViewById(rootView, id);
      if (hollowCta2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.information_container;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.instant_booking_message;
      TextView instantBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookingMessage == null) {
        break missingId;
      }

      id = R.id.ol_pro_message;
      TextView olProMessage = ViewBindings.findChildViewById(rootView, id);
      if (olProMessage == null) {
        break missingId;
      }

      id = R.id.payment_details_container;
      LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_divider;
      // Typed as a plain View, so the divider check accepts any view class.
      View paymentInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoDivider == null) {
        break missingId;
      }

      id = R.id.payment_info_group;
      // The Group is found like any other child, so it must sit inside the root's hierarchy for
      // findChildViewById to see it.
      Group paymentInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoGroup == null) {
        break missingId;
      }

      id = R.id.payment_request_amount;
      TextView paymentRequestAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestAmount == null) {
        break missingId;
      }

      id = R.id.primaryCta1;
      Button primaryCta1 = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta1 == null) {
        break missingId;
      }

      id = R.id.primaryCta2;
      Button primaryCta2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta2 == null) {
        break missingId;
      }

      id = R.id.proNameLabel;
      TextView proNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (proNameLabel == null) {
        break missingId;
      }

      id = R.id.proRating;
      // The unchecked generic cast means a different view class under proRating fails with
      // ClassCastException, not the missing-view message.
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.projectStatusLabel;
      TextView projectStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusLabel == null) {
        break missingId;
      }

      id = R.id.ratingSubtitle;
      TextView ratingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      // There is no lookup for rootElement: it is the root itself, so it cannot be reported
      // missing.
      ConstraintLayout rootElement = (ConstraintLayout) rootView;

      // This cast repeats the one above; a root that is not a ConstraintLayout has already thrown
      // ClassCastException at rootElement's assignment.
      return new ItemProjectDetailsProsDisplayBinding((ConstraintLayout) rootView, ctaContainer,
          hollowCta1, hollowCta2, imageView4, informationContainer, instantBookingMessage,
          olProMessage, paymentDetailsContainer, paymentInfoDivider, paymentInfoGroup,
          paymentRequestAmount, primaryCta1, primaryCta2, proNameLabel, proRating,
          projectStatusLabel, ratingSubtitle, rootElement);
    }
    // id holds the failed lookup's id; for example, it is R.id.primaryCta2 if every view up to
    // primaryCta1 was found. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
