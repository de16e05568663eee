/*
 * Holds typed references to the root ConstraintLayout of the my_projects_card_list_place_holder
 * layout and thirteen child views: a MaterialCardView, two nested ConstraintLayouts, two
 * TextViews, an AppCompatButton, two Spaces, three Guidelines and two plain Views. Callers obtain
 * it through an inflate overload or by calling bind on an existing view. bind resolves the
 * thirteen ids in the order the fields are declared and constructs the holder only when each one
 * is found. A missing id ends bind with a NullPointerException naming it, so the layout must keep
 * every listed id, the Spaces and Guidelines included.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrino.consumer.R;

public final class MyProjectsCardListPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as chevronRight is, so any widget class under this id satisfies the
   * lookup, and callers get only View methods.
   */
  @NonNull
  public final View bottomLineView;

  /**
   * The view under this id must be an androidx.legacy.widget.Space or a subclass, because the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View chevronRight;

  /**
   * Bound from the resource id cta_button_1; the field name is that id in camel case.
   */
  @NonNull
  public final AppCompatButton ctaButton1;

  @NonNull
  public final Space detailsSpace;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialCardView myProjectsCard;

  /**
   * A ConstraintLayout nested inside the root, separate from both rootView and
   * projectContainerView.
   */
  @NonNull
  public final ConstraintLayout myProjectsCtaButtonContainer;

  @NonNull
  public final TextView myProjectsDay;

  @NonNull
  public final TextView myProjectsServiceName;

  @NonNull
  public final ConstraintLayout projectContainerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private MyProjectsCardListPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull Space bottomSpace, @NonNull View chevronRight,
      @NonNull AppCompatButton ctaButton1, @NonNull Space detailsSpace,
      @NonNull Guideline leftGuideline, @NonNull MaterialCardView myProjectsCard,
      @NonNull ConstraintLayout myProjectsCtaButtonContainer, @NonNull TextView myProjectsDay,
      @NonNull TextView myProjectsServiceName, @NonNull ConstraintLayout projectContainerView,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomSpace = bottomSpace;
    this.chevronRight = chevronRight;
    this.ctaButton1 = ctaButton1;
    this.detailsSpace = detailsSpace;
    this.leftGuideline = leftGuideline;
    this.myProjectsCard = myProjectsCard;
    this.myProjectsCtaButtonContainer = myProjectsCtaButtonContainer;
    this.myProjectsDay = myProjectsDay;
    this.myProjectsServiceName = myProjectsServiceName;
    this.projectContainerView = projectContainerView;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectsCardListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params (attach flag false); attachToParent
   * then decides whether addView runs, and bind handles the root in both cases.
   */
  @NonNull
  public static MyProjectsCardListPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_projects_card_list_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsCardListPlaceHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run one after another and later ids are not examined once one fails, so a call
    // reports only one missing id even when several are absent.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      View chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.cta_button_1;
      AppCompatButton ctaButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton1 == null) {
        break missingId;
      }

      id = R.id.detailsSpace;
      Space detailsSpace = ViewBindings.findChildViewById(rootView, id);
      if (detailsSpace == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.myProjectsCard;
      MaterialCardView myProjectsCard = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsCard == null) {
        break missingId;
      }

      id = R.id.myProjectsCtaButtonContainer;
      ConstraintLayout myProjectsCtaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsCtaButtonContainer == null) {
        break missingId;
      }

      id = R.id.myProjectsDay;
      TextView myProjectsDay = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsDay == null) {
        break missingId;
      }

      id = R.id.myProjectsServiceName;
      TextView myProjectsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsServiceName == null) {
        break missingId;
      }

      id = R.id.projectContainerView;
      ConstraintLayout projectContainerView = ViewBindings.findChildViewById(rootView, id);
      if (projectContainerView == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout.
      return new MyProjectsCardListPlaceHolderBinding((ConstraintLayout) rootView, bottomLineView,
          bottomSpace, chevronRight, ctaButton1, detailsSpace, leftGuideline, myProjectsCard,
          myProjectsCtaButtonContainer, myProjectsDay, myProjectsServiceName, projectContainerView,
          rightGuideline, topGuideline);
    }
    // For instance, if the first five lookups succeed and leftGuideline is absent, id equals
    // R.id.leftGuideline here and the message ends with its full resource name,
    // package:id/leftGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
