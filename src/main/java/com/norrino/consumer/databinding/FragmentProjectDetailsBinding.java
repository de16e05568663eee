/*
 * Wraps the inflated project-details screen layout in a typed holder whose public final fields
 * point at its app bar, toolbars, scroll area, component list, two fragment containers and three
 * nested sub-bindings. Callers either use an inflate overload, and both overloads end in bind, or
 * they pass an already-inflated root straight to bind. bind looks up thirteen required children by
 * resource id in a fixed order and stops at the first one that is missing, throwing with that id's
 * resource name. As a result, a returned instance always has every field set. The root view is
 * also exposed as rootLayout, so both names refer to the same ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

/**
 * Holds only the view references captured when bind ran, so each instance stays tied to the one
 * view tree it was built from.
 */
public final class FragmentProjectDetailsBinding implements ViewBinding {
  /**
   * This is the same object as the public rootLayout field, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a plain view, so the views inside the included actions
   * layout are reached through it.
   */
  @NonNull
  public final MarketPlaceProjectDetailsActionsBinding actionsLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout bookingDetailsLayout;

  /**
   * This is another nested binding, built from the view found under booking_error_layout.
   */
  @NonNull
  public final IncludeProjectDetailsBookingErrorBinding bookingErrorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View helpCenterFadeBackground;

  @NonNull
  public final RecyclerView projectDetailsComponentList;

  /**
   * The header's nested binding is built in bind as soon as its view is found.
   */
  @NonNull
  public final MarketPlaceProjectDetailsHeaderBinding projectDetailsHeader;

  @NonNull
  public final ShimmerLayout projectDetailsHeaderShimmerLayout;

  @NonNull
  public final NestedScrollView projectRedesignScroll;

  @NonNull
  public final FragmentContainerView ratingTippingContainer;

  @NonNull
  public final FragmentContainerView rescheduleFragment;

  /**
   * bind does not look this up by id; it fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar serviceActionToolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view argument for null.
   */
  private FragmentProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketPlaceProjectDetailsActionsBinding actionsLayout,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout bookingDetailsLayout,
      @NonNull IncludeProjectDetailsBookingErrorBinding bookingErrorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View helpCenterFadeBackground,
      @NonNull RecyclerView projectDetailsComponentList,
      @NonNull MarketPlaceProjectDetailsHeaderBinding projectDetailsHeader,
      @NonNull ShimmerLayout projectDetailsHeaderShimmerLayout,
      @NonNull NestedScrollView projectRedesignScroll,
      @NonNull FragmentContainerView ratingTippingContainer,
      @NonNull FragmentContainerView rescheduleFragment,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar serviceActionToolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBar = appBar;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.bookingErrorLayout = bookingErrorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.helpCenterFadeBackground = helpCenterFadeBackground;
    this.projectDetailsComponentList = projectDetailsComponentList;
    this.projectDetailsHeader = projectDetailsHeader;
    this.projectDetailsHeaderShimmerLayout = projectDetailsHeaderShimmerLayout;
    this.projectRedesignScroll = projectRedesignScroll;
    this.ratingTippingContainer = ratingTippingContainer;
    this.rescheduleFragment = rescheduleFragment;
    this.rootLayout = rootLayout;
    this.serviceActionToolbar = serviceActionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are resolved against it, but always passes
    // false for attaching and then attaches manually below. This keeps one bind path for both
    // cases.
    View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first required view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end. Reaching the
    // return inside means all thirteen lookups succeeded. The order of lookups only decides which
    // id is reported when more than one view is missing.
    missingId: {
      id = R.id.actions_layout;
      View actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }
      // The sub-binding is created right after its view is found and before the later lookups run;
      // if a later view is missing, the method still throws and this binding is dropped.
      MarketPlaceProjectDetailsActionsBinding binding_actionsLayout = MarketPlaceProjectDetailsActionsBinding.bind(actionsLayout);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.booking_details_layout;
      CoordinatorLayout bookingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.booking_error_layout;
      View bookingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorLayout == null) {
        break missingId;
      }
      IncludeProjectDetailsBookingErrorBinding binding_bookingErrorLayout = IncludeProjectDetailsBookingErrorBinding.bind(bookingErrorLayout);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.help_center_fade_background;
      View helpCenterFadeBackground = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFadeBackground == null) {
        break missingId;
      }

      id = R.id.project_details_component_list;
      RecyclerView projectDetailsComponentList = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsComponentList == null) {
        break missingId;
      }

      id = R.id.project_details_header;
      View projectDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHeader == null) {
        break missingId;
      }
      MarketPlaceProjectDetailsHeaderBinding binding_projectDetailsHeader = MarketPlaceProjectDetailsHeaderBinding.bind(projectDetailsHeader);

      id = R.id.project_details_header_shimmer_layout;
      ShimmerLayout projectDetailsHeaderShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsHeaderShimmerLayout == null) {
        break missingId;
      }

      id = R.id.project_redesign_scroll;
      NestedScrollView projectRedesignScroll = ViewBindings.findChildViewById(rootView, id);
      if (projectRedesignScroll == null) {
        break missingId;
      }

      id = R.id.rating_tipping_container;
      FragmentContainerView ratingTippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingTippingContainer == null) {
        break missingId;
      }

      id = R.id.rescheduleFragment;
      FragmentContainerView rescheduleFragment = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFragment == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before
      // service_action_toolbar is even looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.service_action_toolbar;
      Toolbar serviceActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceActionToolbar == null) {
        break missingId;
      }

      return new FragmentProjectDetailsBinding((ConstraintLayout) rootView, binding_actionsLayout,
          appBar, bookingDetailsLayout, binding_bookingErrorLayout, collapsingToolbar,
          helpCenterFadeBackground, projectDetailsComponentList, binding_projectDetailsHeader,
          projectDetailsHeaderShimmerLayout, projectRedesignScroll, ratingTippingContainer,
          rescheduleFragment, rootLayout, serviceActionToolbar);
    }
    // For example, if app_bar is absent, id still holds R.id.app_bar here, and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
