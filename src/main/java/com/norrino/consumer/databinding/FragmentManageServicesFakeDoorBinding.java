/*
 * Gives typed access to the manage-services fake-door layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes its root to bind. bind checks five child ids in order, then
 * finds the included toolbar and wraps it in its own binding type. The first absent id stops
 * binding with a NullPointerException naming it. Unlike the login layouts, the scroll view here is
 * a child found by id, not the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentManageServicesFakeDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fakeDoorHeader;

  @NonNull
  public final FragmentContainerView helpCenterFragment;

  @NonNull
  public final LinearLayout manageContainer;

  @NonNull
  public final LinearLayout manageFakeDoorOptionsLayout;

  /**
   * A NestedScrollView found as a child by id; it is a different object from the ConstraintLayout
   * root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding object for the included toolbar, created in bind from the view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarWithTitleAndBackChevronBinding toolbar;

  /**
   * Private; bind is the only caller, and it runs only after all six lookups succeed.
   */
  private FragmentManageServicesFakeDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fakeDoorHeader, @NonNull FragmentContainerView helpCenterFragment,
      @NonNull LinearLayout manageContainer, @NonNull LinearLayout manageFakeDoorOptionsLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull IncludeToolbarWithTitleAndBackChevronBinding toolbar) {
    this.rootView = rootView;
    this.fakeDoorHeader = fakeDoorHeader;
    this.helpCenterFragment = helpCenterFragment;
    this.manageContainer = manageContainer;
    this.manageFakeDoorOptionsLayout = manageFakeDoorOptionsLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageServicesFakeDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageServicesFakeDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root that bind needs; attaching is done by hand,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_services_fake_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageServicesFakeDoorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break exits with id naming the failed lookup, which is the first absent view in check
    // order.
    missingId: {
      id = R.id.fakeDoorHeader;
      TextView fakeDoorHeader = ViewBindings.findChildViewById(rootView, id);
      if (fakeDoorHeader == null) {
        break missingId;
      }

      id = R.id.helpCenterFragment;
      FragmentContainerView helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
        break missingId;
      }

      id = R.id.manageContainer;
      LinearLayout manageContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageContainer == null) {
        break missingId;
      }

      id = R.id.manageFakeDoorOptionsLayout;
      LinearLayout manageFakeDoorOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageFakeDoorOptionsLayout == null) {
        break missingId;
      }

      // Looked up as a child, unlike the login bindings that reuse the root; a view with this id
      // of another class throws ClassCastException.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so an absent include is reported by id like the others.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check; exceptions from this bind call propagate
      // unchanged.
      IncludeToolbarWithTitleAndBackChevronBinding binding_toolbar = IncludeToolbarWithTitleAndBackChevronBinding.bind(toolbar);

      // The ConstraintLayout cast comes last, so a root of another type fails only after every
      // child was found.
      return new FragmentManageServicesFakeDoorBinding((ConstraintLayout) rootView, fakeDoorHeader,
          helpCenterFragment, manageContainer, manageFakeDoorOptionsLayout, scrollView,
          binding_toolbar);
    }
    // Converts the failing id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
