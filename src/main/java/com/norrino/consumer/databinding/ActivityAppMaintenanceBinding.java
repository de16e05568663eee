/*
 * Binds a layout made of one fragment container, which serves as both the root and the container
 * field. inflate creates it without attaching, adds it to parent only when asked, and bind wraps
 * the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class ActivityAppMaintenanceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView appMaintenanceFragmentContainer;

  private ActivityAppMaintenanceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView appMaintenanceFragmentContainer) {
    this.rootView = rootView;
    this.appMaintenanceFragmentContainer = appMaintenanceFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which gives a standalone root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_app_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMaintenanceBinding bind(@NonNull View rootView) {
    // No child lookups are made, so this null check is the only failure path besides the cast
    // below. That cast throws ClassCastException for a root that is not a FragmentContainerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView appMaintenanceFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityAppMaintenanceBinding((FragmentContainerView) rootView,
        appMaintenanceFragmentContainer);
  }
}
