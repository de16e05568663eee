/*
 * Binds the views of the pay_a_pro_confirm_payment_payment_amount_discount layout to typed fields,
 * so callers can reach them without repeated id lookups. Either inflate method builds the view
 * tree and hands its root to bind. bind fetches nine child views by id in a fixed order and passes
 * them, with the root, to the private constructor. Nothing else creates an instance, so every
 * field a caller sees was found and is non-null. A layout missing any of the ids makes bind throw
 * instead.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PayAProConfirmPaymentPaymentAmountDiscountBinding implements ViewBinding {
  /**
   * Held only for getRoot; it is the view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final LinearLayout invoiceLineItems;

  @NonNull
  public final TextView payToProAmount;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView proIsPaid;

  @NonNull
  public final TextView seePricingDetails;

  @NonNull
  public final TextView todaysPrice;

  @NonNull
  public final TextView todaysPriceAmount;

  @NonNull
  public final TextView youPay;

  private PayAProConfirmPaymentPaymentAmountDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull LinearLayout invoiceLineItems,
      @NonNull TextView payToProAmount, @NonNull TextView paymentAmount,
      @NonNull TextView proIsPaid, @NonNull TextView seePricingDetails,
      @NonNull TextView todaysPrice, @NonNull TextView todaysPriceAmount,
      @NonNull TextView youPay) {
    this.rootView = rootView;
    this.caret = caret;
    this.invoiceLineItems = invoiceLineItems;
    this.payToProAmount = payToProAmount;
    this.paymentAmount = paymentAmount;
    this.proIsPaid = proIsPaid;
    this.seePricingDetails = seePricingDetails;
    this.todaysPrice = todaysPrice;
    this.todaysPriceAmount = todaysPriceAmount;
    this.youPay = youPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProConfirmPaymentPaymentAmountDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProConfirmPaymentPaymentAmountDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params suited to it.
    // Attaching is left false here because inflate would then return the parent, and bind must
    // receive the inflated root.
    View root = inflater.inflate(R.layout.pay_a_pro_confirm_payment_payment_amount_discount, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, not only from inflate. rootView must be a ConstraintLayout
   * for the cast in the return, and its descendants must hold all nine ids.
   */
  @NonNull
  public static PayAProConfirmPaymentPaymentAmountDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first absent id stops the rest. For example,
      // with caret present and invoiceLineItems absent, id is left at R.id.invoiceLineItems and
      // the message names that view.
      id = R.id.caret;
      ImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.invoiceLineItems;
      LinearLayout invoiceLineItems = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineItems == null) {
        break missingId;
      }

      id = R.id.pay_to_pro_amount;
      TextView payToProAmount = ViewBindings.findChildViewById(rootView, id);
      if (payToProAmount == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.pro_is_paid;
      TextView proIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (proIsPaid == null) {
        break missingId;
      }

      id = R.id.seePricingDetails;
      TextView seePricingDetails = ViewBindings.findChildViewById(rootView, id);
      if (seePricingDetails == null) {
        break missingId;
      }

      id = R.id.todaysPrice;
      TextView todaysPrice = ViewBindings.findChildViewById(rootView, id);
      if (todaysPrice == null) {
        break missingId;
      }

      id = R.id.todaysPriceAmount;
      TextView todaysPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (todaysPriceAmount == null) {
        break missingId;
      }

      id = R.id.you_pay;
      TextView youPay = ViewBindings.findChildViewById(rootView, id);
      if (youPay == null) {
        break missingId;
      }

      return new PayAProConfirmPaymentPaymentAmountDiscountBinding((ConstraintLayout) rootView,
          caret, invoiceLineItems, payToProAmount, paymentAmount, proIsPaid, seePricingDetails,
          todaysPrice, todaysPriceAmount, youPay);
    }
    // This is reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
