/*
 * Gives typed access to the views of the fragment_price_details_bottom_sheet layout, whose root is
 * a ConstraintLayout. inflate inflates the layout and passes its root to bind, or bind can be
 * given a root inflated elsewhere. bind looks up twelve required children, including the two
 * Guideline views, one after another by id. It calls the private constructor only when all twelve
 * are found, and otherwise throws naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentPriceDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dueNowPrice;

  @NonNull
  public final TextView dueOnDate;

  @NonNull
  public final TextView dueOnDatePrice;

  /**
   * A ConstraintLayout Guideline; it is still a required child, so bind fails if the layout drops
   * it.
   */
  @NonNull
  public final Guideline endGl;

  @NonNull
  public final TextView pricingDetailsOverlayTitle;

  /**
   * Exposed as a LinearLayout container, but the binding adds no children to it; anything shown
   * inside is put there by the layout or the caller.
   */
  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final LinearLayout taxesAndFeesContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so every instance comes from bind with all thirteen references already checked to be
   * non-null.
   */
  private FragmentPriceDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView dueNowPrice, @NonNull TextView dueOnDate,
      @NonNull TextView dueOnDatePrice, @NonNull Guideline endGl,
      @NonNull TextView pricingDetailsOverlayTitle, @NonNull LinearLayout savingsContainer,
      @NonNull TextView servicePrice, @NonNull Guideline startGl,
      @NonNull LinearLayout taxesAndFeesContainer, @NonNull TextView textView3,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.dueNowPrice = dueNowPrice;
    this.dueOnDate = dueOnDate;
    this.dueOnDatePrice = dueOnDatePrice;
    this.endGl = endGl;
    this.pricingDetailsOverlayTitle = pricingDetailsOverlayTitle;
    this.savingsContainer = savingsContainer;
    this.servicePrice = servicePrice;
    this.startGl = startGl;
    this.taxesAndFeesContainer = taxesAndFeesContainer;
    this.textView3 = textView3;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent. Passing
    // parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_price_details_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break leaves id set to the view that could not be found and skips straight to the throw.
    // For example, with start_gl absent, the eight lookups before it succeed, and R.id.start_gl is
    // the id reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.due_now_price;
      TextView dueNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (dueNowPrice == null) {
        break missingId;
      }

      id = R.id.due_on_date;
      TextView dueOnDate = ViewBindings.findChildViewById(rootView, id);
      if (dueOnDate == null) {
        break missingId;
      }

      id = R.id.due_on_date_price;
      TextView dueOnDatePrice = ViewBindings.findChildViewById(rootView, id);
      if (dueOnDatePrice == null) {
        break missingId;
      }

      id = R.id.end_gl;
      // Typed as Guideline through the variable it is assigned to; the lookup itself only matches
      // by id.
      Guideline endGl = ViewBindings.findChildViewById(rootView, id);
      if (endGl == null) {
        break missingId;
      }

      id = R.id.pricing_details_overlay_title;
      TextView pricingDetailsOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsOverlayTitle == null) {
        break missingId;
      }

      id = R.id.savings_container;
      LinearLayout savingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (savingsContainer == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.start_gl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
        break missingId;
      }

      id = R.id.taxes_and_fees_container;
      LinearLayout taxesAndFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesContainer == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Casting to ConstraintLayout after all lookups means a missing child is always reported
      // first, even if the root is also of the wrong type.
      return new FragmentPriceDetailsBottomSheetBinding((ConstraintLayout) rootView, divider,
          dueNowPrice, dueOnDate, dueOnDatePrice, endGl, pricingDetailsOverlayTitle,
          savingsContainer, servicePrice, startGl, taxesAndFeesContainer, textView3, totalPrice);
    }
    // Converts the failing id into its package:id/entry name, such as one ending in
    // ":id/total_price", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
