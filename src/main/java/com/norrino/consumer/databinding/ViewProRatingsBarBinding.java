/*
 * Binds four rating views to typed fields. Unlike the other bindings, it has no top view of its
 * own: inflate inflates the view_pro_ratings_bar layout into the given parent, then binds against
 * that parent. getRoot therefore returns whatever view was passed to bind, typed only as View.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewProRatingsBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noReviewsText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingText;

  private ViewProRatingsBarBinding(@NonNull View rootView, @NonNull TextView noReviewsText,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.noReviewsText = noReviewsText;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProRatingsBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated NonNull but still checked, so a null fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so there is no attach flag. bind
    // then searches parent's descendants, which now include them.
    inflater.inflate(R.layout.view_pro_ratings_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProRatingsBarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    // With ratingCount missing, for example, id is R.id.ratingCount at the break and ratingText is
    // never looked up.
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

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // No cast: the root stays the plain View passed in.
      return new ViewProRatingsBarBinding(rootView, noReviewsText, ratingBar, ratingCount,
          ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
