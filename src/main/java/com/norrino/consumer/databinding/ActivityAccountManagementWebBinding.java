/*
 * Wraps the account-management web layout as typed fields: a coordinator root holding a fragment
 * container and an included bottom-navigation layout. Either inflate builds the view tree and
 * passes it to bind, which finds each required child by id and wraps the included navigation view
 * in its own binding. A missing id fails at once with an exception that names it, so a returned
 * binding always has every field set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityAccountManagementWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ActivityBottomNavBinding navView;

  /**
   * Holds the same object as the private rootView, exposed publicly; bind casts the one root view
   * for both.
   */
  @NonNull
  public final CoordinatorLayout root;

  private ActivityAccountManagementWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ActivityBottomNavBinding navView,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagementWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over the parent lets the inflater build layout params from
    // the parent without attaching. Attaching is done below so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_account_management_web, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // inflate passes null only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagementWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      ActivityBottomNavBinding binding_navView = ActivityBottomNavBinding.bind(navView);

      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityAccountManagementWebBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_navView, root);
    }
    // getResourceName turns the failed id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
