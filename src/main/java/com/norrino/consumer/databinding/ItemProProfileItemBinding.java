/*
 * Binds a pro profile list row whose LinearLayout root holds a divider, name text, a rating
 * component and a checkable image. bind looks up four children by id in order and aborts with a
 * NullPointerException naming the first absent one. The root is also exposed as proProfileCard, so
 * getRoot() and that field return the same object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;
import com.norrino.consumer.utility.CheckableImageView;

public final class ItemProProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView proName;

  @NonNull
  public final LinearLayout proProfileCard;

  @NonNull
  public final ProRatingComponent proRating;

  @NonNull
  public final CheckableImageView radioButton;

  private ItemProProfileItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView proName, @NonNull LinearLayout proProfileCard,
      @NonNull ProRatingComponent proRating, @NonNull CheckableImageView radioButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.proName = proName;
    this.proProfileCard = proProfileCard;
    this.proRating = proRating;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the row itself, and the separate addView call
    // handles attaching.
    View root = inflater.inflate(R.layout.item_pro_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is typed as a plain View, so any view class under this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      // No lookup happens here: the card is the root cast to LinearLayout, so it can never be the
      // view reported as missing.
      LinearLayout proProfileCard = (LinearLayout) rootView;

      id = R.id.proRating;
      // The generic lookup casts to ProRatingComponent, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view exception.
      ProRatingComponent proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.radioButton;
      CheckableImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemProProfileItemBinding((LinearLayout) rootView, divider, proName,
          proProfileCard, proRating, radioButton);
    }
    // id is the last one assigned before the break; for example, it is R.id.radioButton when only
    // the checkable image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
