/*
 * Wraps the fragment_pro_rating_component layout, whose root is a LinearLayout, in typed
 * references to a RatingBar and three TextViews. inflate produces the root and defers to bind,
 * which checks the four ids in order and throws, naming the first absent one. The root is exposed
 * both through getRoot and as ratingLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentProRatingComponentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView noReviewsText;

  @NonNull public final RatingBar ratingBar;

  @NonNull public final TextView ratingCount;

  /**
   * Same object as rootView, obtained by casting in bind, not by an id lookup.
   */
  @NonNull public final LinearLayout ratingLayout;

  @NonNull public final TextView ratingText;

  private FragmentProRatingComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noReviewsText, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull LinearLayout ratingLayout, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.noReviewsText = noReviewsText;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params. attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pro_rating_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProRatingComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block exits at the first failed check. If both ratingCount and ratingText are absent,
    // only ratingCount is named, and ratingText is never looked up.
    missingId: {
      id = R.id.noReviewsText;
      TextView noReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException before ratingText
      // is checked, instead of the missing-id error.
      LinearLayout ratingLayout = (LinearLayout) rootView;

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new FragmentProRatingComponentBinding((LinearLayout) rootView,
          noReviewsText, ratingBar, ratingCount, ratingLayout, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
