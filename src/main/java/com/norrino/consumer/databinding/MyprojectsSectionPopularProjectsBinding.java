/*
 * Inflates or wraps the popular-projects section layout and exposes its heading text and project
 * list as fields. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyprojectsSectionPopularProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView popularProjectsList;

  /**
   * Only bind calls this, after every child lookup has succeeded, so none of the fields is ever
   * null.
   */
  private MyprojectsSectionPopularProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heading, @NonNull RecyclerView popularProjectsList) {
    this.rootView = rootView;
    this.heading = heading;
    this.popularProjectsList = popularProjectsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyprojectsSectionPopularProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprojectsSectionPopularProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent to build the root's layout params, but attaching is kept as a
    // separate step done by the addView below.
    View root = inflater.inflate(R.layout.myprojects_section_popular_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyprojectsSectionPopularProjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. If heading exists but popularProjectsList does not, id
      // still holds R.id.popularProjectsList at the break, so the message names that view.
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.popularProjectsList;
      RecyclerView popularProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectsList == null) {
        break missingId;
      }

      return new MyprojectsSectionPopularProjectsBinding((LinearLayout) rootView, heading,
          popularProjectsList);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
