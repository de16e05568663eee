/*
 * Binds the second pro profile row variant, a ConstraintLayout root with a name text and a rating
 * component, and no divider or checkable image. bind finds the two children in order and throws a
 * NullPointerException naming the first absent one. It exposes the root twice, as getRoot() and as
 * proProfileCard.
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
import com.norrino.consumer.common.prorating.ProRatingComponent;

public final class ItemProProfileItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView proName;

  @NonNull
  public final ConstraintLayout proProfileCard;

  @NonNull
  public final ProRatingComponent proRating;

  private ItemProProfileItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView proName, @NonNull ConstraintLayout proProfileCard,
      @NonNull ProRatingComponent proRating) {
    this.rootView = rootView;
    this.proName = proName;
    this.proProfileCard = proProfileCard;
    this.proRating = proRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProProfileItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProProfileItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attach is false; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pro_profile_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProProfileItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root itself, so only two ids can ever be
      // reported missing.
      ConstraintLayout proProfileCard = (ConstraintLayout) rootView;

      id = R.id.proRating;
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      return new ItemProProfileItemV2Binding((ConstraintLayout) rootView, proName, proProfileCard,
          proRating);
    }
    // Only a missing proName or proRating leads here, and the resource name of whichever was
    // absent first ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
