/*
 * Binds the secondary_rating_item layout, a ConstraintLayout holding a RatingBarComponent and a
 * title TextView, to typed fields. Both inflate overloads inflate the item, optionally attach it
 * to a parent, and pass it to bind. bind finds ratingBar and then ratingTitle by ID and throws if
 * either is missing, so a returned binding never holds null views.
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
import com.norrino.consumer.common.prorating.RatingBarComponent;

public final class SecondaryRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBarComponent ratingBar;

  @NonNull
  public final TextView ratingTitle;

  private SecondaryRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBarComponent ratingBar, @NonNull TextView ratingTitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingTitle = ratingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. addView attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.secondary_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryRatingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. With ratingBar
    // absent, ratingTitle is never searched and the message names ratingBar.
    missingId: {
      id = R.id.ratingBar;
      RatingBarComponent ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, R.id.ratingTitle);
      if (ratingTitle == null) {
        break missingId;
      }

      return new SecondaryRatingItemBinding((ConstraintLayout) rootView, ratingBar, ratingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
