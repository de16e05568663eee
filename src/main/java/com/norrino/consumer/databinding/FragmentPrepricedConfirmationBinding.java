/*
 * Maps the preprice confirmation layout to typed fields: inflate builds
 * R.layout.fragment_prepriced_confirmation and gives its root to bind, which resolves twenty-three
 * children by ID in alphabetical ID order and then calls the private constructor. The included
 * happiness_guarantee view is not stored directly; bind passes it to
 * HappinessGuaranteeCardBinding.bind and keeps that result. Four fields are typed as plain View,
 * so any view class passes for those IDs, while the rest must match their declared types. Any
 * absent ID ends bind with a NullPointerException naming it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentPrepricedConfirmationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to the layout's NestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as View, so the lookup for bottom_divider accepts a view of any class.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView confirmationId;

  @NonNull
  public final TextView customPriceLabel;

  @NonNull
  public final View depositDivider;

  @NonNull
  public final TextView depositLabel;

  @NonNull
  public final TextView depositPrice;

  @NonNull
  public final TextView discountBanner;

  /**
   * A binding for the included card, not the card's view; the card's children are reached through
   * it.
   */
  @NonNull
  public final HappinessGuaranteeCardBinding happinessGuarantee;

  @NonNull
  public final TextView nextStepsHeader;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final TextView projectConfirmedTitle;

  @NonNull
  public final TextView projectKickoff;

  @NonNull
  public final ImageView projectKickoffIcon;

  @NonNull
  public final ImageView questionsIcon;

  @NonNull
  public final TextView questionsStep;

  @NonNull
  public final RatingBar rbServiceProviderRating;

  @NonNull
  public final ImageView sendPhotoIcon;

  @NonNull
  public final TextView sendPhotoStep;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final View topDivider;

  /**
   * Declared as AppCompatTextView, narrower than the other labels, so the view with
   * tv_rating_points must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvRatingPoints;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * Private; only bind calls it, after twenty-three lookups and the nested bind succeeded, so no
   * argument is null.
   */
  private FragmentPrepricedConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomDivider, @NonNull TextView confirmationId,
      @NonNull TextView customPriceLabel, @NonNull View depositDivider,
      @NonNull TextView depositLabel, @NonNull TextView depositPrice,
      @NonNull TextView discountBanner, @NonNull HappinessGuaranteeCardBinding happinessGuarantee,
      @NonNull TextView nextStepsHeader, @NonNull View priceDivider, @NonNull TextView priceRange,
      @NonNull TextView projectConfirmedTitle, @NonNull TextView projectKickoff,
      @NonNull ImageView projectKickoffIcon, @NonNull ImageView questionsIcon,
      @NonNull TextView questionsStep, @NonNull RatingBar rbServiceProviderRating,
      @NonNull ImageView sendPhotoIcon, @NonNull TextView sendPhotoStep, @NonNull TextView taskName,
      @NonNull View topDivider, @NonNull AppCompatTextView tvRatingPoints,
      @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.confirmationId = confirmationId;
    this.customPriceLabel = customPriceLabel;
    this.depositDivider = depositDivider;
    this.depositLabel = depositLabel;
    this.depositPrice = depositPrice;
    this.discountBanner = discountBanner;
    this.happinessGuarantee = happinessGuarantee;
    this.nextStepsHeader = nextStepsHeader;
    this.priceDivider = priceDivider;
    this.priceRange = priceRange;
    this.projectConfirmedTitle = projectConfirmedTitle;
    this.projectKickoff = projectKickoff;
    this.projectKickoffIcon = projectKickoffIcon;
    this.questionsIcon = questionsIcon;
    this.questionsStep = questionsStep;
    this.rbServiceProviderRating = rbServiceProviderRating;
    this.sendPhotoIcon = sendPhotoIcon;
    this.sendPhotoStep = sendPhotoStep;
    this.taskName = taskName;
    this.topDivider = topDivider;
    this.tvRatingPoints = tvRatingPoints;
    this.tvTotalRatings = tvTotalRatings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no container layout params.
   */
  @NonNull
  public static FragmentPrepricedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPrepricedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself for bind, while a given parent
    // still shapes its layout params; addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_prepriced_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepricedConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched at each step, so after a break it names the first failure;
    // e.g. with bottom_divider through deposit_price present but discount_banner absent, the
    // message names discount_banner and the nested card is never bound.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.confirmation_id;
      // The result is cast to TextView at the assignment, so a view of another class here throws
      // ClassCastException rather than breaking out.
      TextView confirmationId = ViewBindings.findChildViewById(rootView, id);
      if (confirmationId == null) {
        break missingId;
      }

      id = R.id.custom_price_label;
      TextView customPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPriceLabel == null) {
        break missingId;
      }

      id = R.id.deposit_divider;
      View depositDivider = ViewBindings.findChildViewById(rootView, id);
      if (depositDivider == null) {
        break missingId;
      }

      id = R.id.deposit_label;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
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

      id = R.id.happiness_guarantee;
      // The included card's root is found by its include ID first; only a found view is passed on
      // to the nested bind.
      View happinessGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuarantee == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws comes before next_steps_header and
      // the views after it are checked.
      HappinessGuaranteeCardBinding binding_happinessGuarantee = HappinessGuaranteeCardBinding.bind(happinessGuarantee);

      id = R.id.next_steps_header;
      TextView nextStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsHeader == null) {
        break missingId;
      }

      id = R.id.price_divider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.project_confirmed_title;
      TextView projectConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectConfirmedTitle == null) {
        break missingId;
      }

      id = R.id.project_kickoff;
      TextView projectKickoff = ViewBindings.findChildViewById(rootView, id);
      if (projectKickoff == null) {
        break missingId;
      }

      id = R.id.project_kickoff_icon;
      ImageView projectKickoffIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectKickoffIcon == null) {
        break missingId;
      }

      id = R.id.questions_icon;
      ImageView questionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionsIcon == null) {
        break missingId;
      }

      id = R.id.questions_step;
      TextView questionsStep = ViewBindings.findChildViewById(rootView, id);
      if (questionsStep == null) {
        break missingId;
      }

      id = R.id.rb_service_provider_rating;
      RatingBar rbServiceProviderRating = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProviderRating == null) {
        break missingId;
      }

      id = R.id.send_photo_icon;
      ImageView sendPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendPhotoIcon == null) {
        break missingId;
      }

      id = R.id.send_photo_step;
      TextView sendPhotoStep = ViewBindings.findChildViewById(rootView, id);
      if (sendPhotoStep == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_rating_points;
      // Assigned to AppCompatTextView, so a plain TextView with this ID fails the cast.
      AppCompatTextView tvRatingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_ratings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a NestedScrollView shows up
      // only once every ID has been found.
      return new FragmentPrepricedConfirmationBinding((NestedScrollView) rootView, bottomDivider,
          confirmationId, customPriceLabel, depositDivider, depositLabel, depositPrice,
          discountBanner, binding_happinessGuarantee, nextStepsHeader, priceDivider, priceRange,
          projectConfirmedTitle, projectKickoff, projectKickoffIcon, questionsIcon, questionsStep,
          rbServiceProviderRating, sendPhotoIcon, sendPhotoStep, taskName, topDivider,
          tvRatingPoints, tvTotalRatings);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
