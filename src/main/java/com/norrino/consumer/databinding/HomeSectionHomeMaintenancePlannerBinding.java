/*
 * Binds the home-maintenance-planner section, which has only a button and a subtitle text under a
 * LinearLayout root. inflate produces the root, and bind resolves the button and then the
 * subtitle. If either is not found, bind throws with the resource name of the first one missing;
 * on success both fields stay fixed for the binding's life.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionHomeMaintenancePlannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hmpButton;

  @NonNull
  public final TextView hmpSubtitle;

  private HomeSectionHomeMaintenancePlannerBinding(@NonNull LinearLayout rootView,
      @NonNull Button hmpButton, @NonNull TextView hmpSubtitle) {
    this.rootView = rootView;
    this.hmpButton = hmpButton;
    this.hmpSubtitle = hmpSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionHomeMaintenancePlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionHomeMaintenancePlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the call returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.home_section_home_maintenance_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionHomeMaintenancePlannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With two lookups there are two failure cases: no button reports hmpButton, and a button with
    // no subtitle reports hmpSubtitle.
    missingId: {
      id = R.id.hmpButton;
      Button hmpButton = ViewBindings.findChildViewById(rootView, id);
      if (hmpButton == null) {
        break missingId;
      }

      id = R.id.hmpSubtitle;
      TextView hmpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hmpSubtitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new HomeSectionHomeMaintenancePlannerBinding((LinearLayout) rootView, hmpButton,
          hmpSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
