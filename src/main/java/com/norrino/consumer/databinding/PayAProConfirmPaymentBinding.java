/*
 * Holds typed references to the views of the pay_a_pro_confirm_payment layout, whose root is a
 * ScrollView. The layout has text labels, dividers, progress bars, promo views, a frame holder,
 * four ViewStubs and the nested address form. The inflate overloads inflate the layout without
 * attaching it and then delegate to bind. bind looks up each child by ID in a fixed order, binds
 * the included address form through that form's own data-binding class, and throws on the first
 * missing child. The root is stored twice: as rootView for getRoot and as the public scrollView
 * field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.payapro.view.AffirmPromoMessage;
import com.norrino.consumer.payapro.view.PromoCodeView;

public final class PayAProConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AffirmPromoMessage affirmPromoMessage;

  @NonNull
  public final FrameLayout angiKeyMembershipFragmentHolder;

  @NonNull
  public final TextView confirmPaymentHeader;

  @NonNull
  public final View dividerPaymentAmount;

  @NonNull
  public final View dividerPaymentOptions;

  @NonNull
  public final TextView payTo;

  /**
   * Holds the binding for the included address-form layout rather than a plain view, so its inputs
   * are reached through it, for example paymentAddressForm.cityTi.
   */
  @NonNull
  public final PayAProConfirmPaymentAddressFormBinding paymentAddressForm;

  /**
   * This and the other ViewStub fields reference the stubs themselves. Once a stub is inflated it
   * removes itself from the hierarchy, so the field then points at a detached stub, not at the
   * inflated content.
   */
  @NonNull
  public final ViewStub paymentAmountDiscountStub;

  @NonNull
  public final ConstraintLayout paymentAmountLayout;

  @NonNull
  public final ProgressBar paymentAmountProgressBar;

  @NonNull
  public final ViewStub paymentAmountStub;

  @NonNull
  public final ViewStub paymentLoginViewStub;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final ProgressBar paymentViewProgressBar;

  @NonNull
  public final ViewStub paymentWidgetsViewStub;

  @NonNull
  public final ProgressBar pbPromoCode;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView projectDetailsLink;

  @NonNull
  public final PromoCodeView promoCodeView;

  /**
   * Not a separate child: bind casts the root view into this field, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  private PayAProConfirmPaymentBinding(@NonNull ScrollView rootView,
      @NonNull AffirmPromoMessage affirmPromoMessage,
      @NonNull FrameLayout angiKeyMembershipFragmentHolder,
      @NonNull TextView confirmPaymentHeader, @NonNull View dividerPaymentAmount,
      @NonNull View dividerPaymentOptions, @NonNull TextView payTo,
      @NonNull PayAProConfirmPaymentAddressFormBinding paymentAddressForm,
      @NonNull ViewStub paymentAmountDiscountStub, @NonNull ConstraintLayout paymentAmountLayout,
      @NonNull ProgressBar paymentAmountProgressBar, @NonNull ViewStub paymentAmountStub,
      @NonNull ViewStub paymentLoginViewStub, @NonNull TextView paymentType,
      @NonNull ProgressBar paymentViewProgressBar, @NonNull ViewStub paymentWidgetsViewStub,
      @NonNull ProgressBar pbPromoCode, @NonNull TextView project,
      @NonNull TextView projectDetailsLink, @NonNull PromoCodeView promoCodeView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.affirmPromoMessage = affirmPromoMessage;
    this.angiKeyMembershipFragmentHolder = angiKeyMembershipFragmentHolder;
    this.confirmPaymentHeader = confirmPaymentHeader;
    this.dividerPaymentAmount = dividerPaymentAmount;
    this.dividerPaymentOptions = dividerPaymentOptions;
    this.payTo = payTo;
    this.paymentAddressForm = paymentAddressForm;
    this.paymentAmountDiscountStub = paymentAmountDiscountStub;
    this.paymentAmountLayout = paymentAmountLayout;
    this.paymentAmountProgressBar = paymentAmountProgressBar;
    this.paymentAmountStub = paymentAmountStub;
    this.paymentLoginViewStub = paymentLoginViewStub;
    this.paymentType = paymentType;
    this.paymentViewProgressBar = paymentViewProgressBar;
    this.paymentWidgetsViewStub = paymentWidgetsViewStub;
    this.pbPromoCode = pbPromoCode;
    this.project = project;
    this.projectDetailsLink = projectDetailsLink;
    this.promoCodeView = promoCodeView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the ScrollView root and not the
    // parent. The parent must be non-null when attachToParent is true, because addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.pay_a_pro_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAProConfirmPaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the exception below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.affirm_promo_message;
      AffirmPromoMessage affirmPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromoMessage == null) {
        break missingId;
      }

      id = R.id.angiKeyMembershipFragmentHolder;
      FrameLayout angiKeyMembershipFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyMembershipFragmentHolder == null) {
        break missingId;
      }

      id = R.id.confirm_payment_header;
      TextView confirmPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentHeader == null) {
        break missingId;
      }

      id = R.id.divider_payment_amount;
      View dividerPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentAmount == null) {
        break missingId;
      }

      id = R.id.divider_payment_options;
      View dividerPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentOptions == null) {
        break missingId;
      }

      id = R.id.pay_to;
      TextView payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }

      id = R.id.payment_address_form;
      // Only the presence of the include's root is checked here, by the include's ID. The inner
      // views of that include are resolved by PayAProConfirmPaymentAddressFormBinding.bind, which
      // uses the default component.
      View paymentAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddressForm == null) {
        break missingId;
      }
      // The binding is created in the middle of the lookup sequence. If a later lookup fails, this
      // form binding has already been attached to its view when the exception is thrown.
      PayAProConfirmPaymentAddressFormBinding binding_paymentAddressForm = PayAProConfirmPaymentAddressFormBinding.bind(paymentAddressForm);

      id = R.id.payment_amount_discount_stub;
      // A ViewStub is only found while it has not been inflated. If bind runs on a hierarchy where
      // the stub was already replaced, this lookup fails and the missing-view exception names
      // payment_amount_discount_stub.
      ViewStub paymentAmountDiscountStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDiscountStub == null) {
        break missingId;
      }

      id = R.id.payment_amount_layout;
      ConstraintLayout paymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.paymentAmountProgressBar;
      ProgressBar paymentAmountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_amount_stub;
      ViewStub paymentAmountStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountStub == null) {
        break missingId;
      }

      id = R.id.paymentLoginViewStub;
      ViewStub paymentLoginViewStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoginViewStub == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.paymentViewProgressBar;
      ProgressBar paymentViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentWidgetsViewStub;
      ViewStub paymentWidgetsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (paymentWidgetsViewStub == null) {
        break missingId;
      }

      id = R.id.pb_promo_code;
      ProgressBar pbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (pbPromoCode == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.project_details_link;
      TextView projectDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsLink == null) {
        break missingId;
      }

      id = R.id.promo_code_view;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root throws ClassCastException
      // here, after all the child lookups have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // The same ScrollView is passed twice, once as the private root and once as the public
      // scrollView field.
      return new PayAProConfirmPaymentBinding((ScrollView) rootView, affirmPromoMessage,
          angiKeyMembershipFragmentHolder, confirmPaymentHeader, dividerPaymentAmount,
          dividerPaymentOptions, payTo, binding_paymentAddressForm, paymentAmountDiscountStub,
          paymentAmountLayout, paymentAmountProgressBar, paymentAmountStub, paymentLoginViewStub,
          paymentType, paymentViewProgressBar, paymentWidgetsViewStub, pbPromoCode, project,
          projectDetailsLink, promoCodeView, scrollView);
    }
    // id holds the last ID that was tried, which is the missing one. For example, if every child
    // up to divider_payment_options exists but pay_to does not, id was last set to R.id.pay_to,
    // and getResourceName turns it into the full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is built with concat; the exception type is NullPointerException, not a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
