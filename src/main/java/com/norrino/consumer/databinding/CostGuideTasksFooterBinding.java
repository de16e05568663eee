/*
 * Binds the cost guide tasks footer layout, whose root is a single Space, so the binding carries
 * no child fields. inflate inflates the layout detached, adds it to the parent on request, and
 * calls bind, which checks for null and casts the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CostGuideTasksFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private CostGuideTasksFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideTasksFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideTasksFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cost_guide_tasks_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideTasksFooterBinding bind(@NonNull View rootView) {
    // Runtime check of the non-null contract, naming the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Space.
    return new CostGuideTasksFooterBinding((Space) rootView);
  }
}
