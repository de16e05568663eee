/*
 * Holds typed references to the root ConstraintLayout of the my_projects_v3_card_list_item layout
 * and to twenty-six views found by id. Two of those views, messageBoxView and projectAdvisorView,
 * are kept as their own binding objects rather than as raw views. bind walks the ids in a fixed
 * order. For the two nested containers it first finds the view and then immediately runs that
 * nested binding's bind on it, so the nested layout is resolved before the later outer ids are
 * examined. The instance is built only when every lookup succeeds; the first missing outer id ends
 * bind with a NullPointerException naming that id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrino.consumer.R;

public final class MyProjectsV3CardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like appoinmentTime, bottomLineView, chevronRight and refresh, so the
   * lookup accepts any widget class for these ids.
   */
  @NonNull
  public final View appoinmentDate;

  @NonNull
  public final View appoinmentTime;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View chevronRight;

  @NonNull
  public final AppCompatButton ctaButton1;

  @NonNull
  public final AppCompatButton hiredAProButton;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView matchedPros;

  /**
   * Not a view but the result of MyProjectV3MessageBoxViewBinding.bind on the view found under
   * R.id.messageBoxView.
   */
  @NonNull
  public final MyProjectV3MessageBoxViewBinding messageBoxView;

  @NonNull
  public final MaterialCardView myProjectsCard;

  @NonNull
  public final TextView myProjectsCardLabel;

  @NonNull
  public final ConstraintLayout myProjectsCtaButtonContainer;

  @NonNull
  public final TextView myProjectsDay;

  @NonNull
  public final ConstraintLayout myProjectsDetailContainer;

  @NonNull
  public final TextView myProjectsFrequency;

  /**
   * The text rating and the RatingBar below are separate views; nothing here links their values.
   */
  @NonNull
  public final TextView myProjectsRating;

  @NonNull
  public final RatingBar myProjectsRatingBar;

  @NonNull
  public final TextView myProjectsRatingCount;

  @NonNull
  public final TextView myProjectsServiceName;

  @NonNull
  public final TextView myProjectsTime;

  @NonNull
  public final Guideline parentLeftGuideline;

  @NonNull
  public final Guideline parentRightGuideline;

  /**
   * Built by MyProjectV3ProjectAdvisorViewBinding.bind on the view under R.id.projectAdvisorView.
   * That view must itself be a ConstraintLayout holding the four advisor children, or the nested
   * bind fails before this object exists.
   */
  @NonNull
  public final MyProjectV3ProjectAdvisorViewBinding projectAdvisorView;

  @NonNull
  public final View refresh;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Private and reached only from bind, which null-checks every view and passes the two nested
   * bindings in place of their container views.
   */
  private MyProjectsV3CardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appoinmentDate, @NonNull View appoinmentTime, @NonNull View bottomLineView,
      @NonNull Space bottomSpace, @NonNull View chevronRight, @NonNull AppCompatButton ctaButton1,
      @NonNull AppCompatButton hiredAProButton, @NonNull Guideline leftGuideline,
      @NonNull RecyclerView matchedPros,
      @NonNull MyProjectV3MessageBoxViewBinding messageBoxView,
      @NonNull MaterialCardView myProjectsCard, @NonNull TextView myProjectsCardLabel,
      @NonNull ConstraintLayout myProjectsCtaButtonContainer, @NonNull TextView myProjectsDay,
      @NonNull ConstraintLayout myProjectsDetailContainer, @NonNull TextView myProjectsFrequency,
      @NonNull TextView myProjectsRating, @NonNull RatingBar myProjectsRatingBar,
      @NonNull TextView myProjectsRatingCount, @NonNull TextView myProjectsServiceName,
      @NonNull TextView myProjectsTime, @NonNull Guideline parentLeftGuideline,
      @NonNull Guideline parentRightGuideline,
      @NonNull MyProjectV3ProjectAdvisorViewBinding projectAdvisorView, @NonNull View refresh,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.appoinmentDate = appoinmentDate;
    this.appoinmentTime = appoinmentTime;
    this.bottomLineView = bottomLineView;
    this.bottomSpace = bottomSpace;
    this.chevronRight = chevronRight;
    this.ctaButton1 = ctaButton1;
    this.hiredAProButton = hiredAProButton;
    this.leftGuideline = leftGuideline;
    this.matchedPros = matchedPros;
    this.messageBoxView = messageBoxView;
    this.myProjectsCard = myProjectsCard;
    this.myProjectsCardLabel = myProjectsCardLabel;
    this.myProjectsCtaButtonContainer = myProjectsCtaButtonContainer;
    this.myProjectsDay = myProjectsDay;
    this.myProjectsDetailContainer = myProjectsDetailContainer;
    this.myProjectsFrequency = myProjectsFrequency;
    this.myProjectsRating = myProjectsRating;
    this.myProjectsRatingBar = myProjectsRatingBar;
    this.myProjectsRatingCount = myProjectsRatingCount;
    this.myProjectsServiceName = myProjectsServiceName;
    this.myProjectsTime = myProjectsTime;
    this.parentLeftGuideline = parentLeftGuideline;
    this.parentRightGuideline = parentRightGuideline;
    this.projectAdvisorView = projectAdvisorView;
    this.refresh = refresh;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProjectsV3CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only as the source of layout params, and addView attaches the root
   * afterwards if attachToParent is true; the one-argument overload passes a null parent and
   * false, giving a detached root.
   */
  @NonNull
  public static MyProjectsV3CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_projects_v3_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsV3CardListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup depends on the previous one succeeding, so at most one missing id is reported
    // per call, and it is the earliest in this order.
    missingId: {
      id = R.id.appoinmentDate;
      View appoinmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentDate == null) {
        break missingId;
      }

      id = R.id.appoinmentTime;
      View appoinmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appoinmentTime == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // This layout's id is bottom_space, unlike the camel-case ids around it, while the field
      // keeps the name bottomSpace.
      id = R.id.bottom_space;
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

      id = R.id.matchedPros;
      RecyclerView matchedPros = ViewBindings.findChildViewById(rootView, id);
      if (matchedPros == null) {
        break missingId;
      }

      id = R.id.messageBoxView;
      View messageBoxView = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxView == null) {
        break missingId;
      }
      // Runs as soon as the container is found, ahead of the remaining outer lookups; only its
      // returned binding, not the raw container, goes to the constructor.
      MyProjectV3MessageBoxViewBinding binding_messageBoxView = MyProjectV3MessageBoxViewBinding.bind(messageBoxView);

      id = R.id.myProjectsCard;
      MaterialCardView myProjectsCard = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsCard == null) {
        break missingId;
      }

      id = R.id.myProjectsCardLabel;
      TextView myProjectsCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsCardLabel == null) {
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

      id = R.id.myProjectsDetailContainer;
      ConstraintLayout myProjectsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsDetailContainer == null) {
        break missingId;
      }

      id = R.id.myProjectsFrequency;
      TextView myProjectsFrequency = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsFrequency == null) {
        break missingId;
      }

      id = R.id.myProjectsRating;
      TextView myProjectsRating = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsRating == null) {
        break missingId;
      }

      id = R.id.myProjectsRatingBar;
      RatingBar myProjectsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsRatingBar == null) {
        break missingId;
      }

      id = R.id.myProjectsRatingCount;
      TextView myProjectsRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsRatingCount == null) {
        break missingId;
      }

      id = R.id.myProjectsServiceName;
      TextView myProjectsServiceName = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsServiceName == null) {
        break missingId;
      }

      id = R.id.myProjectsTime;
      TextView myProjectsTime = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsTime == null) {
        break missingId;
      }

      id = R.id.parentLeftGuideline;
      Guideline parentLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (parentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.parentRightGuideline;
      Guideline parentRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (parentRightGuideline == null) {
        break missingId;
      }

      id = R.id.projectAdvisorView;
      View projectAdvisorView = ViewBindings.findChildViewById(rootView, id);
      if (projectAdvisorView == null) {
        break missingId;
      }
      // Resolved immediately, like the message box. If the advisor layout lacks, say,
      // myProjectAdvisorTitle, the NullPointerException comes from the nested bind and names that
      // id, and refresh and rightGuideline are never looked up.
      MyProjectV3ProjectAdvisorViewBinding binding_projectAdvisorView = MyProjectV3ProjectAdvisorViewBinding.bind(projectAdvisorView);

      id = R.id.refresh;
      View refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout.
      return new MyProjectsV3CardListItemBinding((ConstraintLayout) rootView, appoinmentDate,
          appoinmentTime, bottomLineView, bottomSpace, chevronRight, ctaButton1, hiredAProButton,
          leftGuideline, matchedPros, binding_messageBoxView, myProjectsCard, myProjectsCardLabel,
          myProjectsCtaButtonContainer, myProjectsDay, myProjectsDetailContainer,
          myProjectsFrequency, myProjectsRating, myProjectsRatingBar, myProjectsRatingCount,
          myProjectsServiceName, myProjectsTime, parentLeftGuideline, parentRightGuideline,
          binding_projectAdvisorView, refresh, rightGuideline);
    }
    // A failed outer lookup lands here; e.g. when everything through myProjectsTime is found but
    // parentLeftGuideline is absent, id is R.id.parentLeftGuideline and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
