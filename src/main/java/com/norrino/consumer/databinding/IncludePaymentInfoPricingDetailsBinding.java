/*
 * Gives typed, final references to the root and twenty-seven named children of the
 * include_payment_info_pricing_details layout. It repeats many child names of the payment-info
 * binding and adds dividers, two progress bars, a promo-code input and its container, a barrier
 * and header texts; it has totalHeaderText and totalText but no totalValue. The inflate overloads
 * build the hierarchy and hand its root to bind, which resolves every child in declaration order
 * before calling the private constructor, so every field of a returned instance is non-null and
 * fixed.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.payapro.view.PromoCodeView;

public final class IncludePaymentInfoPricingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View auxItemsDivider;

  @NonNull
  public final View horizontalDivider;

  /**
   * horizontalDivider, horizontalDivider2 and horizontalDivider3 are three separate required
   * views; the code relies on no ordering among their numbers.
   */
  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final View horizontalDivider3;

  @NonNull
  public final View keyMemberDivider;

  @NonNull
  public final TextView keyMemberText;

  @NonNull
  public final TextView keyMemberValue;

  @NonNull
  public final LinearLayout lineItemsLinearLayout;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up and required
   * like any other child; its position follows the views it references rather than constraints of
   * its own.
   */
  @NonNull
  public final Barrier listItemBarrier;

  @NonNull
  public final TextView preDiscountTotalText;

  /**
   * One of two ProgressBar children, and bind requires both, so removing either from the layout
   * also means removing its field and its lookup.
   */
  @NonNull
  public final ProgressBar priceSpinnerView;

  @NonNull
  public final ProgressBar pricingDetailsSpinnerView;

  @NonNull
  public final View pricingDetailsTransparentView;

  /**
   * Declared as the app's PromoCodeView, so the layout must use that class or a subclass at this
   * id; any other view class there fails the typed lookup.
   */
  @NonNull
  public final PromoCodeView promoCodeInput;

  @NonNull
  public final FrameLayout promoContainer;

  @NonNull
  public final View serviceItemDivider;

  @NonNull
  public final LinearLayout standardPricingAuxItems;

  @NonNull
  public final LinearLayout standardPricingContainer;

  @NonNull
  public final TextView standardPricingHeader;

  @NonNull
  public final LinearLayout standardPricingServiceItems;

  @NonNull
  public final View standardPricingTotalDivider;

  @NonNull
  public final ConstraintLayout subtotalCategory;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView togglePricingDetailsText;

  @NonNull
  public final TextView totalHeaderText;

  @NonNull
  public final TextView totalText;

  /**
   * Takes twenty-eight arguments in field order; most are View, TextView or LinearLayout, so a
   * misordered pair still compiles and silently binds the wrong view, and only bind calls it.
   */
  private IncludePaymentInfoPricingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View auxItemsDivider, @NonNull View horizontalDivider,
      @NonNull View horizontalDivider2, @NonNull View horizontalDivider3,
      @NonNull View keyMemberDivider, @NonNull TextView keyMemberText,
      @NonNull TextView keyMemberValue, @NonNull LinearLayout lineItemsLinearLayout,
      @NonNull Barrier listItemBarrier, @NonNull TextView preDiscountTotalText,
      @NonNull ProgressBar priceSpinnerView, @NonNull ProgressBar pricingDetailsSpinnerView,
      @NonNull View pricingDetailsTransparentView, @NonNull PromoCodeView promoCodeInput,
      @NonNull FrameLayout promoContainer, @NonNull View serviceItemDivider,
      @NonNull LinearLayout standardPricingAuxItems,
      @NonNull LinearLayout standardPricingContainer,
      @NonNull TextView standardPricingHeader,
      @NonNull LinearLayout standardPricingServiceItems,
      @NonNull View standardPricingTotalDivider,
      @NonNull ConstraintLayout subtotalCategory, @NonNull TextView subtotalText,
      @NonNull TextView subtotalValue, @NonNull TextView togglePricingDetailsText,
      @NonNull TextView totalHeaderText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.auxItemsDivider = auxItemsDivider;
    this.horizontalDivider = horizontalDivider;
    this.horizontalDivider2 = horizontalDivider2;
    this.horizontalDivider3 = horizontalDivider3;
    this.keyMemberDivider = keyMemberDivider;
    this.keyMemberText = keyMemberText;
    this.keyMemberValue = keyMemberValue;
    this.lineItemsLinearLayout = lineItemsLinearLayout;
    this.listItemBarrier = listItemBarrier;
    this.preDiscountTotalText = preDiscountTotalText;
    this.priceSpinnerView = priceSpinnerView;
    this.pricingDetailsSpinnerView = pricingDetailsSpinnerView;
    this.pricingDetailsTransparentView = pricingDetailsTransparentView;
    this.promoCodeInput = promoCodeInput;
    this.promoContainer = promoContainer;
    this.serviceItemDivider = serviceItemDivider;
    this.standardPricingAuxItems = standardPricingAuxItems;
    this.standardPricingContainer = standardPricingContainer;
    this.standardPricingHeader = standardPricingHeader;
    this.standardPricingServiceItems = standardPricingServiceItems;
    this.standardPricingTotalDivider = standardPricingTotalDivider;
    this.subtotalCategory = subtotalCategory;
    this.subtotalText = subtotalText;
    this.subtotalValue = subtotalValue;
    this.togglePricingDetailsText = togglePricingDetailsText;
    this.totalHeaderText = totalHeaderText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentInfoPricingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without LayoutParams from a parent, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentInfoPricingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent, which bind needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_payment_info_pricing_details, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentInfoPricingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    // The return at the end runs only after all twenty-seven lookups succeed, in the order
    // written. Example: a layout lacking both promoContainer and totalText breaks at
    // promoContainer, the fifteenth lookup, so the message names only promoContainer, and
    // totalText is never searched for.
    missingId: {
      id = R.id.auxItemsDivider;
      // findChildViewById looks only below rootView, so an id that sits on the root itself is not
      // found, and a missing id yields null.
      View auxItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (auxItemsDivider == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.horizontalDivider2;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.horizontalDivider3;
      View horizontalDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider3 == null) {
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

      id = R.id.lineItemsLinearLayout;
      LinearLayout lineItemsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsLinearLayout == null) {
        break missingId;
      }

      id = R.id.listItemBarrier;
      // The Barrier must carry this id in the layout just as a visible child would; if it is
      // missing, binding stops here.
      Barrier listItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listItemBarrier == null) {
        break missingId;
      }

      id = R.id.preDiscountTotalText;
      TextView preDiscountTotalText = ViewBindings.findChildViewById(rootView, id);
      if (preDiscountTotalText == null) {
        break missingId;
      }

      id = R.id.priceSpinnerView;
      ProgressBar priceSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (priceSpinnerView == null) {
        break missingId;
      }

      id = R.id.pricingDetailsSpinnerView;
      ProgressBar pricingDetailsSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsSpinnerView == null) {
        break missingId;
      }

      id = R.id.pricingDetailsTransparentView;
      View pricingDetailsTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsTransparentView == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      // The typed lookup casts at this assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      PromoCodeView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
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

      id = R.id.standardPricingHeader;
      TextView standardPricingHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingHeader == null) {
        break missingId;
      }

      id = R.id.standardPricingServiceItems;
      LinearLayout standardPricingServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingServiceItems == null) {
        break missingId;
      }

      id = R.id.standardPricingTotalDivider;
      View standardPricingTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingTotalDivider == null) {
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

      id = R.id.totalHeaderText;
      TextView totalHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (totalHeaderText == null) {
        break missingId;
      }

      id = R.id.totalText;
      // This is the last lookup; once it passes, every required view exists and the constructor
      // call below is reached.
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, and only after every
      // child was found.
      return new IncludePaymentInfoPricingDetailsBinding((ConstraintLayout) rootView,
          auxItemsDivider, horizontalDivider, horizontalDivider2, horizontalDivider3,
          keyMemberDivider, keyMemberText, keyMemberValue, lineItemsLinearLayout, listItemBarrier,
          preDiscountTotalText, priceSpinnerView, pricingDetailsSpinnerView,
          pricingDetailsTransparentView, promoCodeInput, promoContainer, serviceItemDivider,
          standardPricingAuxItems, standardPricingContainer, standardPricingHeader,
          standardPricingServiceItems, standardPricingTotalDivider, subtotalCategory, subtotalText,
          subtotalValue, togglePricingDetailsText, totalHeaderText, totalText);
    }
    // id still holds the first missing view's id, and getResourceName renders it as
    // package:type/name for the message; the thrown type is NullPointerException, although the
    // cause is a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
