/*
 * Binds the pro header tab. `inflate` builds `R.layout.include_pro_header_tab`, either detached or
 * added to a parent, then `bind` resolves the no-ratings text, rating bar, name text and
 * rating-count text beneath the root. The root `ConstraintLayout` is exposed twice: through
 * `getRoot` and through `proHeaderInfo`. Both hold the same object, since `bind` assigns
 * `proHeaderInfo` from the root instead of searching for it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProHeaderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerNoRatings;

  /**
   * This is the same object as `rootView`. It is set by a cast in `bind`, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout proHeaderInfo;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final AppCompatTextView tvProName;

  @NonNull
  public final AppCompatTextView tvRatingAndCount;

  private IncludeProHeaderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerNoRatings, @NonNull ConstraintLayout proHeaderInfo,
      @NonNull RatingBar rbRating, @NonNull AppCompatTextView tvProName,
      @NonNull AppCompatTextView tvRatingAndCount) {
    this.rootView = rootView;
    this.headerNoRatings = headerNoRatings;
    this.proHeaderInfo = proHeaderInfo;
    this.rbRating = rbRating;
    this.tvProName = tvProName;
    this.tvRatingAndCount = tvRatingAndCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from `parent` while the add happens below. A
    // true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pro_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProHeaderTabBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its id, so a break reports the first absent child in the order
    // `header_no_ratings`, `rb_rating`, `tv_pro_name`, `tv_rating_and_count`.
    missingId: {
      id = R.id.header_no_ratings;
      AppCompatTextView headerNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (headerNoRatings == null) {
        break missingId;
      }

      // `findChildViewById` searches only the root's descendants and never the root itself, so
      // this view is taken directly from the root. No id is set here, so a later break still
      // reports a child id.
      ConstraintLayout proHeaderInfo = (ConstraintLayout) rootView;

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      AppCompatTextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_rating_and_count;
      AppCompatTextView tvRatingAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAndCount == null) {
        break missingId;
      }

      // Both this cast and the one above require a `ConstraintLayout` root. Any other type throws
      // ClassCastException.
      return new IncludeProHeaderTabBinding((ConstraintLayout) rootView, headerNoRatings,
          proHeaderInfo, rbRating, tvProName, tvRatingAndCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
