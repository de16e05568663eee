/*
 * Binds the activity_handy_manage_booking_v2 layout, whose root is a single FragmentContainerView
 * exposed both as getRoot() and as manageBookingNavigation. inflate produces the root, and bind
 * only casts it; with no child lookups, there is no missing-id error path.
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

public final class ActivityHandyManageBookingV2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView manageBookingNavigation;

  private ActivityHandyManageBookingV2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView manageBookingNavigation) {
    this.rootView = rootView;
    this.manageBookingNavigation = manageBookingNavigation;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandyManageBookingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandyManageBookingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_handy_manage_booking_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandyManageBookingV2Binding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used, not a child, so a root of any other class throws ClassCastException
    // here.
    FragmentContainerView manageBookingNavigation = (FragmentContainerView) rootView;

    return new ActivityHandyManageBookingV2Binding((FragmentContainerView) rootView,
        manageBookingNavigation);
  }
}
