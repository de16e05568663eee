/*
 * Gives typed access to the views of the price_details_trust_and_support_line layout: amount and
 * title TextViews and an ImageView under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the three children by ID and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding through the
 * private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PriceDetailsTrustAndSupportLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPricingDetailAmount;

  @NonNull
  public final TextView itemPricingDetailTitle;

  /**
   * Bound as an ImageView; if the layout puts another view type under R.id.tooltipContent, the
   * assignment in bind fails with a ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ImageView tooltipContent;

  private PriceDetailsTrustAndSupportLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPricingDetailAmount, @NonNull TextView itemPricingDetailTitle,
      @NonNull ImageView tooltipContent) {
    this.rootView = rootView;
    this.itemPricingDetailAmount = itemPricingDetailAmount;
    this.itemPricingDetailTitle = itemPricingDetailTitle;
    this.tooltipContent = tooltipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsTrustAndSupportLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailsTrustAndSupportLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the add below happens only for attachToParent
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.price_details_trust_and_support_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsTrustAndSupportLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run amount, title, then tooltipContent, and id tracks the current one; if only
    // tooltipContent is missing, both earlier lookups succeed and the message names
    // R.id.tooltipContent.
    missingId: {
      id = R.id.item_pricing_detail_amount;
      TextView itemPricingDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailAmount == null) {
        break missingId;
      }

      id = R.id.item_pricing_detail_title;
      TextView itemPricingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailTitle == null) {
        break missingId;
      }

      id = R.id.tooltipContent;
      ImageView tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      return new PriceDetailsTrustAndSupportLineBinding((ConstraintLayout) rootView,
          itemPricingDetailAmount, itemPricingDetailTitle, tooltipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
