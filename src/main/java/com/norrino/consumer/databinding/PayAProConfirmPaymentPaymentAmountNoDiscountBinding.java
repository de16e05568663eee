/*
 * Binds the single payment amount text view of the
 * pay_a_pro_confirm_payment_payment_amount_no_discount layout. It follows the same
 * inflate-then-bind path as the discount variant, but with one lookup. A root that lacks that id,
 * or is not a ConstraintLayout, makes bind fail instead of returning a binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PayAProConfirmPaymentPaymentAmountNoDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentAmount;

  private PayAProConfirmPaymentPaymentAmountNoDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentAmount) {
    this.rootView = rootView;
    this.paymentAmount = paymentAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProConfirmPaymentPaymentAmountNoDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProConfirmPaymentPaymentAmountNoDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value passed on to
    // bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.pay_a_pro_confirm_payment_payment_amount_no_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAProConfirmPaymentPaymentAmountNoDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // With only one lookup, reaching the code after the block means payment_amount was not found
      // under rootView.
      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      return new PayAProConfirmPaymentPaymentAmountNoDiscountBinding((ConstraintLayout) rootView,
          paymentAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
