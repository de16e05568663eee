/*
 * Binds one pricing detail row layout to typed references for its five children: an amount, a
 * member amount, recurring text, a title and a key icon, all inside a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each child by id, stops at the first one that is
 * absent and throws a NullPointerException naming it. When every child is found it builds an
 * instance whose fields stay fixed for its lifetime.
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

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ItemPricingDetailLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPricingDetailAmount;

  @NonNull
  public final ImageView itemPricingDetailKeyIcon;

  @NonNull
  public final TextView itemPricingDetailMemberAmount;

  @NonNull
  public final TextView itemPricingDetailRecurringTv;

  @NonNull
  public final TextView itemPricingDetailTitle;

  private ItemPricingDetailLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPricingDetailAmount, @NonNull ImageView itemPricingDetailKeyIcon,
      @NonNull TextView itemPricingDetailMemberAmount,
      @NonNull TextView itemPricingDetailRecurringTv, @NonNull TextView itemPricingDetailTitle) {
    this.rootView = rootView;
    this.itemPricingDetailAmount = itemPricingDetailAmount;
    this.itemPricingDetailKeyIcon = itemPricingDetailKeyIcon;
    this.itemPricingDetailMemberAmount = itemPricingDetailMemberAmount;
    this.itemPricingDetailRecurringTv = itemPricingDetailRecurringTv;
    this.itemPricingDetailTitle = itemPricingDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricingDetailLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricingDetailLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the inflated root rather than the parent, which is
    // the view bind needs; the parent still supplies layout params. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pricing_detail_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricingDetailLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is named; here
      // that is the amount.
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

      id = R.id.item_pricing_detail_member_amount;
      TextView itemPricingDetailMemberAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailMemberAmount == null) {
        break missingId;
      }

      id = R.id.item_pricing_detail_recurring_tv;
      TextView itemPricingDetailRecurringTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailRecurringTv == null) {
        break missingId;
      }

      id = R.id.item_pricing_detail_title;
      TextView itemPricingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPricingDetailTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPricingDetailLineBinding((ConstraintLayout) rootView, itemPricingDetailAmount,
          itemPricingDetailKeyIcon, itemPricingDetailMemberAmount, itemPricingDetailRecurringTv,
          itemPricingDetailTitle);
    }
    // Control reaches this point only through a break, so id holds the failed lookup; for example,
    // if only the key icon is absent the message ends with the resource name of
    // item_pricing_detail_key_icon. The local shares its name with the label, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
