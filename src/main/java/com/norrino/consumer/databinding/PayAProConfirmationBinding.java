/*
 * Binds the twenty-four views of the pay_a_pro_confirmation layout to typed public fields. The
 * one-argument inflate delegates with no parent. The three-argument inflate inflates the tree
 * detached, optionally adds the root to the parent itself, then calls bind. bind looks up each id
 * in field order, stops at the first absent one and reports it by resource name. Only when all are
 * found does it call the private constructor, which stores each reference in a final field. The
 * binding holds these references and no other state, so a newly built tree needs a new bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PayAProConfirmationBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. It is distinct from happinessGuaranteeLayout,
   * which is a nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anotherDiscount;

  @NonNull
  public final TextView callObriDex;

  @NonNull
  public final TextView confirmationDetails;

  /**
   * Typed as plain View, like divider2 and grayBackground, so any widget class carrying that id
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatButton doneButtonSecondary;

  @NonNull
  public final View grayBackground;

  /**
   * Guidelines only position other children within the ConstraintLayout and draw nothing. They are
   * still bound like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView happinessGuaranteeInfo;

  @NonNull
  public final ConstraintLayout happinessGuaranteeLayout;

  @NonNull
  public final TextView happinessGuaranteeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView paymentDetailsLabel;

  @NonNull
  public final TextView paymentDetailsTextView;

  @NonNull
  public final TextView paymentDetailsValue;

  @NonNull
  public final LinearLayout paymentDiscountLineItems;

  @NonNull
  public final TextView questions;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shareObriDex;

  @NonNull
  public final AppCompatButton writeReviewButton;

  @NonNull
  public final TextView youPaid;

  @NonNull
  public final TextView youPaidAmount;

  /**
   * Private, so bind is the only way in, and each argument has already been checked there; the
   * constructor itself adds no checks.
   */
  private PayAProConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anotherDiscount, @NonNull TextView callObriDex,
      @NonNull TextView confirmationDetails, @NonNull View divider, @NonNull View divider2,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatButton doneButtonSecondary,
      @NonNull View grayBackground, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView happinessGuaranteeInfo,
      @NonNull ConstraintLayout happinessGuaranteeLayout,
      @NonNull TextView happinessGuaranteeText, @NonNull ImageView imageView,
      @NonNull TextView paymentDetailsLabel, @NonNull TextView paymentDetailsTextView,
      @NonNull TextView paymentDetailsValue, @NonNull LinearLayout paymentDiscountLineItems,
      @NonNull TextView questions, @NonNull ScrollView scrollView,
      @NonNull TextView shareObriDex, @NonNull AppCompatButton writeReviewButton,
      @NonNull TextView youPaid, @NonNull TextView youPaidAmount) {
    this.rootView = rootView;
    this.anotherDiscount = anotherDiscount;
    this.callObriDex = callObriDex;
    this.confirmationDetails = confirmationDetails;
    this.divider = divider;
    this.divider2 = divider2;
    this.doneButton = doneButton;
    this.doneButtonSecondary = doneButtonSecondary;
    this.grayBackground = grayBackground;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.happinessGuaranteeInfo = happinessGuaranteeInfo;
    this.happinessGuaranteeLayout = happinessGuaranteeLayout;
    this.happinessGuaranteeText = happinessGuaranteeText;
    this.imageView = imageView;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.paymentDetailsTextView = paymentDetailsTextView;
    this.paymentDetailsValue = paymentDetailsValue;
    this.paymentDiscountLineItems = paymentDiscountLineItems;
    this.questions = questions;
    this.scrollView = scrollView;
    this.shareObriDex = shareObriDex;
    this.writeReviewButton = writeReviewButton;
    this.youPaid = youPaid;
    this.youPaidAmount = youPaidAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not turned into layout params, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params while
    // still returning the inflated root, which bind needs. Attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.pay_a_pro_confirmation, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any inflation path. It must be a ConstraintLayout holding all twenty-four
   * ids among its descendants, or the cast or a lookup fails.
   */
  @NonNull
  public static PayAProConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.anotherDiscount;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast to
      // the declared type, so an id found on a widget of another class fails with a
      // ClassCastException rather than the missing-view error.
      TextView anotherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (anotherDiscount == null) {
        break missingId;
      }

      id = R.id.callObriDex;
      TextView callObriDex = ViewBindings.findChildViewById(rootView, id);
      if (callObriDex == null) {
        break missingId;
      }

      id = R.id.confirmationDetails;
      TextView confirmationDetails = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneButtonSecondary;
      AppCompatButton doneButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonSecondary == null) {
        break missingId;
      }

      id = R.id.grayBackground;
      View grayBackground = ViewBindings.findChildViewById(rootView, id);
      if (grayBackground == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeInfo;
      ImageView happinessGuaranteeInfo = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeInfo == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeLayout;
      // Found by id like the rest. Its own children, such as happinessGuaranteeText, are looked up
      // from the outer root, so they need only be somewhere below it, not directly under it.
      ConstraintLayout happinessGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeText;
      TextView happinessGuaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLabel;
      TextView paymentDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLabel == null) {
        break missingId;
      }

      id = R.id.paymentDetailsTextView;
      TextView paymentDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsValue;
      TextView paymentDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsValue == null) {
        break missingId;
      }

      id = R.id.paymentDiscountLineItems;
      LinearLayout paymentDiscountLineItems = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLineItems == null) {
        break missingId;
      }

      id = R.id.questions;
      TextView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareObriDex;
      TextView shareObriDex = ViewBindings.findChildViewById(rootView, id);
      if (shareObriDex == null) {
        break missingId;
      }

      id = R.id.writeReviewButton;
      AppCompatButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.youPaid;
      TextView youPaid = ViewBindings.findChildViewById(rootView, id);
      if (youPaid == null) {
        break missingId;
      }

      id = R.id.youPaidAmount;
      TextView youPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (youPaidAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout. Argument order must match the constructor's parameter list exactly:
      // several neighbours share the TextView type, so a swap would still compile.
      return new PayAProConfirmationBinding((ConstraintLayout) rootView, anotherDiscount,
          callObriDex, confirmationDetails, divider, divider2, doneButton, doneButtonSecondary,
          grayBackground, guidelineLeft, guidelineRight, happinessGuaranteeInfo,
          happinessGuaranteeLayout, happinessGuaranteeText, imageView, paymentDetailsLabel,
          paymentDetailsTextView, paymentDetailsValue, paymentDiscountLineItems, questions,
          scrollView, shareObriDex, writeReviewButton, youPaid, youPaidAmount);
    }
    // getResourceName gives the full name, e.g. com.norrino.consumer:id/youPaidAmount, so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so the id names the first absent view in field order;
    // later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
