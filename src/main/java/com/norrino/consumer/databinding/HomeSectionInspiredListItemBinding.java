/*
 * Binds one inspired list item whose root is a CardView holding an image, a title and a read-more
 * button. The inflate overloads create the item and pass it to bind. bind finds the image, the
 * title and the button in that order and returns a binding only when all three exist; otherwise it
 * throws, naming the first missing ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionInspiredListItemBinding implements ViewBinding {
  /**
   * Unlike the section bindings, the root here is the card itself, so getRoot hands callers a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView inspireImage;

  @NonNull
  public final TextView inspireTitle;

  @NonNull
  public final AppCompatButton readMoreButton;

  private HomeSectionInspiredListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView inspireImage, @NonNull TextView inspireTitle,
      @NonNull AppCompatButton readMoreButton) {
    this.rootView = rootView;
    this.inspireImage = inspireImage;
    this.inspireTitle = inspireTitle;
    this.readMoreButton = readMoreButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionInspiredListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionInspiredListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_section_inspired_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionInspiredListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The three lookups run in sequence; a break jumps past the constructor call to the shared
    // throw, carrying the last assigned id.
    missingId: {
      id = R.id.inspire_image;
      ImageView inspireImage = ViewBindings.findChildViewById(rootView, id);
      if (inspireImage == null) {
        break missingId;
      }

      id = R.id.inspire_title;
      TextView inspireTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspireTitle == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      // The lookup is typed to AppCompatButton, so the view under this ID must be of that type or
      // a subclass.
      AppCompatButton readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      // Example: a layout whose root is a LinearLayout passes all three lookups and then fails on
      // this cast with ClassCastException.
      return new HomeSectionInspiredListItemBinding((CardView) rootView, inspireImage, inspireTitle,
          readMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
