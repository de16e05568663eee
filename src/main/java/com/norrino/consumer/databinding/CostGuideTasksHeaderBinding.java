/*
 * Binds the cost guide tasks header layout, whose root is itself a TextView, so rootView and
 * tvCostGuideTaskListHeader hold the same object. inflate inflates the layout detached and
 * optionally attaches it, then bind null-checks the root and casts it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CostGuideTasksHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as the root, so setting its text changes the view that getRoot returns.
   */
  @NonNull
  public final TextView tvCostGuideTaskListHeader;

  private CostGuideTasksHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvCostGuideTaskListHeader) {
    this.rootView = rootView;
    this.tvCostGuideTaskListHeader = tvCostGuideTaskListHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CostGuideTasksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostGuideTasksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cost_guide_tasks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostGuideTasksHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search is done: the root itself serves as the header text view, so a root that is not
    // a TextView throws ClassCastException here.
    TextView tvCostGuideTaskListHeader = (TextView) rootView;

    return new CostGuideTasksHeaderBinding((TextView) rootView, tvCostGuideTaskListHeader);
  }
}
