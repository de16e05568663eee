/*
 * Gives typed access to the three required children of the pay_a_pro_ledger_view layout, whose
 * root must be a ConstraintLayout. inflate builds the tree and delegates to bind. bind resolves
 * the children in a fixed order and builds the binding only when all three are present; the first
 * missing id makes it throw.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PayAProLedgerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout invoiceLineItems;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView proIsPaid;

  private PayAProLedgerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout invoiceLineItems, @NonNull TextView paymentAmount,
      @NonNull TextView proIsPaid) {
    this.rootView = rootView;
    this.invoiceLineItems = invoiceLineItems;
    this.paymentAmount = paymentAmount;
    this.proIsPaid = proIsPaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProLedgerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProLedgerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root itself. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_a_pro_ledger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAProLedgerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The lookup order is invoiceLineItems, payment_amount, pro_is_paid, and only the first absent
    // one in that order appears in the message.
    missingId: {
      id = R.id.invoiceLineItems;
      LinearLayout invoiceLineItems = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineItems == null) {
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

      // Here the cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all three children were found.
      return new PayAProLedgerViewBinding((ConstraintLayout) rootView, invoiceLineItems,
          paymentAmount, proIsPaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
