/*
 * Binds the views of the titled star rating layout. inflate builds the tree and passes its root to
 * bind, which finds the StarRatingBar, title text and tooltip image beneath it and keeps them in
 * final fields. A missing child stops bind with a NullPointerException naming that child, so no
 * partly filled binding is ever returned.
 */
package com.belnomex.feature.reviews.databinding;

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

import com.belnomex.feature.reviews.R;
import com.belnomex.ui.components.StarRatingBar;

public final class ViewTitledStarRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltip;

  private ViewTitledStarRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarRatingBar ratingBar, @NonNull TextView title, @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.title = title;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitledStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. inflate is told not to attach, so it returns
    // the inflated root, and attaching happens next when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_titled_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitledStarRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rating_bar;
      // Lookups run in this order, so if both rating_bar and title are absent, only rating_bar is
      // reported.
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewTitledStarRatingBinding((ConstraintLayout) rootView, ratingBar, title,
          tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
