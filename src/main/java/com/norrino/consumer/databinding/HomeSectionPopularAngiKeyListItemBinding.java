/*
 * Binds a popular-item card whose CardView root holds a from-text, an image and a title text. bind
 * checks the three IDs in that order and returns a binding only if each is found; otherwise it
 * throws NullPointerException naming the first missing ID. Both inflate overloads inflate the item
 * layout detached and end in bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionPopularAngiKeyListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView angiKeyFrom;

  @NonNull
  public final ImageView angiKeyPopularImage;

  @NonNull
  public final TextView angiKeyPopularTitleText;

  private HomeSectionPopularAngiKeyListItemBinding(@NonNull CardView rootView,
      @NonNull TextView angiKeyFrom, @NonNull ImageView angiKeyPopularImage,
      @NonNull TextView angiKeyPopularTitleText) {
    this.rootView = rootView;
    this.angiKeyFrom = angiKeyFrom;
    this.angiKeyPopularImage = angiKeyPopularImage;
    this.angiKeyPopularTitleText = angiKeyPopularTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card root cast in bind, so callers can use CardView methods without casting
    // again.
    return rootView;
  }

  @NonNull
  public static HomeSectionPopularAngiKeyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionPopularAngiKeyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the call returns the inflated card itself rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.home_section_popular_angi_key_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionPopularAngiKeyListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each lookup sets id before its null check, so a break always reports the view just looked
    // up, never an earlier one.
    missingId: {
      id = R.id.angi_key_from;
      TextView angiKeyFrom = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyFrom == null) {
        break missingId;
      }

      id = R.id.angi_key_popular_image;
      ImageView angiKeyPopularImage = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyPopularImage == null) {
        break missingId;
      }

      id = R.id.angi_key_popular_title_text;
      TextView angiKeyPopularTitleText = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyPopularTitleText == null) {
        break missingId;
      }

      return new HomeSectionPopularAngiKeyListItemBinding((CardView) rootView, angiKeyFrom,
          angiKeyPopularImage, angiKeyPopularTitleText);
    }
    // getResourceName gives the package:type/entry form, so the message carries the entry name of
    // the ID that failed rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
