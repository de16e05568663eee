/*
 * Binds a layout whose root is a NestedScrollView holding four FragmentContainerViews, giving
 * callers a typed field for each container. inflate builds the layout and calls bind, which looks
 * the containers up in a fixed order. On the first missing one it stops and reports that ID by
 * resource name; otherwise it constructs the binding. The root is exposed twice, through getRoot
 * and through the matchedProsRoot field, and both refer to the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityProjectMatchedProsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView headerFragmentContainer;

  @NonNull
  public final FragmentContainerView helpCenterFragmentContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final NestedScrollView matchedProsRoot;

  @NonNull
  public final FragmentContainerView payThroughFragmentContainer;

  @NonNull
  public final FragmentContainerView quotesFragmentContainer;

  private ActivityProjectMatchedProsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView headerFragmentContainer,
      @NonNull FragmentContainerView helpCenterFragmentContainer,
      @NonNull NestedScrollView matchedProsRoot,
      @NonNull FragmentContainerView payThroughFragmentContainer,
      @NonNull FragmentContainerView quotesFragmentContainer) {
    this.rootView = rootView;
    this.headerFragmentContainer = headerFragmentContainer;
    this.helpCenterFragmentContainer = helpCenterFragmentContainer;
    this.matchedProsRoot = matchedProsRoot;
    this.payThroughFragmentContainer = payThroughFragmentContainer;
    this.quotesFragmentContainer = quotesFragmentContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectMatchedProsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectMatchedProsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_project_matched_pros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectMatchedProsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID being sought, which
    // the code after the block turns into an error.
    missingId: {
      id = R.id.header_fragment_container;
      FragmentContainerView headerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.help_center_fragment_container;
      FragmentContainerView helpCenterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragmentContainer == null) {
        break missingId;
      }

      // The root itself fills this role, and findChildViewById never matches the root, so it is
      // taken by cast. A root that is not a NestedScrollView throws ClassCastException here, after
      // the first two lookups have already passed.
      NestedScrollView matchedProsRoot = (NestedScrollView) rootView;

      id = R.id.pay_through_fragment_container;
      FragmentContainerView payThroughFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (payThroughFragmentContainer == null) {
        break missingId;
      }

      id = R.id.quotes_fragment_container;
      FragmentContainerView quotesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotesFragmentContainer == null) {
        break missingId;
      }

      return new ActivityProjectMatchedProsBinding((NestedScrollView) rootView,
          headerFragmentContainer, helpCenterFragmentContainer, matchedProsRoot,
          payThroughFragmentContainer, quotesFragmentContainer);
    }
    // For example, if only quotes_fragment_container is absent, the earlier steps pass and the
    // message names that container's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
