/*
 * Gives typed access to the views of the activity_combined_match_project_details layout, so
 * callers do not look them up by id. Both inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind finds each required child by id, wraps each included
 * sub-layout in its own binding object, and passes everything to the private constructor. Each
 * reference is set once in that constructor and exposed as a final field, and getRoot returns the
 * top of the tree for the caller to display. If any required view is absent, binding stops at once
 * with an exception that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.affirm.AffirmPrequalCard;
import com.norrino.consumer.affirm.AffirmPrequalConfirmationCard;
import com.norrino.consumer.common.carousel.CarouselView;

public final class ActivityCombinedMatchProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AffirmPrequalConfirmationCard affirmPrequalCard;

  @NonNull
  public final AffirmPrequalCard affirmPrequalEmpty;

  /**
   * Holds the binding object of an included layout instead of its raw view, so the views inside it
   * are reached through that binding's own fields.
   */
  @NonNull
  public final FragmentNewProjectBronzeResultsBinding bronzeLayout;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView combinedResultsHeader;

  @NonNull
  public final FragmentNewProjectFilteredResultsBinding filteredLayout;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root instead of
   * searching for it, so both fields point to one view.
   */
  @NonNull
  public final ConstraintLayout mainView;

  /**
   * A ConstraintLayout Group has no visual content of its own; changing its visibility applies to
   * every view it references, so one call shows or hides them together.
   */
  @NonNull
  public final Group projectProfileGroup;

  @NonNull
  public final RecyclerView prosRecyclerView;

  @NonNull
  public final ConstraintLayout resultsListLayout;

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
   * Private, so instances come only from bind, which has already found every argument; nothing is
   * checked again here.
   */
  private ActivityCombinedMatchProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AffirmPrequalConfirmationCard affirmPrequalCard,
      @NonNull AffirmPrequalCard affirmPrequalEmpty,
      @NonNull FragmentNewProjectBronzeResultsBinding bronzeLayout,
      @NonNull CarouselView carousel, @NonNull ImageView closeAction,
      @NonNull TextView combinedResultsHeader,
      @NonNull FragmentNewProjectFilteredResultsBinding filteredLayout,
      @NonNull ConstraintLayout mainView, @NonNull Group projectProfileGroup,
      @NonNull RecyclerView prosRecyclerView, @NonNull ConstraintLayout resultsListLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarAddressTextView,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull AppBarLayout topAppBar, @NonNull ImageView upArrow,
      @NonNull FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout) {
    this.rootView = rootView;
    this.affirmPrequalCard = affirmPrequalCard;
    this.affirmPrequalEmpty = affirmPrequalEmpty;
    this.bronzeLayout = bronzeLayout;
    this.carousel = carousel;
    this.closeAction = closeAction;
    this.combinedResultsHeader = combinedResultsHeader;
    this.filteredLayout = filteredLayout;
    this.mainView = mainView;
    this.projectProfileGroup = projectProfileGroup;
    this.prosRecyclerView = prosRecyclerView;
    this.resultsListLayout = resultsListLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
    this.zeroAcceptsLayout = zeroAcceptsLayout;
  }

  /**
   * Returns the root from which every other field was found, the same object as mainView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombinedMatchProjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // from any parent, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinedMatchProjectDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root still gets layout params
    // from parent but is added by addView below; with true the inflater would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_combined_match_project_details, parent, false);
    // attachToParent may only be true when parent is non-null, because parent is used here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it must be a ConstraintLayout, and every required id
   * must appear among its descendants. Lookups run in field order and stop at the first one that
   * fails, so only that id is reported.
   */
  @NonNull
  public static ActivityCombinedMatchProjectDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be reported by name.
    int id;
    // Every break leaves this labeled block with id still holding the lookup that failed, and the
    // return inside runs only when all views were found, so the code after the block runs only on
    // a miss.
    missingId: {
      id = R.id.affirm_prequal_card;
      AffirmPrequalConfirmationCard affirmPrequalCard = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalCard == null) {
        break missingId;
      }

      id = R.id.affirm_prequal_empty;
      AffirmPrequalCard affirmPrequalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalEmpty == null) {
        break missingId;
      }

      // For an included layout, the lookup yields its root as a plain View, which is then handed
      // to the nested binding's bind.
      id = R.id.bronzeLayout;
      View bronzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bronzeLayout == null) {
        break missingId;
      }
      FragmentNewProjectBronzeResultsBinding binding_bronzeLayout = FragmentNewProjectBronzeResultsBinding.bind(bronzeLayout);

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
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

      id = R.id.filteredLayout;
      View filteredLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteredLayout == null) {
        break missingId;
      }
      FragmentNewProjectFilteredResultsBinding binding_filteredLayout = FragmentNewProjectFilteredResultsBinding.bind(filteredLayout);

      // Cast instead of looked up because the root is this view itself; a root of another class
      // fails here with a ClassCastException, not the missing-view exception.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.project_profile_group;
      Group projectProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectProfileGroup == null) {
        break missingId;
      }

      id = R.id.pros_recycler_view;
      RecyclerView prosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prosRecyclerView == null) {
        break missingId;
      }

      id = R.id.results_list_layout;
      ConstraintLayout resultsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsListLayout == null) {
        break missingId;
      }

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

      return new ActivityCombinedMatchProjectDetailsBinding((ConstraintLayout) rootView,
          affirmPrequalCard, affirmPrequalEmpty, binding_bronzeLayout, carousel, closeAction,
          combinedResultsHeader, binding_filteredLayout, mainView, projectProfileGroup,
          prosRecyclerView, resultsListLayout, swipeRefreshLayout, toolbarAddressTextView,
          toolbarCustomLayout, toolbarHeaderTextView, topAppBar, upArrow, binding_zeroAcceptsLayout);
    }
    // Example: if affirm_prequal_card is found but affirm_prequal_empty is not, id still holds
    // R.id.affirm_prequal_empty, so getResourceName returns a name of the form
    // "<package>:id/affirm_prequal_empty", and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout that lacks a required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
