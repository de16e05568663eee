/*
 * Wraps the popular projects section layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and bind resolves the list by ID into a final field. An instance therefore
 * exists only when the list was found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionPopularProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popularProjectsList;

  private HomeSectionPopularProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popularProjectsList) {
    this.rootView = rootView;
    this.popularProjectsList = popularProjectsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionPopularProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionPopularProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive the root's layout params from
    // it. The parent must be non-null whenever attachToParent is true, because addView below is
    // called on it.
    View root = inflater.inflate(R.layout.home_section_popular_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionPopularProjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required child, so id can only ever name popular_projects_list when the
      // error path runs.
      id = R.id.popular_projects_list;
      RecyclerView popularProjectsList = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectsList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new HomeSectionPopularProjectsBinding((LinearLayout) rootView, popularProjectsList);
    }
    // This is reached only by the break above, so the message always names the list's ID in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
