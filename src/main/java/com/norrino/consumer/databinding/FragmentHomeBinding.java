/*
 * Wraps the home screen layout, a FrameLayout root holding an app bar with a collapsing toolbar, a
 * swipe-to-refresh list, a loading shadow, a view stub and two search-bar sections, so callers
 * reach each view through a typed final field instead of repeated ID lookups. Both inflate
 * overloads end in bind, which finds each required child by ID and hands them to the private
 * constructor. Callers can also use bind directly on a view inflated elsewhere. The two search
 * sections arrive as their own binding objects, created while the outer lookup runs.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ViewStub handyRatingSuccessViewStub;

  @NonNull
  public final View homeRedesignLoadingShadow;

  @NonNull
  public final RecyclerView homeRedesignRecyclerView;

  @NonNull
  public final SwipeRefreshLayout homeRedesignSwipeRefresh;

  /**
   * A nested binding, not a plain view, so the header's inner views are reached through this
   * object.
   */
  @NonNull
  public final HomeSectionSearchHeaderBinding mySearchBarHeader;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HomeSectionSearchNoShadowBinding searchBar3;

  @NonNull
  public final View searchBarCollapsedPlaceholder;

  @NonNull
  public final View searchBarDivider;

  @NonNull
  public final Toolbar searchBarToolbar;

  @NonNull
  public final com.norrino.consumer.submitpath.toolbar.view.Toolbar toolbar;

  private FragmentHomeBinding(@NonNull FrameLayout rootView_, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ViewStub handyRatingSuccessViewStub, @NonNull View homeRedesignLoadingShadow,
      @NonNull RecyclerView homeRedesignRecyclerView,
      @NonNull SwipeRefreshLayout homeRedesignSwipeRefresh,
      @NonNull HomeSectionSearchHeaderBinding mySearchBarHeader, @NonNull FrameLayout rootView,
      @NonNull HomeSectionSearchNoShadowBinding searchBar3,
      @NonNull View searchBarCollapsedPlaceholder, @NonNull View searchBarDivider,
      @NonNull Toolbar searchBarToolbar,
      @NonNull com.norrino.consumer.submitpath.toolbar.view.Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.handyRatingSuccessViewStub = handyRatingSuccessViewStub;
    this.homeRedesignLoadingShadow = homeRedesignLoadingShadow;
    this.homeRedesignRecyclerView = homeRedesignRecyclerView;
    this.homeRedesignSwipeRefresh = homeRedesignSwipeRefresh;
    this.mySearchBarHeader = mySearchBarHeader;
    this.rootView = rootView;
    this.searchBar3 = searchBar3;
    this.searchBarCollapsedPlaceholder = searchBarCollapsedPlaceholder;
    this.searchBarDivider = searchBarDivider;
    this.searchBarToolbar = searchBarToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout itself rather than the parent.
    // Here the parent only supplies layout params, and the addView below does the attaching when
    // it is requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in a fixed order and stop at the first absent view, and id always holds the
    // ID currently being checked. For example, if homeRedesignRecyclerView is absent, the four
    // earlier lookups succeed, the break skips everything after it, and the exception names
    // homeRedesignRecyclerView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.handyRatingSuccessViewStub;
      ViewStub handyRatingSuccessViewStub = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingSuccessViewStub == null) {
        break missingId;
      }

      id = R.id.homeRedesignLoadingShadow;
      View homeRedesignLoadingShadow = ViewBindings.findChildViewById(rootView, id);
      if (homeRedesignLoadingShadow == null) {
        break missingId;
      }

      id = R.id.homeRedesignRecyclerView;
      RecyclerView homeRedesignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRedesignRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeRedesignSwipeRefresh;
      SwipeRefreshLayout homeRedesignSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRedesignSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mySearchBarHeader;
      View mySearchBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (mySearchBarHeader == null) {
        break missingId;
      }
      // The nested bind runs before searchBar3 is looked up, so any failure inside the header's
      // own binding surfaces before the later checks run.
      HomeSectionSearchHeaderBinding binding_mySearchBarHeader = HomeSectionSearchHeaderBinding.bind(mySearchBarHeader);

      // This cast requires the layout root to be a FrameLayout. Any other root type would throw
      // ClassCastException here, before the remaining lookups.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.searchBar3;
      View searchBar3 = ViewBindings.findChildViewById(rootView, id);
      if (searchBar3 == null) {
        break missingId;
      }
      HomeSectionSearchNoShadowBinding binding_searchBar3 = HomeSectionSearchNoShadowBinding.bind(searchBar3);

      id = R.id.searchBarCollapsedPlaceholder;
      View searchBarCollapsedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCollapsedPlaceholder == null) {
        break missingId;
      }

      id = R.id.searchBarDivider;
      View searchBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchBarDivider == null) {
        break missingId;
      }

      id = R.id.searchBarToolbar;
      Toolbar searchBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchBarToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.norrino.consumer.submitpath.toolbar.view.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, appBarLayout,
          collapsingToolbarLayout, handyRatingSuccessViewStub, homeRedesignLoadingShadow,
          homeRedesignRecyclerView, homeRedesignSwipeRefresh, binding_mySearchBarHeader, root,
          binding_searchBar3, searchBarCollapsedPlaceholder, searchBarDivider, searchBarToolbar,
          toolbar);
    }
    // Only reached through a break, so id is the ID of the missing view. getResourceName turns the
    // integer into its package:type/entry name, so the message ends in something like id/toolbar
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
