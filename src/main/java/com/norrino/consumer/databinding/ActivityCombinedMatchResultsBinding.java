/*
 * Gives typed access to the views of the activity_combined_match_results layout, including its
 * bottom button area and several included cards. Both inflate overloads create the tree from that
 * layout and pass its root to bind. bind finds each required child by id in field order, turns
 * every included sub-layout into its nested binding, and passes the results to the private
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from. The included bronze, filtered and no-match result layouts are bound with the same
 * nested binding types that the project-details binding uses, so code written against those nested
 * types works on either screen.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class ActivityCombinedMatchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group whose visibility applies to every view it references; resultsGroup
   * below works the same way for its own set.
   */
  @NonNull
  public final Group bottomButtonGroup;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  /**
   * Held as a plain View, so any view class under this id satisfies bind without a cast.
   */
  @NonNull
  public final View bottomButtonShadow;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final FragmentNewProjectBronzeResultsBinding bronzeLayout;

  /**
   * Nested binding of an included card; the views inside it are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final CombinedMatchCertificationCardBinding certificationCardView;

  @NonNull
  public final TextView certificationExplanationRedesignedText;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView combinedResultsHeader;

  @NonNull
  public final TextView combinedResultsSubheader;

  @NonNull
  public final LinearLayout disclaimerText;

  @NonNull
  public final SecondaryNeutralButton doneButton;

  @NonNull
  public final FccBottomLayoutBinding fccBottomLayout;

  @NonNull
  public final FccServiceDirectCardBinding fccServiceDirectCard;

  @NonNull
  public final Space fccServiceDirectCardBottomSpace;

  @NonNull
  public final FragmentNewProjectFilteredResultsBinding filteredLayout;

  /**
   * The same ConstraintLayout as rootView, taken by casting the root in bind instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RecyclerView matchedResultsRecyclerView;

  /**
   * Of the app's own spinner button class; bind only checks that the id exists and that the found
   * view can be assigned to this type.
   */
  @NonNull
  public final AngiSpinnerButtonPrimary requestQuotesFromAllButton;

  @NonNull
  public final Group resultsGroup;

  @NonNull
  public final ConstraintLayout resultsListLayout;

  @NonNull
  public final ServiceDirectCardBinding serviceDirectCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarAddressTextView;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeaderTextView;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout;

  /**
   * Private, so only bind creates instances. Many neighbouring parameters share a type
   * (ConstraintLayout, TextView, Group, ImageView), so arguments passed in the wrong order would
   * still compile but attach views to the wrong fields; the order must match the call in bind.
   */
  private ActivityCombinedMatchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomButtonGroup, @NonNull ConstraintLayout bottomButtonLayout,
      @NonNull View bottomButtonShadow, @NonNull ConstraintLayout bottomContainer,
      @NonNull FragmentNewProjectBronzeResultsBinding bronzeLayout,
      @NonNull CombinedMatchCertificationCardBinding certificationCardView,
      @NonNull TextView certificationExplanationRedesignedText, @NonNull ImageView closeAction,
      @NonNull TextView combinedResultsHeader, @NonNull TextView combinedResultsSubheader,
      @NonNull LinearLayout disclaimerText, @NonNull SecondaryNeutralButton doneButton,
      @NonNull FccBottomLayoutBinding fccBottomLayout,
      @NonNull FccServiceDirectCardBinding fccServiceDirectCard,
      @NonNull Space fccServiceDirectCardBottomSpace,
      @NonNull FragmentNewProjectFilteredResultsBinding filteredLayout,
      @NonNull ConstraintLayout mainView, @NonNull RecyclerView matchedResultsRecyclerView,
      @NonNull AngiSpinnerButtonPrimary requestQuotesFromAllButton, @NonNull Group resultsGroup,
      @NonNull ConstraintLayout resultsListLayout, @NonNull ServiceDirectCardBinding serviceDirectCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarAddressTextView,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull AppBarLayout topAppBar, @NonNull ImageView upArrow,
      @NonNull FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout) {
    this.rootView = rootView;
    this.bottomButtonGroup = bottomButtonGroup;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomButtonShadow = bottomButtonShadow;
    this.bottomContainer = bottomContainer;
    this.bronzeLayout = bronzeLayout;
    this.certificationCardView = certificationCardView;
    this.certificationExplanationRedesignedText = certificationExplanationRedesignedText;
    this.closeAction = closeAction;
    this.combinedResultsHeader = combinedResultsHeader;
    this.combinedResultsSubheader = combinedResultsSubheader;
    this.disclaimerText = disclaimerText;
    this.doneButton = doneButton;
    this.fccBottomLayout = fccBottomLayout;
    this.fccServiceDirectCard = fccServiceDirectCard;
    this.fccServiceDirectCardBottomSpace = fccServiceDirectCardBottomSpace;
    this.filteredLayout = filteredLayout;
    this.mainView = mainView;
    this.matchedResultsRecyclerView = matchedResultsRecyclerView;
    this.requestQuotesFromAllButton = requestQuotesFromAllButton;
    this.resultsGroup = resultsGroup;
    this.resultsListLayout = resultsListLayout;
    this.serviceDirectCard = serviceDirectCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
    this.zeroAcceptsLayout = zeroAcceptsLayout;
  }

  /**
   * Returns the view that bind searched, the top of this layout and the same object as mainView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombinedMatchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinedMatchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is this layout's root, not the parent;
    // attachment, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_combined_match_results, parent, false);
    // Passing true with a null parent is not allowed, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Lookups run top to bottom and stop at
   * the first absent id, so at most one missing view is reported per call.
   */
  @NonNull
  public static ActivityCombinedMatchResultsBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be reported by name.
    int id;
    // A break at any point skips the return and jumps past this block with id set to the failed
    // lookup; only a full pass returns a binding.
    missingId: {
      id = R.id.bottomButtonGroup;
      Group bottomButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottomButtonShadow;
      View bottomButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonShadow == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, then wrapped by their own binding's bind,
      // and only the wrapper is stored.
      id = R.id.bronzeLayout;
      View bronzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bronzeLayout == null) {
        break missingId;
      }
      FragmentNewProjectBronzeResultsBinding binding_bronzeLayout = FragmentNewProjectBronzeResultsBinding.bind(bronzeLayout);

      id = R.id.certification_card_view;
      View certificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (certificationCardView == null) {
        break missingId;
      }
      CombinedMatchCertificationCardBinding binding_certificationCardView = CombinedMatchCertificationCardBinding.bind(certificationCardView);

      id = R.id.certification_explanation_redesigned_text;
      TextView certificationExplanationRedesignedText = ViewBindings.findChildViewById(rootView, id);
      if (certificationExplanationRedesignedText == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.combined_results_header;
      TextView combinedResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (combinedResultsHeader == null) {
        break missingId;
      }

      id = R.id.combined_results_subheader;
      TextView combinedResultsSubheader = ViewBindings.findChildViewById(rootView, id);
      if (combinedResultsSubheader == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      LinearLayout disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // A button class from the shared UI components library, found and assigned like any other
      // view.
      id = R.id.doneButton;
      SecondaryNeutralButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fcc_bottom_layout;
      View fccBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fccBottomLayout == null) {
        break missingId;
      }
      FccBottomLayoutBinding binding_fccBottomLayout = FccBottomLayoutBinding.bind(fccBottomLayout);

      id = R.id.fcc_service_direct_card;
      View fccServiceDirectCard = ViewBindings.findChildViewById(rootView, id);
      if (fccServiceDirectCard == null) {
        break missingId;
      }
      FccServiceDirectCardBinding binding_fccServiceDirectCard = FccServiceDirectCardBinding.bind(fccServiceDirectCard);

      id = R.id.fcc_service_direct_card_bottom_space;
      Space fccServiceDirectCardBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (fccServiceDirectCardBottomSpace == null) {
        break missingId;
      }

      id = R.id.filteredLayout;
      View filteredLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteredLayout == null) {
        break missingId;
      }
      FragmentNewProjectFilteredResultsBinding binding_filteredLayout = FragmentNewProjectFilteredResultsBinding.bind(filteredLayout);

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // with the missing-view message.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.matchedResultsRecyclerView;
      RecyclerView matchedResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchedResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestQuotesFromAllButton;
      AngiSpinnerButtonPrimary requestQuotesFromAllButton = ViewBindings.findChildViewById(rootView, id);
      if (requestQuotesFromAllButton == null) {
        break missingId;
      }

      id = R.id.results_group;
      Group resultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultsGroup == null) {
        break missingId;
      }

      id = R.id.results_list_layout;
      ConstraintLayout resultsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsListLayout == null) {
        break missingId;
      }

      id = R.id.service_direct_card;
      View serviceDirectCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceDirectCard == null) {
        break missingId;
      }
      ServiceDirectCardBinding binding_serviceDirectCard = ServiceDirectCardBinding.bind(serviceDirectCard);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarAddressTextView;
      TextView toolbarAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddressTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_layout;
      ConstraintLayout toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHeaderTextView;
      TextView toolbarHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTextView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.zeroAcceptsLayout;
      View zeroAcceptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroAcceptsLayout == null) {
        break missingId;
      }
      FragmentNewProjectNoMatchResultsBinding binding_zeroAcceptsLayout = FragmentNewProjectNoMatchResultsBinding.bind(zeroAcceptsLayout);

      // Argument order mirrors the constructor's parameter list one for one; nested bindings are
      // passed in place of the raw included views.
      return new ActivityCombinedMatchResultsBinding((ConstraintLayout) rootView, bottomButtonGroup,
          bottomButtonLayout, bottomButtonShadow, bottomContainer, binding_bronzeLayout,
          binding_certificationCardView, certificationExplanationRedesignedText, closeAction,
          combinedResultsHeader, combinedResultsSubheader, disclaimerText, doneButton,
          binding_fccBottomLayout, binding_fccServiceDirectCard, fccServiceDirectCardBottomSpace,
          binding_filteredLayout, mainView, matchedResultsRecyclerView, requestQuotesFromAllButton,
          resultsGroup, resultsListLayout, binding_serviceDirectCard, swipeRefreshLayout,
          toolbarAddressTextView, toolbarCustomLayout, toolbarHeaderTextView, topAppBar, upArrow,
          binding_zeroAcceptsLayout);
    }
    // Example: if every view up to disclaimer_text is found but doneButton is not, id holds
    // R.id.doneButton, the message ends with a name of the form "<package>:id/doneButton", and
    // later ids such as fcc_bottom_layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's resource name, and no
    // partly filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
