/*
 * Binds the activity_pre_submit_bronze layout: a toolbar area with a close action and header text,
 * an AppBarLayout, a CoordinatorLayout, and an included results layout wrapped in its own binding.
 * inflate builds the tree and hands it to bind, which takes the root without a lookup and then
 * finds the children by id in a fixed order. The first child not found ends the search with a
 * NullPointerException naming its resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.consumer.R;

public final class ActivityPreSubmitBronzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the id the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout activityPreSubmitBronzeRoot;

  @NonNull
  public final ImageView closeAction;

  /**
   * Binding of an included layout. It is created by FragmentNewProjectBronzeResultsBinding.bind
   * from the view found under container, not a plain view reference.
   */
  @NonNull
  public final FragmentNewProjectBronzeResultsBinding container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final TextView toolbarHeaderTextView;

  /**
   * The AppBarLayout found under topAppBar. It is stored as found, and this class sets nothing on
   * it.
   */
  @NonNull
  public final AppBarLayout topAppBar;

  private ActivityPreSubmitBronzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityPreSubmitBronzeRoot, @NonNull ImageView closeAction,
      @NonNull FragmentNewProjectBronzeResultsBinding container,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull TextView toolbarHeaderTextView,
      @NonNull AppBarLayout topAppBar) {
    this.rootView = rootView;
    this.activityPreSubmitBronzeRoot = activityPreSubmitBronzeRoot;
    this.closeAction = closeAction;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarHeaderTextView = toolbarHeaderTextView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSubmitBronzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSubmitBronzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only. Attaching happens afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_submit_bronze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSubmitBronzeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root alias is taken before id is set. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view message.
      ConstraintLayout activityPreSubmitBronzeRoot = (ConstraintLayout) rootView;

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // The included layout's root is found first as a plain View, and only after the null check
      // is it wrapped in its binding.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      FragmentNewProjectBronzeResultsBinding binding_container = FragmentNewProjectBronzeResultsBinding.bind(container);

      // Lookup order decides which id is reported. With both container and topAppBar missing, the
      // message names container.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      // rootView and activityPreSubmitBronzeRoot receive the same view. binding_container is
      // passed in place of the raw container view.
      return new ActivityPreSubmitBronzeBinding((ConstraintLayout) rootView,
          activityPreSubmitBronzeRoot, closeAction, binding_container, coordinatorLayout,
          toolbarCustomLayout, toolbarHeaderTextView, topAppBar);
    }
    // Reached only through a break, so id names the failed lookup. Its resource name turns the
    // message into something like "Missing required view with ID:
    // com.norrino.consumer:id/topAppBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
