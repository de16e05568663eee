/*
 * Binds include_bottom_toolbar, whose root is itself the bottom navigation view, so no child
 * lookups are needed and both fields refer to that one view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;

public final class IncludeBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView2020 rootView;

  @NonNull
  public final BottomNavigationView2020 bottomNav;

  private IncludeBottomToolbarBinding(@NonNull BottomNavigationView2020 rootView,
      @NonNull BottomNavigationView2020 bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public BottomNavigationView2020 getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; adding the view is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.include_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomToolbarBinding bind(@NonNull View rootView) {
    // A null root throws an NPE named after the parameter before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a BottomNavigationView2020;
    // bottomNav and the root field then hold the same object.
    BottomNavigationView2020 bottomNav = (BottomNavigationView2020) rootView;

    return new IncludeBottomToolbarBinding((BottomNavigationView2020) rootView, bottomNav);
  }
}
