/*
 * Holds typed references to the views of the project_details_pro_place_holder layout: an image and
 * three text labels under a ConstraintLayout root. The inflate methods build the layout and hand
 * the new root to bind. bind can also be called on a view that is already inflated. bind looks up
 * each required child by id and stops at the first one it cannot find.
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

public final class ProjectDetailsProPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView proNameLabel;

  @NonNull
  public final TextView projectStatusLabel;

  @NonNull
  public final TextView ratingSubtitle;

  private ProjectDetailsProPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView proNameLabel,
      @NonNull TextView projectStatusLabel, @NonNull TextView ratingSubtitle) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.proNameLabel = proNameLabel;
    this.projectStatusLabel = projectStatusLabel;
    this.ratingSubtitle = ratingSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsProPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsProPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // detached. Attaching is done by hand just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.project_details_pro_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsProPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // Only the first missing child in this order is reported.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.proNameLabel;
      TextView proNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (proNameLabel == null) {
        break missingId;
      }

      id = R.id.projectStatusLabel;
      TextView projectStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusLabel == null) {
        break missingId;
      }

      id = R.id.ratingSubtitle;
      TextView ratingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ProjectDetailsProPlaceHolderBinding((ConstraintLayout) rootView, imageView4,
          proNameLabel, projectStatusLabel, ratingSubtitle);
    }
    // Turns the int id into its full resource name, for example one ending in id/proNameLabel, so
    // the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
