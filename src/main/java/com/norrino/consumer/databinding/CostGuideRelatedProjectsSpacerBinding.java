/*
 * Binds the related projects spacer layout, whose root is a plain View with no child lookups, so
 * the binding holds only that root. inflate inflates the layout detached, optionally adds it to
 * the parent, and passes it to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CostGuideRelatedProjectsSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CostGuideRelatedProjectsSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideRelatedProjectsSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideRelatedProjectsSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cost_guide_related_projects_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideRelatedProjectsSpacerBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime, using the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed here because the root field is typed as View. Any root element type is
    // therefore accepted, unlike the Space-rooted spacer bindings.
    return new CostGuideRelatedProjectsSpacerBinding(rootView);
  }
}
