/*
 * Holds typed references to the views of the my_projects_v3_evolution_card_list_item layout, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and bind can also
 * be called on a root that is already inflated. bind finds each required child by ID and wraps
 * three included sub-layouts in their own binding classes. Only then does it call the private
 * constructor, so every field of a returned instance is non-null. A missing view aborts the whole
 * bind with an exception that names the first ID not found.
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

public final class MyProjectsV3EvolutionCardListItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * narrows ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View chevronRight;

  @NonNull
  public final AppCompatButton ctaButton1;

  @NonNull
  public final Space detailsSpace;

  @NonNull
  public final AppCompatButton hiredAProButton;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * This field is a binding for an included layout rather than a raw view; bind builds it by
   * passing the view found under the messageBoxView ID to that binding's own bind.
   */
  @NonNull
  public final MyProjectV3MessageBoxViewBinding messageBoxView;

  @NonNull
  public final MaterialCardView myProjectsCard;

  @NonNull
  public final ConstraintLayout myProjectsCtaButtonContainer;

  @NonNull
  public final TextView myProjectsServiceName;

  @NonNull
  public final MyProjectV3ProjectAdvisorViewBinding projectAdvisorView;

  @NonNull
  public final ConstraintLayout projectContainerView;

  /**
   * This binding is built by MyProjectsV3ListItemDetailsComponentBinding.bind, so the view under
   * projectDetailsView must be a ConstraintLayout that holds the six IDs that bind requires.
   */
  @NonNull
  public final MyProjectsV3ListItemDetailsComponentBinding projectDetailsView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; the constructor stores them without checks.
   */
  private MyProjectsV3EvolutionCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull Space bottomSpace, @NonNull View chevronRight,
      @NonNull AppCompatButton ctaButton1, @NonNull Space detailsSpace,
      @NonNull AppCompatButton hiredAProButton, @NonNull Guideline leftGuideline,
      @NonNull MyProjectV3MessageBoxViewBinding messageBoxView,
      @NonNull MaterialCardView myProjectsCard,
      @NonNull ConstraintLayout myProjectsCtaButtonContainer,
      @NonNull TextView myProjectsServiceName,
      @NonNull MyProjectV3ProjectAdvisorViewBinding projectAdvisorView,
      @NonNull ConstraintLayout projectContainerView,
      @NonNull MyProjectsV3ListItemDetailsComponentBinding projectDetailsView,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomSpace = bottomSpace;
    this.chevronRight = chevronRight;
    this.ctaButton1 = ctaButton1;
    this.detailsSpace = detailsSpace;
    this.hiredAProButton = hiredAProButton;
    this.leftGuideline = leftGuideline;
    this.messageBoxView = messageBoxView;
    this.myProjectsCard = myProjectsCard;
    this.myProjectsCtaButtonContainer = myProjectsCtaButtonContainer;
    this.myProjectsServiceName = myProjectsServiceName;
    this.projectAdvisorView = projectAdvisorView;
    this.projectContainerView = projectContainerView;
    this.projectDetailsView = projectDetailsView;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root element's layout_ attributes, so the
   * caller must set layout params before adding the view anywhere.
   */
  @NonNull
  public static MyProjectsV3EvolutionCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProjectsV3EvolutionCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.my_projects_v3_evolution_card_list_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsV3EvolutionCardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so the code after a break still knows which lookup
    // failed. Each step sets id before searching and breaks out on null. The first missing view
    // ends the search, so later IDs are never checked and only one name is reported.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      // The typed assignment throws ClassCastException if a view with this ID exists but is not a
      // Space.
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

      id = R.id.hiredAProButton;
      AppCompatButton hiredAProButton = ViewBindings.findChildViewById(rootView, id);
      if (hiredAProButton == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.messageBoxView;
      View messageBoxView = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxView == null) {
        break missingId;
      }
      // The included view is bound right after its null check, before the remaining IDs are looked
      // up. If the inner bind throws, the lookups after it never run.
      MyProjectV3MessageBoxViewBinding binding_messageBoxView = MyProjectV3MessageBoxViewBinding.bind(messageBoxView);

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

      id = R.id.myProjectsServiceName;
      TextView myProjectsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsServiceName == null) {
        break missingId;
      }

      id = R.id.projectAdvisorView;
      View projectAdvisorView = ViewBindings.findChildViewById(rootView, id);
      if (projectAdvisorView == null) {
        break missingId;
      }
      MyProjectV3ProjectAdvisorViewBinding binding_projectAdvisorView = MyProjectV3ProjectAdvisorViewBinding.bind(projectAdvisorView);

      id = R.id.projectContainerView;
      ConstraintLayout projectContainerView = ViewBindings.findChildViewById(rootView, id);
      if (projectContainerView == null) {
        break missingId;
      }

      id = R.id.projectDetailsView;
      View projectDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsView == null) {
        break missingId;
      }
      MyProjectsV3ListItemDetailsComponentBinding binding_projectDetailsView = MyProjectsV3ListItemDetailsComponentBinding.bind(projectDetailsView);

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

      // The cast assumes the layout root is a ConstraintLayout, and it runs only after every
      // lookup has succeeded.
      return new MyProjectsV3EvolutionCardListItemBinding((ConstraintLayout) rootView,
          bottomLineView, bottomSpace, chevronRight, ctaButton1, detailsSpace, hiredAProButton,
          leftGuideline, binding_messageBoxView, myProjectsCard, myProjectsCtaButtonContainer,
          myProjectsServiceName, binding_projectAdvisorView, projectContainerView,
          binding_projectDetailsView, rightGuideline, topGuideline);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry. For
    // example, if only cta_button_1 is absent, the message ends in cta_button_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
