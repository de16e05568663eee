/*
 * Wraps the include_projects_recycler_view_section layout, whose single bound view is its
 * RecyclerView root, exposed again as myProjectsListView. Both inflate overloads funnel into bind,
 * which checks the root for null and casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class IncludeProjectsRecyclerViewSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myProjectsListView;

  private IncludeProjectsRecyclerViewSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myProjectsListView) {
    this.rootView = rootView;
    this.myProjectsListView = myProjectsListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectsRecyclerViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the parent-dependent layout params from
    // the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectsRecyclerViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_projects_recycler_view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectsRecyclerViewSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup: this field and getRoot() return the same object, and a
    // non-RecyclerView root throws ClassCastException.
    RecyclerView myProjectsListView = (RecyclerView) rootView;

    return new IncludeProjectsRecyclerViewSectionBinding((RecyclerView) rootView,
        myProjectsListView);
  }
}
