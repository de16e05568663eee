/*
 * Holds typed references to the eight child views of an invoice line item, under a
 * ConstraintLayout root: a barrier, a guideline, a nested wrapper layout, left and right texts, a
 * strikethrough price text, a recurring-item text and an image used as a tooltip. Inflation and
 * binding follow one path: each inflate overload calls bind, which looks up the children in turn
 * and throws at the first missing one. Because bind succeeds only when all eight are found, every
 * field of a returned instance is set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HapBlackInvoiceLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and the guideline are layout helpers, but they are looked up like any other view,
   * so leaving either out of the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView basePriceStrikethrough;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView invoiceLineItemRecurringTv;

  @NonNull
  public final TextView leftText;

  /**
   * Unlike the root, this is a separate ConstraintLayout found by id inside the row.
   */
  @NonNull
  public final ConstraintLayout lineInfoWrapper;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView tooltipContent;

  private HapBlackInvoiceLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull TextView basePriceStrikethrough,
      @NonNull Guideline guideline6, @NonNull TextView invoiceLineItemRecurringTv,
      @NonNull TextView leftText, @NonNull ConstraintLayout lineInfoWrapper,
      @NonNull TextView rightText, @NonNull ImageView tooltipContent) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.basePriceStrikethrough = basePriceStrikethrough;
    this.guideline6 = guideline6;
    this.invoiceLineItemRecurringTv = invoiceLineItemRecurringTv;
    this.leftText = leftText;
    this.lineInfoWrapper = lineInfoWrapper;
    this.rightText = rightText;
    this.tooltipContent = tooltipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HapBlackInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HapBlackInvoiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hap_black_invoice_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HapBlackInvoiceLineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the alphabetical order of their ids, which decides what is reported: with
    // leftText and tooltipContent both missing, the block stops at leftText and the message names
    // only that id.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.basePriceStrikethrough;
      TextView basePriceStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (basePriceStrikethrough == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.invoice_line_item_recurring_tv;
      TextView invoiceLineItemRecurringTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLineItemRecurringTv == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.lineInfoWrapper;
      ConstraintLayout lineInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoWrapper == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tooltipContent;
      ImageView tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all children were found.
      return new HapBlackInvoiceLineItemBinding((ConstraintLayout) rootView, barrier2,
          basePriceStrikethrough, guideline6, invoiceLineItemRecurringTv, leftText,
          lineInfoWrapper, rightText, tooltipContent);
    }
    // The id left by the break becomes its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
