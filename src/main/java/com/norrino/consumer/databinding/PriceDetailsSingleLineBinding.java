/*
 * Gives typed access to the views of the price_details_single_line layout: an amount TextView, a
 * key-icon ImageView and a title TextView under a ConstraintLayout root. inflate creates the tree,
 * bind resolves the three children by ID in that order, and the private constructor stores them in
 * final fields. A built binding therefore always holds all three views, and a missing one stops
 * binding with a NullPointerException naming its resource.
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

public final class PriceDetailsSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.item_pricing_detail_amount and R.id.item_pricing_detail_title are also looked up by
   * PriceDetailsTrustAndSupportLineBinding; a lookup searches only below the root it is given, so
   * each binding finds the views of its own row.
   */
  @NonNull
  public final TextView itemPricingDetailAmount;

  @NonNull
  public final ImageView itemPricingDetailKeyIcon;

  @NonNull
  public final TextView itemPricingDetailTitle;

  private PriceDetailsSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPricingDetailAmount, @NonNull ImageView itemPricingDetailKeyIcon,
      @NonNull TextView itemPricingDetailTitle) {
    this.rootView = rootView;
    this.itemPricingDetailAmount = itemPricingDetailAmount;
    this.itemPricingDetailKeyIcon = itemPricingDetailKeyIcon;
    this.itemPricingDetailTitle = itemPricingDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // deferring the add; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.price_details_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsSingleLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed check leaves it naming the missing view; with the
    // icon absent, the message reports R.id.item_pricing_detail_key_icon and the title is not
    // searched.
    missingId: {
      id = R.id.item_pricing_detail_amount;
      TextView itemPricingDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailAmount == null) {
        break missingId;
      }

      id = R.id.item_pricing_detail_key_icon;
      ImageView itemPricingDetailKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailKeyIcon == null) {
        break missingId;
      }

      id = R.id.item_pricing_detail_title;
      TextView itemPricingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a root of the
      // wrong type surfaces as a ClassCastException, not the missing-view message.
      return new PriceDetailsSingleLineBinding((ConstraintLayout) rootView, itemPricingDetailAmount,
          itemPricingDetailKeyIcon, itemPricingDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
