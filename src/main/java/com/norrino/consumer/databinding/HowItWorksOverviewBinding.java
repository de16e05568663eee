/*
 * Inflates or wraps the how_it_works_overview layout and exposes sixteen child views of its
 * ConstraintLayout root. These are image, title and subtitle views for complete_your_project,
 * happiness and pay_your_way, plus two learn-more texts, several other titles, a prequal card, a
 * constraint Group and an update-payment-method text. Both inflate overloads hand the new view to
 * bind, which finds the sixteen children by ID in the order the fields are declared. bind calls
 * the private constructor only after every lookup succeeds. The first missing ID stops binding
 * with a NullPointerException that names it, so callers never see a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.affirm.AffirmPrequalCard;

/** Wrapper class for {@code how_it_works_overview.xml} layout file. */
public final class HowItWorksOverviewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. getRoot returns it, and all sixteen lookups run beneath it.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * If the view found at affirm_no_prequal_view is some other type, the generic lookup's
   * assignment in bind throws ClassCastException.
   */
  @NonNull public final AffirmPrequalCard affirmNoPrequalView;

  @NonNull public final ImageView completeYourProjectImg;

  @NonNull public final TextView completeYourProjectSubTitle;

  @NonNull public final TextView completeYourProjectTitle;

  @NonNull public final TextView financingTitle;

  @NonNull public final ImageView happinessImg;

  @NonNull public final TextView happinessSubTitle;

  @NonNull public final TextView happinessTitle;

  @NonNull public final TextView howItWorksTitle;

  @NonNull public final TextView learnMoreFinancing;

  @NonNull public final TextView learnMoreHappiness;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so it can show or
   * hide several children together.
   */
  @NonNull public final Group nonPrequalGroup;

  @NonNull public final ImageView payYourWayImg;

  @NonNull public final TextView payYourWaySubTitle;

  @NonNull public final TextView payYourWayTitle;

  @NonNull public final TextView updatePaymentMethod;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private HowItWorksOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AffirmPrequalCard affirmNoPrequalView, @NonNull ImageView completeYourProjectImg,
      @NonNull TextView completeYourProjectSubTitle, @NonNull TextView completeYourProjectTitle,
      @NonNull TextView financingTitle, @NonNull ImageView happinessImg,
      @NonNull TextView happinessSubTitle, @NonNull TextView happinessTitle,
      @NonNull TextView howItWorksTitle, @NonNull TextView learnMoreFinancing,
      @NonNull TextView learnMoreHappiness, @NonNull Group nonPrequalGroup,
      @NonNull ImageView payYourWayImg, @NonNull TextView payYourWaySubTitle,
      @NonNull TextView payYourWayTitle, @NonNull TextView updatePaymentMethod) {
    this.rootView = rootView;
    this.affirmNoPrequalView = affirmNoPrequalView;
    this.completeYourProjectImg = completeYourProjectImg;
    this.completeYourProjectSubTitle = completeYourProjectSubTitle;
    this.completeYourProjectTitle = completeYourProjectTitle;
    this.financingTitle = financingTitle;
    this.happinessImg = happinessImg;
    this.happinessSubTitle = happinessSubTitle;
    this.happinessTitle = happinessTitle;
    this.howItWorksTitle = howItWorksTitle;
    this.learnMoreFinancing = learnMoreFinancing;
    this.learnMoreHappiness = learnMoreHappiness;
    this.nonPrequalGroup = nonPrequalGroup;
    this.payYourWayImg = payYourWayImg;
    this.payYourWaySubTitle = payYourWaySubTitle;
    this.payYourWayTitle = payYourWayTitle;
    this.updatePaymentMethod = updatePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root, which bind
    // expects to be a ConstraintLayout. A given parent only supplies layout params until addView
    // attaches the root.
    View root = inflater.inflate(R.layout.how_it_works_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed
    // rather than the last one found.
    missingId: {
      id = R.id.affirm_no_prequal_view;
      // ViewBindings.findChildViewById returns null when no view beneath the root carries the ID,
      // which sends control to the break.
      AffirmPrequalCard affirmNoPrequalView = ViewBindings.findChildViewById(rootView, id);
      if (affirmNoPrequalView == null) {
        break missingId;
      }

      id = R.id.complete_your_project_img;
      ImageView completeYourProjectImg = ViewBindings.findChildViewById(rootView, id);
      if (completeYourProjectImg == null) {
        break missingId;
      }

      id = R.id.complete_your_project_sub_title;
      TextView completeYourProjectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeYourProjectSubTitle == null) {
        break missingId;
      }

      id = R.id.complete_your_project_title;
      TextView completeYourProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeYourProjectTitle == null) {
        break missingId;
      }

      id = R.id.financing_title;
      TextView financingTitle = ViewBindings.findChildViewById(rootView, id);
      if (financingTitle == null) {
        break missingId;
      }

      id = R.id.happiness_img;
      ImageView happinessImg = ViewBindings.findChildViewById(rootView, id);
      if (happinessImg == null) {
        break missingId;
      }

      id = R.id.happiness_sub_title;
      TextView happinessSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (happinessSubTitle == null) {
        break missingId;
      }

      id = R.id.happiness_title;
      TextView happinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (happinessTitle == null) {
        break missingId;
      }

      id = R.id.how_it_works_title;
      TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_financing;
      TextView learnMoreFinancing = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreFinancing == null) {
        break missingId;
      }

      id = R.id.learn_more_happiness;
      TextView learnMoreHappiness = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreHappiness == null) {
        break missingId;
      }

      id = R.id.non_prequal_group;
      Group nonPrequalGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonPrequalGroup == null) {
        break missingId;
      }

      id = R.id.pay_your_way_img;
      ImageView payYourWayImg = ViewBindings.findChildViewById(rootView, id);
      if (payYourWayImg == null) {
        break missingId;
      }

      id = R.id.pay_your_way_sub_title;
      TextView payYourWaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (payYourWaySubTitle == null) {
        break missingId;
      }

      id = R.id.pay_your_way_title;
      TextView payYourWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (payYourWayTitle == null) {
        break missingId;
      }

      id = R.id.updatePaymentMethod;
      TextView updatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentMethod == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null. The arguments must
      // stay in constructor order: many share the TextView or ImageView type, so a swap would
      // still compile but fill the wrong fields.
      return new HowItWorksOverviewBinding((ConstraintLayout) rootView, affirmNoPrequalView,
          completeYourProjectImg, completeYourProjectSubTitle, completeYourProjectTitle,
          financingTitle, happinessImg, happinessSubTitle, happinessTitle, howItWorksTitle,
          learnMoreFinancing, learnMoreHappiness, nonPrequalGroup, payYourWayImg,
          payYourWaySubTitle, payYourWayTitle, updatePaymentMethod);
    }
    // For example, if happiness_img is absent while every earlier view exists, the break comes
    // after five successful lookups. getResourceName returns the package:type/entry form, so the
    // message ends with id/happiness_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
