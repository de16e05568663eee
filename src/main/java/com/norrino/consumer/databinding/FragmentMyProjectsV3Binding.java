/*
 * Holds typed references to the views of the fragment_my_projects_v3 layout, so callers need no
 * separate id lookups. Both inflate overloads end in bind, and callers with an existing view tree
 * can call bind directly. bind finds each child by id under the root and wraps the four included
 * sub-layouts in their own binding classes. It then either returns an instance with every
 * reference set, or throws naming the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.affirm.AffirmPrequalCard;
import com.norrino.consumer.affirm.AffirmPrequalConfirmationCard;

public final class FragmentMyProjectsV3Binding implements ViewBinding {
  /**
   * The layout's top view, private and exposed only through getRoot; bind sets it by casting the
   * view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AffirmPrequalConfirmationCard affirmPrequalCard;

  @NonNull
  public final AffirmPrequalCard affirmPrequalEmpty;

  /**
   * This field and the other three include fields hold nested binding objects built from the
   * included view, not plain views, so their children are reached through these objects.
   */
  @NonNull
  public final IncludeMyprojectsAuthEmptyBinding authEmptyLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final IncludeMyprojectsCommAuthBinding commAuthLayout;

  @NonNull
  public final ShimmerLayout myProjectsShimmerLayout;

  @NonNull
  public final IncludePageLoadErrorBinding networkErrorLayout;

  @NonNull
  public final IncludeMyprojectsNoAuthBinding noAuthLayout;

  @NonNull
  public final RecyclerView projectsListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button startAProjectFloatingButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this call; the constructor only stores them.
   */
  private FragmentMyProjectsV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AffirmPrequalConfirmationCard affirmPrequalCard,
      @NonNull AffirmPrequalCard affirmPrequalEmpty,
      @NonNull IncludeMyprojectsAuthEmptyBinding authEmptyLayout, @NonNull View bottomLineView,
      @NonNull IncludeMyprojectsCommAuthBinding commAuthLayout,
      @NonNull ShimmerLayout myProjectsShimmerLayout,
      @NonNull IncludePageLoadErrorBinding networkErrorLayout,
      @NonNull IncludeMyprojectsNoAuthBinding noAuthLayout,
      @NonNull RecyclerView projectsListView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Button startAProjectFloatingButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.affirmPrequalCard = affirmPrequalCard;
    this.affirmPrequalEmpty = affirmPrequalEmpty;
    this.authEmptyLayout = authEmptyLayout;
    this.bottomLineView = bottomLineView;
    this.commAuthLayout = commAuthLayout;
    this.myProjectsShimmerLayout = myProjectsShimmerLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.noAuthLayout = noAuthLayout;
    this.projectsListView = projectsListView;
    this.refreshLayout = refreshLayout;
    this.startAProjectFloatingButton = startAProjectFloatingButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProjectsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root gets no layout params from a container
    // and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProjectsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, while still using the parent to build layout params. When attachToParent is true the
    // view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_projects_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProjectsV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks past the constructor call to the error code after this block, with
    // id still holding the id that was not found. For example, if tab_layout alone is absent,
    // every earlier lookup passes and the break leaves id equal to R.id.tab_layout.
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

      id = R.id.auth_empty_layout;
      View authEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (authEmptyLayout == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup succeeds, so its nested binding is
      // built before any later child of this layout is checked.
      IncludeMyprojectsAuthEmptyBinding binding_authEmptyLayout = IncludeMyprojectsAuthEmptyBinding.bind(authEmptyLayout);

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.comm_auth_layout;
      View commAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (commAuthLayout == null) {
        break missingId;
      }
      IncludeMyprojectsCommAuthBinding binding_commAuthLayout = IncludeMyprojectsCommAuthBinding.bind(commAuthLayout);

      id = R.id.my_projects_shimmer_layout;
      ShimmerLayout myProjectsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProjectsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      IncludePageLoadErrorBinding binding_networkErrorLayout = IncludePageLoadErrorBinding.bind(networkErrorLayout);

      id = R.id.no_auth_layout;
      View noAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAuthLayout == null) {
        break missingId;
      }
      IncludeMyprojectsNoAuthBinding binding_noAuthLayout = IncludeMyprojectsNoAuthBinding.bind(noAuthLayout);

      id = R.id.projects_list_view;
      RecyclerView projectsListView = ViewBindings.findChildViewById(rootView, id);
      if (projectsListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.start_a_project_floating_button;
      Button startAProjectFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (startAProjectFloatingButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentMyProjectsV3Binding((CoordinatorLayout) rootView, affirmPrequalCard,
          affirmPrequalEmpty, binding_authEmptyLayout, bottomLineView, binding_commAuthLayout,
          myProjectsShimmerLayout, binding_networkErrorLayout, binding_noAuthLayout,
          projectsListView, refreshLayout, startAProjectFloatingButton, tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
