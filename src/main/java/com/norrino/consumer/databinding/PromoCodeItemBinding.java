/*
 * Binds the promo_code_item layout: an icon, an arrow, a divider, a rating bar with rating and
 * count labels, a task name, and a Space field, all in a ConstraintLayout root. bind checks the
 * required children one by one by id. It returns a holder only when all of them are present, and
 * otherwise throws an exception naming the first missing id. inflate creates the layout and
 * funnels into bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PromoCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by id. It always equals rootView, so it can never
   * be the cause of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RatingBar ratingBarReviews;

  /**
   * Typed as a Space, so bind requires the view with id tv_from to be a Space. A different view
   * class under that id would fail with ClassCastException.
   */
  @NonNull
  public final Space tvFrom;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvTaskName;

  private PromoCodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView imgArrow,
      @NonNull ImageView imgIcon, @NonNull RatingBar ratingBarReviews, @NonNull Space tvFrom,
      @NonNull TextView tvRating, @NonNull TextView tvRatingCount, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.ratingBarReviews = ratingBarReviews;
    this.tvFrom = tvFrom;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below and is not passed to the inflater, so a
    // true value with a null parent would fail on parent.addView.
    View root = inflater.inflate(R.layout.promo_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A non-ConstraintLayout root therefore fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step records its id before looking it up, so the exception below reports exactly the
      // step that broke out.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar_reviews;
      RatingBar ratingBarReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReviews == null) {
        break missingId;
      }

      id = R.id.tv_from;
      Space tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // rootView and container are the same object, so the constructor stores the root in both
      // fields.
      return new PromoCodeItemBinding((ConstraintLayout) rootView, container, divider, imgArrow,
          imgIcon, ratingBarReviews, tvFrom, tvRating, tvRatingCount, tvTaskName);
    }
    // Resolves the id of the first missing child, for example one ending in id/tv_rating, into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
