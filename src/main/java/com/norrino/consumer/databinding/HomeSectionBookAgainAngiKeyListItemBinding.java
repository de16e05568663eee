/*
 * Binds a list item layout with a CardView root to typed references for a from text, an image and
 * a title text. Both inflate overloads end in bind, which finds the three views by id in order and
 * throws a NullPointerException naming the first one absent, so a returned binding has all three
 * set.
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

public final class HomeSectionBookAgainAngiKeyListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView angiKeyBookAgainFromText;

  @NonNull
  public final ImageView angiKeyBookAgainImage;

  @NonNull
  public final TextView angiKeyBookAgainTitleText;

  /**
   * Private; bind passes the root and views only after every lookup has succeeded.
   */
  private HomeSectionBookAgainAngiKeyListItemBinding(@NonNull CardView rootView,
      @NonNull TextView angiKeyBookAgainFromText, @NonNull ImageView angiKeyBookAgainImage,
      @NonNull TextView angiKeyBookAgainTitleText) {
    this.rootView = rootView;
    this.angiKeyBookAgainFromText = angiKeyBookAgainFromText;
    this.angiKeyBookAgainImage = angiKeyBookAgainImage;
    this.angiKeyBookAgainTitleText = angiKeyBookAgainTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionBookAgainAngiKeyListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionBookAgainAngiKeyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attaching, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_section_book_again_angi_key_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionBookAgainAngiKeyListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from text, then image, then title text, which fixes which id the exception
      // names when more than one view is absent.
      id = R.id.angi_key_book_again_from_text;
      TextView angiKeyBookAgainFromText = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyBookAgainFromText == null) {
        break missingId;
      }

      id = R.id.angi_key_book_again_image;
      ImageView angiKeyBookAgainImage = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyBookAgainImage == null) {
        break missingId;
      }

      id = R.id.angi_key_book_again_title_text;
      TextView angiKeyBookAgainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyBookAgainTitleText == null) {
        break missingId;
      }

      // The CardView cast is the only check of the root's type; another root type throws a
      // ClassCastException here.
      return new HomeSectionBookAgainAngiKeyListItemBinding((CardView) rootView,
          angiKeyBookAgainFromText, angiKeyBookAgainImage, angiKeyBookAgainTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
