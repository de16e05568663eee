/*
 * Gives typed, final references to the root and sixteen named children of the include_payment_info
 * layout, so callers use fields instead of repeated id lookups. Both inflate overloads build the
 * hierarchy and pass its root to bind, which is also the entry point for a hierarchy that is
 * already inflated. bind resolves every child before calling the private constructor, so an
 * instance exists only when all sixteen were found, and each field is non-null for the object's
 * life.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludePaymentInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract while returning
   * the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View auxItemsDivider;

  @NonNull
  public final View keyMemberDivider;

  @NonNull
  public final TextView keyMemberText;

  @NonNull
  public final TextView keyMemberValue;

  @NonNull
  public final AppCompatTextView paymentHeader;

  @NonNull
  public final ConstraintLayout pricingLineItemsSection;

  @NonNull
  public final View serviceItemDivider;

  @NonNull
  public final LinearLayout standardPricingAuxItems;

  @NonNull
  public final LinearLayout standardPricingContainer;

  @NonNull
  public final LinearLayout standardPricingServiceItems;

  @NonNull
  public final ConstraintLayout subtotalCategory;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView togglePricingDetailsText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalValue;

  /**
   * Instances come only through bind, and the constructor checks nothing itself; most parameters
   * share the types View or TextView, so swapping two of them in the call would still compile and
   * bind the wrong views.
   */
  private IncludePaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View auxItemsDivider, @NonNull View keyMemberDivider, @NonNull TextView keyMemberText,
      @NonNull TextView keyMemberValue, @NonNull AppCompatTextView paymentHeader,
      @NonNull ConstraintLayout pricingLineItemsSection, @NonNull View serviceItemDivider,
      @NonNull LinearLayout standardPricingAuxItems, @NonNull LinearLayout standardPricingContainer,
      @NonNull LinearLayout standardPricingServiceItems,
      @NonNull ConstraintLayout subtotalCategory, @NonNull TextView subtotalText,
      @NonNull TextView subtotalValue, @NonNull TextView togglePricingDetailsText,
      @NonNull TextView totalText, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.auxItemsDivider = auxItemsDivider;
    this.keyMemberDivider = keyMemberDivider;
    this.keyMemberText = keyMemberText;
    this.keyMemberValue = keyMemberValue;
    this.paymentHeader = paymentHeader;
    this.pricingLineItemsSection = pricingLineItemsSection;
    this.serviceItemDivider = serviceItemDivider;
    this.standardPricingAuxItems = standardPricingAuxItems;
    this.standardPricingContainer = standardPricingContainer;
    this.standardPricingServiceItems = standardPricingServiceItems;
    this.subtotalCategory = subtotalCategory;
    this.subtotalText = subtotalText;
    this.subtotalValue = subtotalValue;
    this.togglePricingDetailsText = togglePricingDetailsText;
    this.totalText = totalText;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; when a parent is given it still supplies LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.include_payment_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so the
    // @Nullable parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    // Each view that is found falls through to the next lookup, and the return below runs only
    // when all sixteen are non-null. Example: if auxItemsDivider through keyMemberValue exist but
    // paymentHeader does not, id holds R.id.paymentHeader at the break, and only that view is
    // reported even if later ones are missing too.
    missingId: {
      id = R.id.auxItemsDivider;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // for a missing id; a view that has the id but another class fails with ClassCastException
      // at this assignment rather than returning null.
      View auxItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (auxItemsDivider == null) {
        break missingId;
      }

      id = R.id.keyMemberDivider;
      View keyMemberDivider = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberDivider == null) {
        break missingId;
      }

      id = R.id.keyMemberText;
      TextView keyMemberText = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberText == null) {
        break missingId;
      }

      id = R.id.keyMemberValue;
      TextView keyMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (keyMemberValue == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      // This lookup needs an AppCompatTextView or a subclass; a plain TextView with this id fails
      // the cast instead of reaching the null check.
      AppCompatTextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.pricingLineItemsSection;
      ConstraintLayout pricingLineItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (pricingLineItemsSection == null) {
        break missingId;
      }

      id = R.id.serviceItemDivider;
      View serviceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemDivider == null) {
        break missingId;
      }

      id = R.id.standardPricingAuxItems;
      LinearLayout standardPricingAuxItems = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingAuxItems == null) {
        break missingId;
      }

      id = R.id.standardPricingContainer;
      LinearLayout standardPricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingContainer == null) {
        break missingId;
      }

      id = R.id.standardPricingServiceItems;
      LinearLayout standardPricingServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingServiceItems == null) {
        break missingId;
      }

      id = R.id.subtotalCategory;
      ConstraintLayout subtotalCategory = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCategory == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.togglePricingDetailsText;
      TextView togglePricingDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (togglePricingDetailsText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, and only after every child lookup has succeeded.
      return new IncludePaymentInfoBinding((ConstraintLayout) rootView, auxItemsDivider,
          keyMemberDivider, keyMemberText, keyMemberValue, paymentHeader, pricingLineItemsSection,
          serviceItemDivider, standardPricingAuxItems, standardPricingContainer,
          standardPricingServiceItems, subtotalCategory, subtotalText, subtotalValue,
          togglePricingDetailsText, totalText, totalValue);
    }
    // Reached only by a break, with id still set to the first missing view; getResourceName
    // expands it to package:type/name form, and itself throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
