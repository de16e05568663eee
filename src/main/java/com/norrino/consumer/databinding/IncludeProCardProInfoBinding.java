/*
 * Wraps the pro-info card layout in a typed holder. `inflate` builds the view tree from
 * `R.layout.include_pro_card_pro_info` and passes its root to `bind`. `bind` finds the image,
 * name, rating and tasks children by id and hands them, with the root, to the private constructor.
 * `bind` can also be called on a tree that was inflated elsewhere. Callers then read each child
 * through a final field instead of searching the tree again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class IncludeProCardProInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView proImage;

  @NonNull
  public final TextView proName;

  @NonNull
  public final ProRatingComponent proRating;

  @NonNull
  public final TextView proTasks;

  private IncludeProCardProInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView proImage, @NonNull TextView proName,
      @NonNull ProRatingComponent proRating, @NonNull TextView proTasks) {
    this.rootView = rootView;
    this.proImage = proImage;
    this.proName = proName;
    this.proRating = proRating;
    this.proTasks = proTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProCardProInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProCardProInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot false lets the inflater build layout params for that
    // parent while leaving attachment to the step below. Because of that step, a true
    // `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pro_card_pro_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProCardProInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves `id` holding the first missing
    // view in this order. For example, if `pro_image` is found and `pro_name` is not, the
    // exception names `pro_name`, and `pro_rating` and `pro_tasks` are never checked.
    missingId: {
      id = R.id.pro_image;
      ShapeableImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_rating;
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.pro_tasks;
      TextView proTasks = ViewBindings.findChildViewById(rootView, id);
      if (proTasks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `ConstraintLayout`. Any other root type throws
      // ClassCastException here, after all four children were found.
      return new IncludeProCardProInfoBinding((ConstraintLayout) rootView, proImage, proName,
          proRating, proTasks);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` form, so the message
    // shows the id as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
