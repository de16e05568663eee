/*
 * Binds a cell rooted at a constraint layout whose only bound child is a text view. Both inflate
 * paths and direct binding end in bind, which requires that one child.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewMoreCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewMore;

  private ViewMoreCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreCellBinding bind(@NonNull View rootView) {
    // With one required child, the resource name is resolved inside the failure branch. So
    // missingId is assigned only when the lookup fails, and the throw is reached only then.
    String missingId;
    missingId: {
      TextView viewMore = ViewBindings.findChildViewById(rootView, R.id.view_more);
      if (viewMore == null) {
        missingId = rootView.getResources().getResourceName(R.id.view_more);
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new ViewMoreCellBinding((ConstraintLayout) rootView, viewMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
