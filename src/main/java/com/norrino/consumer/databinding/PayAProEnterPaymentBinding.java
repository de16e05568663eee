/*
 * Holds typed references to the views of the pay_a_pro_enter_payment layout, so callers reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id, wraps the divider child in a
 * HorizontalDividerBinding, and passes everything to the private constructor. A binding exists
 * only when every required view was found; otherwise bind throws before any instance is made. The
 * fields are final and set once, so they keep pointing at the views of the tree they were bound
 * to.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.ForceKeyboardEditText;

public final class PayAProEnterPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ForceKeyboardEditText amountEditText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView creditsCouponsBanner;

  @NonNull
  public final HorizontalDividerBinding divButtonViewAppointmentDetails;

  @NonNull
  public final TextView enterAmountErrorMessageTextView;

  @NonNull
  public final View fadingBackground;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView messageProTextView;

  @NonNull
  public final ConstraintLayout payAProDetails;

  @NonNull
  public final TextView payToLabelTextView;

  @NonNull
  public final TextView proNameTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceDescriptionTextView;

  @NonNull
  public final TextView serviceDescriptionTextViewLong;

  @NonNull
  public final TextView serviceProviderNoteLabelTextView;

  @NonNull
  public final TextView serviceProviderNoteValueTextView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final View whiteBackground;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * first and thirteenth parameters receive the same root object.
   */
  private PayAProEnterPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForceKeyboardEditText amountEditText, @NonNull Barrier barrier,
      @NonNull TextView creditsCouponsBanner,
      @NonNull HorizontalDividerBinding divButtonViewAppointmentDetails,
      @NonNull TextView enterAmountErrorMessageTextView, @NonNull View fadingBackground,
      @NonNull TextView headerTextView, @NonNull TextView messageProTextView,
      @NonNull ConstraintLayout payAProDetails, @NonNull TextView payToLabelTextView,
      @NonNull TextView proNameTextView, @NonNull ConstraintLayout rootView2,
      @NonNull TextView serviceDescriptionTextView,
      @NonNull TextView serviceDescriptionTextViewLong,
      @NonNull TextView serviceProviderNoteLabelTextView,
      @NonNull TextView serviceProviderNoteValueTextView, @NonNull AppCompatButton submitButton,
      @NonNull View whiteBackground) {
    this.rootView_ = rootView;
    this.amountEditText = amountEditText;
    this.barrier = barrier;
    this.creditsCouponsBanner = creditsCouponsBanner;
    this.divButtonViewAppointmentDetails = divButtonViewAppointmentDetails;
    this.enterAmountErrorMessageTextView = enterAmountErrorMessageTextView;
    this.fadingBackground = fadingBackground;
    this.headerTextView = headerTextView;
    this.messageProTextView = messageProTextView;
    this.payAProDetails = payAProDetails;
    this.payToLabelTextView = payToLabelTextView;
    this.proNameTextView = proNameTextView;
    this.rootView = rootView2;
    this.serviceDescriptionTextView = serviceDescriptionTextView;
    this.serviceDescriptionTextViewLong = serviceDescriptionTextViewLong;
    this.serviceProviderNoteLabelTextView = serviceProviderNoteLabelTextView;
    this.serviceProviderNoteValueTextView = serviceProviderNoteValueTextView;
    this.submitButton = submitButton;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent, so the root gets no parent-based layout params and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PayAProEnterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProEnterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. Passing parent still lets the inflater
    // build layout params for the root that match that parent's type.
    View root = inflater.inflate(R.layout.pay_a_pro_enter_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id looked up below, or bind throws
   * instead of returning.
   */
  @NonNull
  public static PayAProEnterPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break skips the return and reaches the throw after the block, with id still holding the id
    // that failed. For example, if barrier and submit_button were both absent, the lookups stop at
    // barrier and only barrier is reported.
    missingId: {
      id = R.id.amountEditText;
      ForceKeyboardEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.creditsCouponsBanner;
      TextView creditsCouponsBanner = ViewBindings.findChildViewById(rootView, id);
      if (creditsCouponsBanner == null) {
        break missingId;
      }

      id = R.id.div_button_view_appointment_details;
      View divButtonViewAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (divButtonViewAppointmentDetails == null) {
        break missingId;
      }
      // The divider child is wrapped right after it is found and before the remaining lookups, so
      // the binding stores the nested binding rather than the raw view.
      HorizontalDividerBinding binding_divButtonViewAppointmentDetails = HorizontalDividerBinding.bind(divButtonViewAppointmentDetails);

      id = R.id.enterAmountErrorMessageTextView;
      TextView enterAmountErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.fading_background;
      View fadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (fadingBackground == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.messageProTextView;
      TextView messageProTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageProTextView == null) {
        break missingId;
      }

      id = R.id.payAProDetails;
      ConstraintLayout payAProDetails = ViewBindings.findChildViewById(rootView, id);
      if (payAProDetails == null) {
        break missingId;
      }

      id = R.id.payToLabelTextView;
      TextView payToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (payToLabelTextView == null) {
        break missingId;
      }

      id = R.id.proNameTextView;
      TextView proNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (proNameTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. A root that is not a ConstraintLayout raises
      // ClassCastException here, before the later ids are checked, so that error can hide a
      // missing view further down.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.serviceDescriptionTextView;
      TextView serviceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.serviceDescriptionTextViewLong;
      TextView serviceDescriptionTextViewLong = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionTextViewLong == null) {
        break missingId;
      }

      id = R.id.serviceProviderNoteLabelTextView;
      TextView serviceProviderNoteLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderNoteLabelTextView == null) {
        break missingId;
      }

      id = R.id.serviceProviderNoteValueTextView;
      TextView serviceProviderNoteValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderNoteValueTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The same cast root fills both rootView_ and rootView.
      return new PayAProEnterPaymentBinding((ConstraintLayout) rootView, amountEditText, barrier,
          creditsCouponsBanner, binding_divButtonViewAppointmentDetails,
          enterAmountErrorMessageTextView, fadingBackground, headerTextView, messageProTextView,
          payAProDetails, payToLabelTextView, proNameTextView, rootView2, serviceDescriptionTextView,
          serviceDescriptionTextViewLong, serviceProviderNoteLabelTextView,
          serviceProviderNoteValueTextView, submitButton, whiteBackground);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, which the
    // message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException rather than a dedicated type, so a caller
    // that wants to recover has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
