/*
 * Wraps the matched-results layout in one object whose final fields hold its views, so callers
 * reach each view without their own lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root they already hold. bind looks up every required view by id under the root and wraps three
 * included sub-layouts in their own binding classes. It builds the object only after all lookups
 * succeed, so a returned binding has every field set; any missing view ends in an exception
 * instead.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

/**
 * Holds view references only, and every field is fixed once bind returns.
 */
public final class ActivityMatchedResultsBinding implements ViewBinding {
  /**
   * getRoot returns this view; matchedResultsRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AffirmPrequalConfirmationCard affirmPrequalCard;

  @NonNull
  public final AffirmPrequalCard affirmPrequalEmpty;

  @NonNull
  public final Group bottomButtonGroup;

  @NonNull
  public final FrameLayout bottomButtonLayout;

  @NonNull
  public final View bottomButtonShadow;

  /**
   * A binding for an included sub-layout rather than a view; its own fields reach the views inside
   * that sub-layout, whose root is the view found under R.id.bronzeLayout.
   */
  @NonNull
  public final FragmentNewProjectBronzeResultsBinding bronzeLayout;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final FragmentNewProjectFilteredResultsBinding filteredLayout;

  @NonNull
  public final RecyclerView matchedResultsRecyclerView;

  /**
   * Same object as rootView, cast from the root rather than found among its children, so it needs
   * no lookup and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout matchedResultsRoot;

  @NonNull
  public final SpinnerButtonPrimary requestQuotesFromAllButton;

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
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null.
   */
  private ActivityMatchedResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AffirmPrequalConfirmationCard affirmPrequalCard,
      @NonNull AffirmPrequalCard affirmPrequalEmpty, @NonNull Group bottomButtonGroup,
      @NonNull FrameLayout bottomButtonLayout, @NonNull View bottomButtonShadow,
      @NonNull FragmentNewProjectBronzeResultsBinding bronzeLayout,
      @NonNull ImageView closeAction,
      @NonNull FragmentNewProjectFilteredResultsBinding filteredLayout,
      @NonNull RecyclerView matchedResultsRecyclerView,
      @NonNull ConstraintLayout matchedResultsRoot,
      @NonNull SpinnerButtonPrimary requestQuotesFromAllButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarAddressTextView,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull AppBarLayout topAppBar, @NonNull ImageView upArrow,
      @NonNull FragmentNewProjectNoMatchResultsBinding zeroAcceptsLayout) {
    this.rootView = rootView;
    this.affirmPrequalCard = affirmPrequalCard;
    this.affirmPrequalEmpty = affirmPrequalEmpty;
    this.bottomButtonGroup = bottomButtonGroup;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomButtonShadow = bottomButtonShadow;
    this.bronzeLayout = bronzeLayout;
    this.closeAction = closeAction;
    this.filteredLayout = filteredLayout;
    this.matchedResultsRecyclerView = matchedResultsRecyclerView;
    this.matchedResultsRoot = matchedResultsRoot;
    this.requestQuotesFromAllButton = requestQuotesFromAllButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
    this.zeroAcceptsLayout = zeroAcceptsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; use
   * the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityMatchedResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root afterwards, so bind receives the layout's own root
   * rather than the parent, while passing parent to inflate still lets the root's layout params be
   * built for it. When attachToParent is true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityMatchedResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matched_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order, from affirm_prequal_card to zeroAcceptsLayout, and
   * stops at the first one it cannot find. For example, if only up_arrow were absent, every
   * earlier lookup succeeds, id is left as R.id.up_arrow, and the exception names that resource.
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMatchedResultsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.affirm_prequal_card;
      // Each lookup searches the views below rootView; the root itself is covered by a cast
      // further down.
      AffirmPrequalConfirmationCard affirmPrequalCard = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalCard == null) {
        break missingId;
      }

      id = R.id.affirm_prequal_empty;
      AffirmPrequalCard affirmPrequalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (affirmPrequalEmpty == null) {
        break missingId;
      }

      id = R.id.bottomButtonGroup;
      Group bottomButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      FrameLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottomButtonShadow;
      View bottomButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonShadow == null) {
        break missingId;
      }

      id = R.id.bronzeLayout;
      View bronzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bronzeLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding class at once, so the views inside it are
      // reached through binding_bronzeLayout and not through this class.
      FragmentNewProjectBronzeResultsBinding binding_bronzeLayout = FragmentNewProjectBronzeResultsBinding.bind(bronzeLayout);

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.filteredLayout;
      View filteredLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteredLayout == null) {
        break missingId;
      }
      FragmentNewProjectFilteredResultsBinding binding_filteredLayout = FragmentNewProjectFilteredResultsBinding.bind(filteredLayout);

      id = R.id.matchedResultsRecyclerView;
      RecyclerView matchedResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchedResultsRecyclerView == null) {
        break missingId;
      }

      // No id check here: the root itself serves as this field, so this step cannot leave the
      // block.
      ConstraintLayout matchedResultsRoot = (ConstraintLayout) rootView;

      id = R.id.requestQuotesFromAllButton;
      SpinnerButtonPrimary requestQuotesFromAllButton = ViewBindings.findChildViewById(rootView, id);
      if (requestQuotesFromAllButton == null) {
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

      // Reached only when all lookups succeed; the root is passed twice, once as rootView and once
      // as matchedResultsRoot.
      return new ActivityMatchedResultsBinding((ConstraintLayout) rootView, affirmPrequalCard,
          affirmPrequalEmpty, bottomButtonGroup, bottomButtonLayout, bottomButtonShadow,
          binding_bronzeLayout, closeAction, binding_filteredLayout, matchedResultsRecyclerView,
          matchedResultsRoot, requestQuotesFromAllButton, swipeRefreshLayout,
          toolbarAddressTextView, toolbarCustomLayout, toolbarHeaderTextView, topAppBar, upArrow,
          binding_zeroAcceptsLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
