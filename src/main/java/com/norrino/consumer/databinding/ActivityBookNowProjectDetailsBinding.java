/*
 * Builds typed access to the activity_book_now_project_details layout: many fragment containers,
 * app bar and toolbar pieces, a scroll view, a swipe-refresh layout and two included sub-layouts.
 * inflate creates the view tree and hands it to bind. bind fetches each required view in a fixed
 * order and stops at the first one that is absent. Included layouts are wrapped in their own
 * binding classes, whose bind methods check those layouts' children. Only the private constructor
 * creates instances, and bind is its only caller, so every field of an instance refers to a found
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public final class ActivityBookNowProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included actions layout, not the bare include root, so the views
   * inside that include are reached through its fields.
   */
  @NonNull
  public final ActivityProjectDetailsActionsBinding actionsLayout;

  @NonNull
  public final FragmentContainerView addendumFragmentContainer;

  @NonNull
  public final FragmentContainerView angiBenefitsContainer;

  @NonNull
  public final FragmentContainerView angiTeamFragmentContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout bookingDetailsLayout;

  /**
   * Binding for the included booking-error layout, built the same way as actionsLayout.
   */
  @NonNull
  public final IncludeProjectDetailsBookingErrorBinding bookingErrorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FragmentContainerView combineResultsNoProsContainer;

  @NonNull
  public final FragmentContainerView footerFragmentContainer;

  @NonNull
  public final FragmentContainerView headerFragmentContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View helpCenterFadeBackground;

  @NonNull
  public final FragmentContainerView manageUpcomingBookingsFragmentContainer;

  @NonNull
  public final FragmentContainerView marketPlaceProDisplayFragmentContainer;

  @NonNull
  public final FragmentContainerView paymentInfoFragmentContainer;

  @NonNull
  public final FragmentContainerView proInitiatedRescheduleFragment;

  @NonNull
  public final FragmentContainerView projectDetailsFragmentContainer;

  @NonNull
  public final NestedScrollView projectRedesignScroll;

  @NonNull
  public final FragmentContainerView prosDisplayFragmentContainer;

  @NonNull
  public final FragmentContainerView recommendedForYouFragmentContainer;

  @NonNull
  public final FragmentContainerView rescheduleFragment;

  /**
   * Refers to the same object as rootView; rootView is private and read through getRoot, while
   * this field is public.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView routineFragmentContainer;

  @NonNull
  public final Toolbar serviceActionToolbar;

  @NonNull
  public final FragmentContainerView statusTrackerFragmentContainer;

  @NonNull
  public final AngiSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FragmentContainerView unassignProFragment;

  /**
   * Private, so callers can only get an instance through bind or inflate, after every lookup has
   * succeeded.
   */
  private ActivityBookNowProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityProjectDetailsActionsBinding actionsLayout,
      @NonNull FragmentContainerView addendumFragmentContainer,
      @NonNull FragmentContainerView angiBenefitsContainer,
      @NonNull FragmentContainerView angiTeamFragmentContainer, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout bookingDetailsLayout,
      @NonNull IncludeProjectDetailsBookingErrorBinding bookingErrorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FragmentContainerView combineResultsNoProsContainer,
      @NonNull FragmentContainerView footerFragmentContainer,
      @NonNull FragmentContainerView headerFragmentContainer,
      @NonNull View helpCenterFadeBackground,
      @NonNull FragmentContainerView manageUpcomingBookingsFragmentContainer,
      @NonNull FragmentContainerView marketPlaceProDisplayFragmentContainer,
      @NonNull FragmentContainerView paymentInfoFragmentContainer,
      @NonNull FragmentContainerView proInitiatedRescheduleFragment,
      @NonNull FragmentContainerView projectDetailsFragmentContainer,
      @NonNull NestedScrollView projectRedesignScroll,
      @NonNull FragmentContainerView prosDisplayFragmentContainer,
      @NonNull FragmentContainerView recommendedForYouFragmentContainer,
      @NonNull FragmentContainerView rescheduleFragment, @NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView routineFragmentContainer, @NonNull Toolbar serviceActionToolbar,
      @NonNull FragmentContainerView statusTrackerFragmentContainer,
      @NonNull AngiSwipeRefreshLayout swipeRefresh,
      @NonNull FragmentContainerView unassignProFragment) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.addendumFragmentContainer = addendumFragmentContainer;
    this.angiBenefitsContainer = angiBenefitsContainer;
    this.angiTeamFragmentContainer = angiTeamFragmentContainer;
    this.appBar = appBar;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.bookingErrorLayout = bookingErrorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.combineResultsNoProsContainer = combineResultsNoProsContainer;
    this.footerFragmentContainer = footerFragmentContainer;
    this.headerFragmentContainer = headerFragmentContainer;
    this.helpCenterFadeBackground = helpCenterFadeBackground;
    this.manageUpcomingBookingsFragmentContainer = manageUpcomingBookingsFragmentContainer;
    this.marketPlaceProDisplayFragmentContainer = marketPlaceProDisplayFragmentContainer;
    this.paymentInfoFragmentContainer = paymentInfoFragmentContainer;
    this.proInitiatedRescheduleFragment = proInitiatedRescheduleFragment;
    this.projectDetailsFragmentContainer = projectDetailsFragmentContainer;
    this.projectRedesignScroll = projectRedesignScroll;
    this.prosDisplayFragmentContainer = prosDisplayFragmentContainer;
    this.recommendedForYouFragmentContainer = recommendedForYouFragmentContainer;
    this.rescheduleFragment = rescheduleFragment;
    this.rootLayout = rootLayout;
    this.routineFragmentContainer = routineFragmentContainer;
    this.serviceActionToolbar = serviceActionToolbar;
    this.statusTrackerFragmentContainer = statusTrackerFragmentContainer;
    this.swipeRefresh = swipeRefresh;
    this.unassignProFragment = unassignProFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookNowProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookNowProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching, when requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_book_now_project_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after inflation if the layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static ActivityBookNowProjectDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in alphabetical order of field name, and the first failure wins. For example,
      // if both footer_fragment_container and header_fragment_container are absent, footer is
      // checked first, so the message names footer_fragment_container.
      id = R.id.actions_layout;
      // findChildViewById looks only below the root, never at the root itself; an include's root
      // is fetched as plain View because its exact type is handled by the nested binding.
      View actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws its own missing-view error,
      // which then names an inner id rather than actions_layout.
      ActivityProjectDetailsActionsBinding binding_actionsLayout = ActivityProjectDetailsActionsBinding.bind(actionsLayout);

      id = R.id.addendum_fragment_container;
      // The generic return type is taken from this variable; a view with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      FragmentContainerView addendumFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addendumFragmentContainer == null) {
        break missingId;
      }

      id = R.id.angi_benefits_container;
      FragmentContainerView angiBenefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.angi_team_fragment_container;
      FragmentContainerView angiTeamFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiTeamFragmentContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // AppBarLayout is required by type; an absent app_bar stops every later check, including the
      // collapsing toolbar.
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
      // Fetched as View because IncludeProjectDetailsBookingErrorBinding.bind takes the include
      // root and does its own type handling.
      View bookingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorLayout == null) {
        break missingId;
      }
      // A missing child inside this include is reported by the nested bind, not by this method.
      IncludeProjectDetailsBookingErrorBinding binding_bookingErrorLayout = IncludeProjectDetailsBookingErrorBinding.bind(bookingErrorLayout);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.combine_results_no_pros_container;
      FragmentContainerView combineResultsNoProsContainer = ViewBindings.findChildViewById(rootView, id);
      if (combineResultsNoProsContainer == null) {
        break missingId;
      }

      id = R.id.footer_fragment_container;
      FragmentContainerView footerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_fragment_container;
      FragmentContainerView headerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.help_center_fade_background;
      // Any view class matches this lookup, so only a missing id can fail here.
      View helpCenterFadeBackground = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFadeBackground == null) {
        break missingId;
      }

      id = R.id.manage_upcoming_bookings_fragment_container;
      FragmentContainerView manageUpcomingBookingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageUpcomingBookingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.market_place_pro_display_fragment_container;
      FragmentContainerView marketPlaceProDisplayFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPlaceProDisplayFragmentContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_fragment_container;
      FragmentContainerView paymentInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.proInitiatedRescheduleFragment;
      FragmentContainerView proInitiatedRescheduleFragment = ViewBindings.findChildViewById(rootView, id);
      if (proInitiatedRescheduleFragment == null) {
        break missingId;
      }

      id = R.id.project_details_fragment_container;
      FragmentContainerView projectDetailsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.project_redesign_scroll;
      NestedScrollView projectRedesignScroll = ViewBindings.findChildViewById(rootView, id);
      if (projectRedesignScroll == null) {
        break missingId;
      }

      id = R.id.pros_display_fragment_container;
      FragmentContainerView prosDisplayFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prosDisplayFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recommended_for_you_fragment_container;
      FragmentContainerView recommendedForYouFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedForYouFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rescheduleFragment;
      FragmentContainerView rescheduleFragment = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFragment == null) {
        break missingId;
      }

      // The root itself is used, with no lookup and no id update. A non-ConstraintLayout root
      // fails here with ClassCastException, and the lookups after this point never run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.routine_fragment_container;
      FragmentContainerView routineFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (routineFragmentContainer == null) {
        break missingId;
      }

      id = R.id.service_action_toolbar;
      Toolbar serviceActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceActionToolbar == null) {
        break missingId;
      }

      id = R.id.status_tracker_fragment_container;
      FragmentContainerView statusTrackerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusTrackerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      AngiSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.unassignProFragment;
      // This is the last of 26 child lookups; reaching the constructor means all 26 were found and
      // the root cast succeeded.
      FragmentContainerView unassignProFragment = ViewBindings.findChildViewById(rootView, id);
      if (unassignProFragment == null) {
        break missingId;
      }

      // The root object fills both rootView and rootLayout, and the two included layouts are
      // passed as their binding objects rather than raw views.
      return new ActivityBookNowProjectDetailsBinding((ConstraintLayout) rootView,
          binding_actionsLayout, addendumFragmentContainer, angiBenefitsContainer,
          angiTeamFragmentContainer, appBar, bookingDetailsLayout, binding_bookingErrorLayout,
          collapsingToolbar, combineResultsNoProsContainer, footerFragmentContainer,
          headerFragmentContainer, helpCenterFadeBackground, manageUpcomingBookingsFragmentContainer,
          marketPlaceProDisplayFragmentContainer, paymentInfoFragmentContainer,
          proInitiatedRescheduleFragment, projectDetailsFragmentContainer, projectRedesignScroll,
          prosDisplayFragmentContainer, recommendedForYouFragmentContainer, rescheduleFragment,
          rootLayout, routineFragmentContainer, serviceActionToolbar,
          statusTrackerFragmentContainer, swipeRefresh, unassignProFragment);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException, so code that wants to handle a mismatched
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
