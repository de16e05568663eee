/*
 * Binds the handy_booking_details_payment_rv_item layout, which has a ConstraintLayout root, to
 * typed fields. The fields are two text views, a question-mark image, a touch-area view and an
 * inner ConstraintLayout wrapper. inflate creates the tree, optionally attaches it, and passes the
 * root to bind. bind finds the five children by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HandyBookingDetailsPaymentRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView handyBookingDetailsRvItemPaymentItem;

  @NonNull
  public final AppCompatTextView handyBookingDetailsRvItemPaymentItemAmount;

  @NonNull
  public final ImageView handyBookingDetailsRvItemPaymentQuestionMarkIv;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View handyBookingDetailsRvItemPaymentQuestionMarkTouchArea;

  @NonNull
  public final ConstraintLayout lineInfoWrapper;

  private HandyBookingDetailsPaymentRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView handyBookingDetailsRvItemPaymentItem,
      @NonNull AppCompatTextView handyBookingDetailsRvItemPaymentItemAmount,
      @NonNull ImageView handyBookingDetailsRvItemPaymentQuestionMarkIv,
      @NonNull View handyBookingDetailsRvItemPaymentQuestionMarkTouchArea,
      @NonNull ConstraintLayout lineInfoWrapper) {
    this.rootView = rootView;
    this.handyBookingDetailsRvItemPaymentItem = handyBookingDetailsRvItemPaymentItem;
    this.handyBookingDetailsRvItemPaymentItemAmount = handyBookingDetailsRvItemPaymentItemAmount;
    this.handyBookingDetailsRvItemPaymentQuestionMarkIv = handyBookingDetailsRvItemPaymentQuestionMarkIv;
    this.handyBookingDetailsRvItemPaymentQuestionMarkTouchArea = handyBookingDetailsRvItemPaymentQuestionMarkTouchArea;
    this.lineInfoWrapper = lineInfoWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandyBookingDetailsPaymentRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandyBookingDetailsPaymentRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done manually below. A null parent combined with attachToParent
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.handy_booking_details_payment_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandyBookingDetailsPaymentRvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break out of the block leaves id pointing at the
      // view that was absent.
      id = R.id.handy_booking_details_rv_item_payment_item;
      AppCompatTextView handyBookingDetailsRvItemPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemPaymentItem == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_rv_item_payment_item_amount;
      AppCompatTextView handyBookingDetailsRvItemPaymentItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemPaymentItemAmount == null) {
        break missingId;
      }

      id = R.id.handy_booking_details_rv_item_payment_question_mark_iv;
      ImageView handyBookingDetailsRvItemPaymentQuestionMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemPaymentQuestionMarkIv == null) {
        break missingId;
      }

      // Only the type is checked for this entry, so any View subclass is accepted. The other
      // assignments cast to their declared classes and throw ClassCastException on a mismatch.
      id = R.id.handy_booking_details_rv_item_payment_question_mark_touch_area;
      View handyBookingDetailsRvItemPaymentQuestionMarkTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingDetailsRvItemPaymentQuestionMarkTouchArea == null) {
        break missingId;
      }

      id = R.id.lineInfoWrapper;
      ConstraintLayout lineInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoWrapper == null) {
        break missingId;
      }

      // All five children were found. The root must also be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new HandyBookingDetailsPaymentRvItemBinding((ConstraintLayout) rootView,
          handyBookingDetailsRvItemPaymentItem, handyBookingDetailsRvItemPaymentItemAmount,
          handyBookingDetailsRvItemPaymentQuestionMarkIv,
          handyBookingDetailsRvItemPaymentQuestionMarkTouchArea, lineInfoWrapper);
    }
    // Example: if only lineInfoWrapper is missing, the first four checks pass, id ends as
    // R.id.lineInfoWrapper, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
