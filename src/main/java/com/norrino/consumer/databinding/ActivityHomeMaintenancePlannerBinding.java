/*
 * Binds the maintenance planner screen, whose layout is inflated straight into a parent the caller
 * supplies. The parent itself therefore becomes the binding root, and only the fragment host
 * inside it is exposed.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityHomeMaintenancePlannerBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent was passed to inflate, or whatever root was passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView hmpHostFragment;

  private ActivityHomeMaintenancePlannerBinding(@NonNull View rootView,
      @NonNull FragmentContainerView hmpHostFragment) {
    this.rootView = rootView;
    this.hmpHostFragment = hmpHostFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, because the two-argument LayoutInflater.inflate attaches the layout's
   * content to it. bind then searches from parent, so getRoot returns the caller's own view.
   */
  @NonNull
  public static ActivityHomeMaintenancePlannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, by name, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_home_maintenance_planner, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityHomeMaintenancePlannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.hmp_host_fragment;
      FragmentContainerView hmpHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (hmpHostFragment == null) {
        break missingId;
      }

      // rootView is stored as it is, with no cast.
      return new ActivityHomeMaintenancePlannerBinding(rootView, hmpHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
