/*
 * Binds the maintenance planner details layout into typed fields. The layout is a ConstraintLayout
 * root with a toolbar, a swipe refresh, a nested scroll view, a header, a divider and two included
 * sections. The inflate overloads inflate the layout and pass it to bind, which finds each child
 * by ID in a fixed order and fails on the first one that is absent. The two included sections are
 * exposed as their own binding objects, created during the lookup, so their inner views are
 * reached through them.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentHomeMaintenancePlannerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included info section. bind creates it from the view it finds under the
   * detailsContent ID.
   */
  @NonNull
  public final IncludeHmpDetailsInfoSectionBinding detailsContent;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final ConstraintLayout detailsHeader;

  @NonNull
  public final IncludeHmpDetailsInvolvedSectionBinding detailsInvolved;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeMaintenancePlannerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHmpDetailsInfoSectionBinding detailsContent, @NonNull View detailsDivider,
      @NonNull ConstraintLayout detailsHeader,
      @NonNull IncludeHmpDetailsInvolvedSectionBinding detailsInvolved,
      @NonNull ConstraintLayout detailsLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsContent = detailsContent;
    this.detailsDivider = detailsDivider;
    this.detailsHeader = detailsHeader;
    this.detailsInvolved = detailsInvolved;
    this.detailsLayout = detailsLayout;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. The parent
    // only supplies layout params, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_home_maintenance_planner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks run in this order: detailsContent, divider, header, involved section, layout,
    // scroll view, swipe refresh, toolbar. The exception names the first view that is missing. If
    // only swipeRefresh is absent, the six lookups before it succeed and the message names
    // swipeRefresh.
    missingId: {
      id = R.id.detailsContent;
      View detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }
      // Created before the remaining lookups, so any failure inside the info section's own binding
      // surfaces first.
      IncludeHmpDetailsInfoSectionBinding binding_detailsContent = IncludeHmpDetailsInfoSectionBinding.bind(detailsContent);

      id = R.id.detailsDivider;
      View detailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.detailsHeader;
      ConstraintLayout detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.detailsInvolved;
      View detailsInvolved = ViewBindings.findChildViewById(rootView, id);
      if (detailsInvolved == null) {
        break missingId;
      }
      IncludeHmpDetailsInvolvedSectionBinding binding_detailsInvolved = IncludeHmpDetailsInvolvedSectionBinding.bind(detailsInvolved);

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout. The other arguments already
      // have their types from their lookups.
      return new FragmentHomeMaintenancePlannerDetailsBinding((ConstraintLayout) rootView,
          binding_detailsContent, detailsDivider, detailsHeader, binding_detailsInvolved,
          detailsLayout, nestedScrollView, swipeRefresh, toolbar);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
