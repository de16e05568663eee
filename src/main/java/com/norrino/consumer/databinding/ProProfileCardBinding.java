/*
 * Gives typed access to the pro_profile_card layout: a CardView root holding an image, a name
 * label and a ProRatingComponent. bind looks up proImage, proName and proRating in that order and
 * returns a holder only when all three exist. Otherwise it throws a NullPointerException carrying
 * the name of the first missing id. The root is cast to CardView and serves both as getRoot and as
 * proProfileCard.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ProProfileCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView proImage;

  @NonNull
  public final TextView proName;

  /**
   * Not looked up by id; it is the root view, so it is the same instance getRoot returns.
   */
  @NonNull
  public final CardView proProfileCard;

  @NonNull
  public final ProRatingComponent proRating;

  private ProProfileCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView proImage,
      @NonNull TextView proName, @NonNull CardView proProfileCard,
      @NonNull ProRatingComponent proRating) {
    this.rootView = rootView;
    this.proImage = proImage;
    this.proName = proName;
    this.proProfileCard = proProfileCard;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the boolean only decides whether addView runs afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pro_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing: proImage, then proName,
      // then proRating.
      id = R.id.proImage;
      ShapeableImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after proImage and proName were found.
      CardView proProfileCard = (CardView) rootView;

      id = R.id.proRating;
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      return new ProProfileCardBinding((CardView) rootView, proImage, proName, proProfileCard,
          proRating);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
