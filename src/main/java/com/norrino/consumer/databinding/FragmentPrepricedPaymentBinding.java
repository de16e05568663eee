/*
 * Holds typed references to the views of the fragment_prepriced_payment layout, whose root is a
 * NestedScrollView. Callers either use inflate, which inflates the layout and passes its root to
 * bind, or call bind directly on a root already inflated from that layout. bind looks up each
 * required child by id in a fixed order and builds an instance through the private constructor
 * only when every one is found; otherwise it throws, naming the first id it could not find. The
 * happiness_guarantee_card child is wrapped in its own HappinessGuaranteeCardBinding rather than
 * kept as a plain view. Every field is final, so an instance points at the same views for its
 * whole lifetime.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class FragmentPrepricedPaymentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same object that bind cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox confirmTermsAndConditionsCheckbox;

  @NonNull
  public final TextView depositExplanation;

  @NonNull
  public final TextView depositPrice;

  @NonNull
  public final TextView discountBanner;

  @NonNull
  public final TextView dueNowTitle;

  @NonNull
  public final View estimateBottomDivider;

  @NonNull
  public final View estimateTopDivider;

  @NonNull
  public final TextView estimateType;

  /**
   * Holds the nested binding built from the happiness_guarantee_card view, so that card's children
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final HappinessGuaranteeCardBinding happinessGuaranteeCard;

  @NonNull
  public final TextView ourEstimate;

  @NonNull
  public final FrameLayout paymentFragmentContainer;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  @NonNull
  public final SpinnerButtonPrimary submitRequestButton;

  @NonNull
  public final TextView submitRequestSubtitle;

  @NonNull
  public final TextView submitRequestTitle;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final TextView viewProjectDetailsButton;

  /**
   * Private, so bind is the only way to get an instance, and every argument is a view bind has
   * already checked to be non-null.
   */
  private FragmentPrepricedPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox confirmTermsAndConditionsCheckbox,
      @NonNull TextView depositExplanation, @NonNull TextView depositPrice,
      @NonNull TextView discountBanner, @NonNull TextView dueNowTitle,
      @NonNull View estimateBottomDivider, @NonNull View estimateTopDivider,
      @NonNull TextView estimateType, @NonNull HappinessGuaranteeCardBinding happinessGuaranteeCard,
      @NonNull TextView ourEstimate, @NonNull FrameLayout paymentFragmentContainer,
      @NonNull TextView priceRange, @NonNull RatingBar rbServiceProviderRating,
      @NonNull SpinnerButtonPrimary submitRequestButton,
      @NonNull TextView submitRequestSubtitle, @NonNull TextView submitRequestTitle,
      @NonNull TextView taskName, @NonNull TextView termsAndConditions,
      @NonNull AppCompatTextView tvRatingPoints, @NonNull TextView tvTotalRatings,
      @NonNull TextView viewProjectDetailsButton) {
    this.rootView = rootView;
    this.confirmTermsAndConditionsCheckbox = confirmTermsAndConditionsCheckbox;
    this.depositExplanation = depositExplanation;
    this.depositPrice = depositPrice;
    this.discountBanner = discountBanner;
    this.dueNowTitle = dueNowTitle;
    this.estimateBottomDivider = estimateBottomDivider;
    this.estimateTopDivider = estimateTopDivider;
    this.estimateType = estimateType;
    this.happinessGuaranteeCard = happinessGuaranteeCard;
    this.ourEstimate = ourEstimate;
    this.paymentFragmentContainer = paymentFragmentContainer;
    this.priceRange = priceRange;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.submitRequestButton = submitRequestButton;
    this.submitRequestSubtitle = submitRequestSubtitle;
    this.submitRequestTitle = submitRequestTitle;
    this.taskName = taskName;
    this.termsAndConditions = termsAndConditions;
    this.tvRatingPoints = tvRatingPoints;
    this.tvTotalRatings = tvTotalRatings;
    this.viewProjectDetailsButton = viewProjectDetailsButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to apply to and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPrepricedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepricedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root and not
    // parent. parent is still passed so that the root's layout params are built for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_prepriced_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // view is added before bind runs, so bind looks up children of a view that is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepricedPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each break leaves this block with id still set to the view that was not found, skips the
    // return and falls through to the throw. For example, if both deposit_explanation and
    // discount_banner are absent, the lookups stop at deposit_explanation, and that is the id
    // reported.
    missingId: {
      id = R.id.confirm_terms_and_conditions_checkbox;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this id.
      CheckBox confirmTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.deposit_explanation;
      TextView depositExplanation = ViewBindings.findChildViewById(rootView, id);
      if (depositExplanation == null) {
        break missingId;
      }

      id = R.id.deposit_price;
      TextView depositPrice = ViewBindings.findChildViewById(rootView, id);
      if (depositPrice == null) {
        break missingId;
      }

      id = R.id.discount_banner;
      TextView discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }

      id = R.id.due_now_title;
      TextView dueNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueNowTitle == null) {
        break missingId;
      }

      id = R.id.estimate_bottom_divider;
      View estimateBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (estimateBottomDivider == null) {
        break missingId;
      }

      id = R.id.estimate_top_divider;
      View estimateTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (estimateTopDivider == null) {
        break missingId;
      }

      id = R.id.estimate_type;
      TextView estimateType = ViewBindings.findChildViewById(rootView, id);
      if (estimateType == null) {
        break missingId;
      }

      id = R.id.happiness_guarantee_card;
      // Looked up as a plain View first, because the null check has to happen before the nested
      // binding is built from it.
      View happinessGuaranteeCard = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeCard == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything the nested bind throws propagates out of this
      // method unchanged.
      HappinessGuaranteeCardBinding binding_happinessGuaranteeCard = HappinessGuaranteeCardBinding.bind(happinessGuaranteeCard);

      id = R.id.our_estimate;
      TextView ourEstimate = ViewBindings.findChildViewById(rootView, id);
      if (ourEstimate == null) {
        break missingId;
      }

      id = R.id.payment_fragment_container;
      FrameLayout paymentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.submit_request_button;
      SpinnerButtonPrimary submitRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.submit_request_subtitle;
      TextView submitRequestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestSubtitle == null) {
        break missingId;
      }

      id = R.id.submit_request_title;
      TextView submitRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestTitle == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_rating_points;
      AppCompatTextView tvRatingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_ratings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.view_project_details_button;
      TextView viewProjectDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectDetailsButton == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a missing child is reported before
      // a root of the wrong type could throw ClassCastException.
      return new FragmentPrepricedPaymentBinding((NestedScrollView) rootView,
          confirmTermsAndConditionsCheckbox, depositExplanation, depositPrice, discountBanner,
          dueNowTitle, estimateBottomDivider, estimateTopDivider, estimateType,
          binding_happinessGuaranteeCard, ourEstimate, paymentFragmentContainer, priceRange,
          rbServiceProviderRating, submitRequestButton, submitRequestSubtitle, submitRequestTitle,
          taskName, termsAndConditions, tvRatingPoints, tvTotalRatings, viewProjectDetailsButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix, so a missing submit button gives a message
    // ending in ":id/submit_request_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
