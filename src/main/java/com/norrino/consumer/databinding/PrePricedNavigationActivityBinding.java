/*
 * Gives typed access to the views of the pre_priced_navigation_activity layout, whose
 * ConstraintLayout root contains an AppBarLayout, a FragmentContainerView, a nested
 * ConstraintLayout, three TextViews and two ImageViews. inflate builds the tree and passes its
 * root to bind. bind resolves eight children by ID, stops at the first one missing and throws a
 * NullPointerException naming it; otherwise it hands every view to the private constructor. All
 * fields are final, so a binding never changes after it is built.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class PrePricedNavigationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  /**
   * Refers to the same object as rootView: bind takes it from the root by cast rather than by
   * lookup, so it needs no ID check.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final TextView toolbarAddressTextView;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeaderTextView;

  @NonNull
  public final TextView toolbarLargeTitle;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final ImageView upArrow;

  private PrePricedNavigationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull ConstraintLayout mainView,
      @NonNull FragmentContainerView navHostFragmentContainer,
      @NonNull TextView toolbarAddressTextView,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull TextView toolbarLargeTitle, @NonNull AppBarLayout topAppBar,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.mainView = mainView;
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.toolbarAddressTextView = toolbarAddressTextView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.toolbarLargeTitle = toolbarLargeTitle;
    this.topAppBar = topAppBar;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePricedNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePricedNavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build the root's layout params,
    // and the add is left to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_priced_navigation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePricedNavigationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the alphabetical order of the field names, and id always holds the ID being
    // checked. If toolbar_custom_layout is absent, the block is left with id set to
    // R.id.toolbar_custom_layout, the three lookups after it never run, and the message names that
    // ID.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after
      // close_action has been found but before the other lookups.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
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

      id = R.id.toolbar_large_title;
      TextView toolbarLargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLargeTitle == null) {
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

      return new PrePricedNavigationActivityBinding((ConstraintLayout) rootView, closeAction,
          mainView, navHostFragmentContainer, toolbarAddressTextView, toolbarCustomLayout,
          toolbarHeaderTextView, toolbarLargeTitle, topAppBar, upArrow);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception leaves the method before any binding exists, so callers get a complete binding or
    // none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
