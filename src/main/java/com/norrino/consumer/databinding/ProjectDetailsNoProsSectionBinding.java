/*
 * Binds the project_details_no_pros_section layout, whose FrameLayout root must contain an
 * InsightBoxView with the id no_pros_insight. Inflation goes through bind as in the other
 * bindings. bind throws a NullPointerException naming no_pros_insight when that view is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;

public final class ProjectDetailsNoProsSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only bound child. A view with this id of a type other than InsightBoxView throws a
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final InsightBoxView noProsInsight;

  private ProjectDetailsNoProsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull InsightBoxView noProsInsight) {
    this.rootView = rootView;
    this.noProsInsight = noProsInsight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsNoProsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsNoProsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. A true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.project_details_no_pros_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsNoProsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_pros_insight;
      InsightBoxView noProsInsight = ViewBindings.findChildViewById(rootView, id);
      if (noProsInsight == null) {
        break missingId;
      }

      // Here rootView must be a FrameLayout, or the cast throws a ClassCastException.
      return new ProjectDetailsNoProsSectionBinding((FrameLayout) rootView, noProsInsight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
