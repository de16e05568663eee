/*
 * Wraps the include_projects_notifications_recycler_view_section layout, whose root is itself the
 * RecyclerView exposed as myNotificationsListView. inflate creates the layout and hands its root
 * to bind, which makes no child lookups and only checks the root for null and casts it.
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

public final class IncludeProjectsNotificationsRecyclerViewSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myNotificationsListView;

  private IncludeProjectsNotificationsRecyclerViewSectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myNotificationsListView) {
    this.rootView = rootView;
    this.myNotificationsListView = myNotificationsListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectsNotificationsRecyclerViewSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectsNotificationsRecyclerViewSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_projects_notifications_recycler_view_section, parent, false);
    // Attaching with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectsNotificationsRecyclerViewSectionBinding bind(@NonNull View rootView) {
    // This is the only check, because with no child lookups there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and myNotificationsListView end up as the same RecyclerView. A root of another type
    // throws ClassCastException.
    RecyclerView myNotificationsListView = (RecyclerView) rootView;

    return new IncludeProjectsNotificationsRecyclerViewSectionBinding((RecyclerView) rootView,
        myNotificationsListView);
  }
}
