/*
 * Binds a list cell made of a check mark image and a text label inside a constraint layout root.
 * inflate builds the cell, optionally adds it to a parent and passes the root to bind. bind
 * requires both children: it checks checkmark first, then the label, and throws
 * NullPointerException naming the first id not found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ReviewFilterCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView filterCellText;

  private ReviewFilterCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmark, @NonNull TextView filterCellText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.filterCellText = filterCellText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the cell itself; a given parent
    // still provides layout params. If attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.review_filter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFilterCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // The label's id is filter_cell_text while its field is filterCellText, so a search for the
      // field name will not find the id.
      id = R.id.filter_cell_text;
      TextView filterCellText = ViewBindings.findChildViewById(rootView, id);
      if (filterCellText == null) {
        break missingId;
      }

      // Requires the cell's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ReviewFilterCellBinding((ConstraintLayout) rootView, checkmark, filterCellText);
    }
    // Built from the id that was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
