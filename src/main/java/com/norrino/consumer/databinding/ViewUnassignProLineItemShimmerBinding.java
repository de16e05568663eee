/*
 * Binds the view_unassign_pro_line_item_shimmer layout under a ConstraintLayout root. It uses the
 * same description, lineBg and radio ids as the unassign-pro line item, but here description is a
 * LinearLayout and radio an ImageView. Unlike the line item, it is inflated as its own tree, with
 * optional attachment to a parent. bind follows the same lookup-then-throw pattern and casts the
 * root to ConstraintLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewUnassignProLineItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final View lineBg;

  @NonNull
  public final ImageView radio;

  private ViewUnassignProLineItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout description, @NonNull View lineBg, @NonNull ImageView radio) {
    this.rootView = rootView;
    this.description = description;
    this.lineBg = lineBg;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnassignProLineItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnassignProLineItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from parent while attachment waits for the flag; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_unassign_pro_line_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnassignProLineItemShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so after a break it names the first missing view; the
    // views after it are not checked.
    missingId: {
      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lineBg;
      View lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.radio;
      // findChildViewById returns whatever view carries this id, typed by the assignment; a view
      // that is not an ImageView throws ClassCastException here.
      ImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ViewUnassignProLineItemShimmerBinding((ConstraintLayout) rootView, description,
          lineBg, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
