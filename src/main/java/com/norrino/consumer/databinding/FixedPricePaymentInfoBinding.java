/*
 * Ties the views of the fixed_price_payment_info layout to typed fields, so callers reach each
 * child without looking it up themselves. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds every required child by id under that root and wraps the four included layouts in
 * their own binding classes. Only when all of them are present does it build the instance through
 * the private constructor. The first missing id stops the process with a NullPointerException that
 * names that id, so a returned binding never holds a null field.
 */
package com.norrino.consumer.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

/**
 * Holds one reference per required view. Every field is final and filled once in the constructor,
 * so the object reflects the view tree as bind found it and keeps pointing at those same views if
 * the tree is changed later.
 */
public final class FixedPricePaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView appointmentTimeText;

  @NonNull
  public final ConstraintLayout bookingInfoContainer;

  @NonNull
  public final RecyclerView bookingInfoRv;

  @NonNull
  public final AngiSpinnerButtonPrimary continueWithAffirm;

  @NonNull
  public final ImageView dueAfterImage;

  @NonNull
  public final ConstraintLayout dueAfterInfo;

  @NonNull
  public final TextView dueAfterText;

  @NonNull
  public final TextView dueAfterTitle;

  /**
   * Holds a nested binding rather than a view: bind finds the include's root by id and hands it to
   * FixPricedToolbarBinding.bind, so the toolbar's children are reached through this object's own
   * fields; happinessGuaranteeLayout, loginPromptView and pricingDetails follow the same pattern.
   */
  @NonNull
  public final FixPricedToolbarBinding fixPricedToolbar;

  @NonNull
  public final ImageView fppGooglePayButton;

  @NonNull
  public final LinearLayout fppGooglePayButtonContainer;

  @NonNull
  public final View fppPaymentInfoUIBlocker;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final FppHapinessGuaranteeViewBinding happinessGuaranteeLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout loginPromptContainer;

  @NonNull
  public final FixedPricePaymentInfoLoginPromptBinding loginPromptView;

  @NonNull
  public final FragmentContainerView membershipPosHolder;

  @NonNull
  public final TextView negotiatePrice;

  @NonNull
  public final FrameLayout paymentFragmentHolder;

  @NonNull
  public final TextView paymentInformationHeaderText;

  @NonNull
  public final ConstraintLayout paymentStuff;

  @NonNull
  public final IncludePaymentInfoPricingDetailsBinding pricingDetails;

  @NonNull
  public final ImageView projectIdIc;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageView serviceFrequencyIc;

  @NonNull
  public final ImageView serviceLocationIc;

  @NonNull
  public final ImageView serviceTimeIc;

  @NonNull
  public final AngiSpinnerButtonPrimary submitButton;

  @NonNull
  public final LinearLayout submitButtonContainer;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final CheckBox termsAndConditionsCheckbox;

  @NonNull
  public final TextView termsAndConditionsText;

  /**
   * Called only from bind, after every argument has been found non-null. Many neighbouring
   * parameters share a type, so the order here must match the call in bind exactly; a swapped pair
   * would still compile and silently cross two views.
   */
  private FixedPricePaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull TextView appointmentTimeText,
      @NonNull ConstraintLayout bookingInfoContainer, @NonNull RecyclerView bookingInfoRv,
      @NonNull AngiSpinnerButtonPrimary continueWithAffirm, @NonNull ImageView dueAfterImage,
      @NonNull ConstraintLayout dueAfterInfo, @NonNull TextView dueAfterText,
      @NonNull TextView dueAfterTitle, @NonNull FixPricedToolbarBinding fixPricedToolbar,
      @NonNull ImageView fppGooglePayButton, @NonNull LinearLayout fppGooglePayButtonContainer,
      @NonNull View fppPaymentInfoUIBlocker, @NonNull TextView frequencyText,
      @NonNull FppHapinessGuaranteeViewBinding happinessGuaranteeLayout, @NonNull TextView header,
      @NonNull LinearLayout loginPromptContainer,
      @NonNull FixedPricePaymentInfoLoginPromptBinding loginPromptView,
      @NonNull FragmentContainerView membershipPosHolder, @NonNull TextView negotiatePrice,
      @NonNull FrameLayout paymentFragmentHolder,
      @NonNull TextView paymentInformationHeaderText, @NonNull ConstraintLayout paymentStuff,
      @NonNull IncludePaymentInfoPricingDetailsBinding pricingDetails,
      @NonNull ImageView projectIdIc, @NonNull ScrollView scrollview,
      @NonNull ImageView serviceFrequencyIc, @NonNull ImageView serviceLocationIc,
      @NonNull ImageView serviceTimeIc, @NonNull AngiSpinnerButtonPrimary submitButton,
      @NonNull LinearLayout submitButtonContainer, @NonNull TextView taskNameText,
      @NonNull CheckBox termsAndConditionsCheckbox, @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.appointmentTimeText = appointmentTimeText;
    this.bookingInfoContainer = bookingInfoContainer;
    this.bookingInfoRv = bookingInfoRv;
    this.continueWithAffirm = continueWithAffirm;
    this.dueAfterImage = dueAfterImage;
    this.dueAfterInfo = dueAfterInfo;
    this.dueAfterText = dueAfterText;
    this.dueAfterTitle = dueAfterTitle;
    this.fixPricedToolbar = fixPricedToolbar;
    this.fppGooglePayButton = fppGooglePayButton;
    this.fppGooglePayButtonContainer = fppGooglePayButtonContainer;
    this.fppPaymentInfoUIBlocker = fppPaymentInfoUIBlocker;
    this.frequencyText = frequencyText;
    this.happinessGuaranteeLayout = happinessGuaranteeLayout;
    this.header = header;
    this.loginPromptContainer = loginPromptContainer;
    this.loginPromptView = loginPromptView;
    this.membershipPosHolder = membershipPosHolder;
    this.negotiatePrice = negotiatePrice;
    this.paymentFragmentHolder = paymentFragmentHolder;
    this.paymentInformationHeaderText = paymentInformationHeaderText;
    this.paymentStuff = paymentStuff;
    this.pricingDetails = pricingDetails;
    this.projectIdIc = projectIdIc;
    this.scrollview = scrollview;
    this.serviceFrequencyIc = serviceFrequencyIc;
    this.serviceLocationIc = serviceLocationIc;
    this.serviceTimeIc = serviceTimeIc;
    this.submitButton = submitButton;
    this.submitButtonContainer = submitButtonContainer;
    this.taskNameText = taskNameText;
    this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the returned root is detached and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FixedPricePaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static FixedPricePaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root,
    // which is what bind must receive. A given parent still supplies layout params for that root,
    // and attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.fixed_price_payment_info, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first absent one. Each lookup
   * searches only beneath rootView and never matches rootView itself. Exceptions thrown by the
   * bind methods of the included layouts are not caught here and leave this method as they are.
   */
  @NonNull
  public static FixedPricePaymentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block runs once. Its only exits are the return at its end or a break, and any
    // break skips the constructor and falls through to the error code below.
    missingId: {
      // Example: if addressText is absent, id stays R.id.addressText, the block is left at the
      // next check, and the message reads "Missing required view with ID: " followed by the
      // resource name in the package:id/addressText form.
      id = R.id.addressText;
      // The found view is cast to the declared type on assignment, so a view with the right id but
      // the wrong class fails with ClassCastException rather than the missing-view error.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.appointmentTimeText;
      TextView appointmentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeText == null) {
        break missingId;
      }

      id = R.id.booking_info_container;
      ConstraintLayout bookingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoContainer == null) {
        break missingId;
      }

      id = R.id.booking_info_rv;
      RecyclerView bookingInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoRv == null) {
        break missingId;
      }

      id = R.id.continueWithAffirm;
      AngiSpinnerButtonPrimary continueWithAffirm = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAffirm == null) {
        break missingId;
      }

      id = R.id.dueAfterImage;
      ImageView dueAfterImage = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterImage == null) {
        break missingId;
      }

      id = R.id.dueAfterInfo;
      ConstraintLayout dueAfterInfo = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterInfo == null) {
        break missingId;
      }

      id = R.id.dueAfterText;
      TextView dueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterText == null) {
        break missingId;
      }

      id = R.id.dueAfterTitle;
      TextView dueAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueAfterTitle == null) {
        break missingId;
      }

      // The include is fetched as a plain View and checked for null before being handed to its
      // binding's bind.
      id = R.id.fix_priced_toolbar;
      View fixPricedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fixPricedToolbar == null) {
        break missingId;
      }
      // If FixPricedToolbarBinding.bind throws, the exception leaves this method here, before
      // fppGooglePayButton and every later id have been looked up.
      FixPricedToolbarBinding binding_fixPricedToolbar = FixPricedToolbarBinding.bind(fixPricedToolbar);

      id = R.id.fppGooglePayButton;
      ImageView fppGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (fppGooglePayButton == null) {
        break missingId;
      }

      id = R.id.fppGooglePayButtonContainer;
      LinearLayout fppGooglePayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fppGooglePayButtonContainer == null) {
        break missingId;
      }

      id = R.id.fppPaymentInfoUIBlocker;
      View fppPaymentInfoUIBlocker = ViewBindings.findChildViewById(rootView, id);
      if (fppPaymentInfoUIBlocker == null) {
        break missingId;
      }

      id = R.id.frequencyText;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeLayout;
      View happinessGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeLayout == null) {
        break missingId;
      }
      FppHapinessGuaranteeViewBinding binding_happinessGuaranteeLayout = FppHapinessGuaranteeViewBinding.bind(happinessGuaranteeLayout);

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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
      // FixedPricePaymentInfoLoginPromptBinding.bind requires this include's root to be a
      // ConstraintLayout containing emailMeALinkButton, logInHelpfulTextView,
      // logInToContinueTextView and tryAgainButton; any gap there fails with that binding's own
      // message.
      FixedPricePaymentInfoLoginPromptBinding binding_loginPromptView = FixedPricePaymentInfoLoginPromptBinding.bind(loginPromptView);

      id = R.id.membership_pos_holder;
      FragmentContainerView membershipPosHolder = ViewBindings.findChildViewById(rootView, id);
      if (membershipPosHolder == null) {
        break missingId;
      }

      id = R.id.negotiatePrice;
      TextView negotiatePrice = ViewBindings.findChildViewById(rootView, id);
      if (negotiatePrice == null) {
        break missingId;
      }

      id = R.id.paymentFragmentHolder;
      FrameLayout paymentFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragmentHolder == null) {
        break missingId;
      }

      id = R.id.paymentInformationHeaderText;
      TextView paymentInformationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformationHeaderText == null) {
        break missingId;
      }

      id = R.id.paymentStuff;
      ConstraintLayout paymentStuff = ViewBindings.findChildViewById(rootView, id);
      if (paymentStuff == null) {
        break missingId;
      }

      id = R.id.pricingDetails;
      View pricingDetails = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetails == null) {
        break missingId;
      }
      // As with the other includes, pricingDetails is stored as its binding object, not as the
      // View found above.
      IncludePaymentInfoPricingDetailsBinding binding_pricingDetails = IncludePaymentInfoPricingDetailsBinding.bind(pricingDetails);

      id = R.id.project_id_ic;
      ImageView projectIdIc = ViewBindings.findChildViewById(rootView, id);
      if (projectIdIc == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.service_frequency_ic;
      ImageView serviceFrequencyIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrequencyIc == null) {
        break missingId;
      }

      id = R.id.service_location_ic;
      ImageView serviceLocationIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationIc == null) {
        break missingId;
      }

      id = R.id.service_time_ic;
      ImageView serviceTimeIc = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeIc == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AngiSpinnerButtonPrimary submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonContainer;
      LinearLayout submitButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonContainer == null) {
        break missingId;
      }

      id = R.id.taskNameText;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCheckbox;
      CheckBox termsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException instead of the missing-view
      // message.
      return new FixedPricePaymentInfoBinding((ConstraintLayout) rootView, addressText,
          appointmentTimeText, bookingInfoContainer, bookingInfoRv, continueWithAffirm,
          dueAfterImage, dueAfterInfo, dueAfterText, dueAfterTitle, binding_fixPricedToolbar,
          fppGooglePayButton, fppGooglePayButtonContainer, fppPaymentInfoUIBlocker, frequencyText,
          binding_happinessGuaranteeLayout, header, loginPromptContainer, binding_loginPromptView,
          membershipPosHolder, negotiatePrice, paymentFragmentHolder, paymentInformationHeaderText,
          paymentStuff, binding_pricingDetails, projectIdIc, scrollview, serviceFrequencyIc,
          serviceLocationIc, serviceTimeIc, submitButton, submitButtonContainer, taskNameText,
          termsAndConditionsCheckbox, termsAndConditionsText);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable name,
    // so the error names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches failures from
    // bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
