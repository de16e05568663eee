/*
 * Holds typed references to the views of the payment_info_redesign_fragment layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds every required child by id, wraps each included layout in its own binding
 * class, and only then calls the private constructor, so every field of a finished instance is
 * set. The first id that cannot be found stops binding and raises a NullPointerException naming
 * that id's resource. The binding keeps no other state: its fields are final and point at views
 * owned by the inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.accordion.AccordionComponent;
import com.norrino.consumer.R;
import com.norrino.consumer.payapro.view.PromoCodeView;

public final class PaymentInfoRedesignFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind sets it by casting the View it
   * was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccordionComponent accordionView;

  @NonNull
  public final View cancellationPolicyDivider;

  @NonNull
  public final TextView editDetails;

  @NonNull
  public final View faqDivider;

  /**
   * Holds the binding built from the included layout's root, the view found under
   * fix_priced_toolbar, not a View itself. The same holds for every other field typed as a binding
   * class.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  /**
   * Guidelines are looked up and required like any other view, so removing one from the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LinearLayout loginPromptContainer;

  @NonNull
  public final FixedPricePaymentInfoLoginPromptBinding loginPromptView;

  @NonNull
  public final FragmentContainerView membershipPosHolder;

  @NonNull
  public final View membershipPosHolderDivider;

  @NonNull
  public final View myProDivider;

  @NonNull
  public final PayNothingForThisJobLayoutBinding payNothingForThisJobLayout;

  @NonNull
  public final PaymentCancellationPolicyViewBinding paymentCancellationPolicyView;

  @NonNull
  public final FragmentContainerView paymentFragmentHolder;

  @NonNull
  public final LinearLayout paymentOptionsContainer;

  @NonNull
  public final PaymentTermsAndConditionsViewBinding paymentTermsAndConditionsView;

  @NonNull
  public final IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer;

  @NonNull
  public final PromoCodeView promoCodeInput;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View serviceDetailsDivider;

  @NonNull
  public final PaymentServiceDetailsViewBinding serviceDetailsView;

  @NonNull
  public final View termsAndConditionsDivider;

  @NonNull
  public final WhoWillBeMyProLayoutBinding whoWillBeMyProView;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate, and only
   * after every argument has been found in the tree.
   */
  private PaymentInfoRedesignFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccordionComponent accordionView, @NonNull View cancellationPolicyDivider,
      @NonNull TextView editDetails, @NonNull View faqDivider,
      @NonNull FixPricedToolbarBinding fixPricedToolbar, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull LinearLayout loginPromptContainer,
      @NonNull FixedPricePaymentInfoLoginPromptBinding loginPromptView,
      @NonNull FragmentContainerView membershipPosHolder, @NonNull View membershipPosHolderDivider,
      @NonNull View myProDivider,
      @NonNull PayNothingForThisJobLayoutBinding payNothingForThisJobLayout,
      @NonNull PaymentCancellationPolicyViewBinding paymentCancellationPolicyView,
      @NonNull FragmentContainerView paymentFragmentHolder,
      @NonNull LinearLayout paymentOptionsContainer,
      @NonNull PaymentTermsAndConditionsViewBinding paymentTermsAndConditionsView,
      @NonNull IncludeDynamicPriceDetailsFooterBinding priceDetailsContinueContainer,
      @NonNull PromoCodeView promoCodeInput, @NonNull NestedScrollView scrollview,
      @NonNull View serviceDetailsDivider, @NonNull PaymentServiceDetailsViewBinding serviceDetailsView,
      @NonNull View termsAndConditionsDivider,
      @NonNull WhoWillBeMyProLayoutBinding whoWillBeMyProView) {
    this.rootView = rootView;
    this.accordionView = accordionView;
    this.cancellationPolicyDivider = cancellationPolicyDivider;
    this.editDetails = editDetails;
    this.faqDivider = faqDivider;
    this.fixPricedToolbar = fixPricedToolbar;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.loginPromptContainer = loginPromptContainer;
    this.loginPromptView = loginPromptView;
    this.membershipPosHolder = membershipPosHolder;
    this.membershipPosHolderDivider = membershipPosHolderDivider;
    this.myProDivider = myProDivider;
    this.payNothingForThisJobLayout = payNothingForThisJobLayout;
    this.paymentCancellationPolicyView = paymentCancellationPolicyView;
    this.paymentFragmentHolder = paymentFragmentHolder;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.paymentTermsAndConditionsView = paymentTermsAndConditionsView;
    this.priceDetailsContinueContainer = priceDetailsContinueContainer;
    this.promoCodeInput = promoCodeInput;
    this.scrollview = scrollview;
    this.serviceDetailsDivider = serviceDetailsDivider;
    this.serviceDetailsView = serviceDetailsView;
    this.termsAndConditionsDivider = termsAndConditionsDivider;
    this.whoWillBeMyProView = whoWillBeMyProView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout's root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PaymentInfoRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoRedesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent, and bind receives the right tree. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.payment_info_redesign_fragment, parent, false);
    // Attachment is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order, one findChildViewById per id. For example, if accordion_view is
   * present but cancellation_policy_divider is not, id still holds
   * R.id.cancellation_policy_divider when the block exits, and that name goes into the exception.
   * Nested bindings made along the way are discarded if a later lookup fails.
   */
  @NonNull
  public static PaymentInfoRedesignFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labelled block instead of nested ifs: each failed lookup jumps straight past the return to
    // the throw below, and id still holds the lookup that failed.
    missingId: {
      id = R.id.accordion_view;
      AccordionComponent accordionView = ViewBindings.findChildViewById(rootView, id);
      if (accordionView == null) {
        break missingId;
      }

      id = R.id.cancellation_policy_divider;
      View cancellationPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyDivider == null) {
        break missingId;
      }

      id = R.id.edit_details;
      TextView editDetails = ViewBindings.findChildViewById(rootView, id);
      if (editDetails == null) {
        break missingId;
      }

      id = R.id.faq_divider;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.fix_priced_toolbar;
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to its own binding's bind,
      // which checks that layout's children too. A failure there throws from the nested bind, with
      // its own missing id, before the remaining lookups here run.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.loginPromptContainer;
      LinearLayout loginPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptContainer == null) {
        break missingId;
      }

      id = R.id.loginPromptView;
      View loginPromptView = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptView == null) {
        break missingId;
      }
      FixedPricePaymentInfoLoginPromptBinding binding_loginPromptView = FixedPricePaymentInfoLoginPromptBinding.bind(loginPromptView);

      // Only the container view is bound; whatever fragment fills it is not held by this binding.
      id = R.id.membership_pos_holder;
      FragmentContainerView membershipPosHolder = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosHolder == null) {
        break missingId;
      }

      id = R.id.membership_pos_holder_divider;
      View membershipPosHolderDivider = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosHolderDivider == null) {
        break missingId;
      }

      id = R.id.my_pro_divider;
      View myProDivider = ViewBindings.findChildViewById(rootView, id);
      if (myProDivider == null) {
        break missingId;
      }

      id = R.id.pay_nothing_for_this_job_layout;
      View payNothingForThisJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNothingForThisJobLayout == null) {
        break missingId;
      }
      PayNothingForThisJobLayoutBinding binding_payNothingForThisJobLayout = PayNothingForThisJobLayoutBinding.bind(payNothingForThisJobLayout);

      id = R.id.payment_cancellation_policy_view;
      View paymentCancellationPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCancellationPolicyView == null) {
        break missingId;
      }
      PaymentCancellationPolicyViewBinding binding_paymentCancellationPolicyView = PaymentCancellationPolicyViewBinding.bind(paymentCancellationPolicyView);

      id = R.id.payment_fragment_holder;
      FragmentContainerView paymentFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragmentHolder == null) {
        break missingId;
      }

      id = R.id.payment_options_container;
      LinearLayout paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.payment_terms_and_conditions_view;
      View paymentTermsAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermsAndConditionsView == null) {
        break missingId;
      }
      PaymentTermsAndConditionsViewBinding binding_paymentTermsAndConditionsView = PaymentTermsAndConditionsViewBinding.bind(paymentTermsAndConditionsView);

      id = R.id.price_details_continue_container;
      View priceDetailsContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContinueContainer == null) {
        break missingId;
      }
      IncludeDynamicPriceDetailsFooterBinding binding_priceDetailsContinueContainer = IncludeDynamicPriceDetailsFooterBinding.bind(priceDetailsContinueContainer);

      id = R.id.promoCodeInput;
      PromoCodeView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.service_details_divider;
      View serviceDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsDivider == null) {
        break missingId;
      }

      id = R.id.service_details_view;
      View serviceDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsView == null) {
        break missingId;
      }
      PaymentServiceDetailsViewBinding binding_serviceDetailsView = PaymentServiceDetailsViewBinding.bind(serviceDetailsView);

      id = R.id.terms_and_conditions_divider;
      View termsAndConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsDivider == null) {
        break missingId;
      }

      id = R.id.who_will_be_my_pro_view;
      View whoWillBeMyProView = ViewBindings.findChildViewById(rootView, id);
      if (whoWillBeMyProView == null) {
        break missingId;
      }
      WhoWillBeMyProLayoutBinding binding_whoWillBeMyProView = WhoWillBeMyProLayoutBinding.bind(whoWillBeMyProView);

      // The unchecked cast means the layout's root must be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new PaymentInfoRedesignFragmentBinding((ConstraintLayout) rootView, accordionView,
          cancellationPolicyDivider, editDetails, faqDivider, binding_fixPricedToolbar, glEnd,
          glStart, loginPromptContainer, binding_loginPromptView, membershipPosHolder,
          membershipPosHolderDivider, myProDivider, binding_payNothingForThisJobLayout,
          binding_paymentCancellationPolicyView, paymentFragmentHolder, paymentOptionsContainer,
          binding_paymentTermsAndConditionsView, binding_priceDetailsContinueContainer,
          promoCodeInput, scrollview, serviceDetailsDivider, binding_serviceDetailsView,
          termsAndConditionsDivider, binding_whoWillBeMyProView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If scrollview is
    // missing, for example, the name ends in id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
