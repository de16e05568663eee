/*
 * Binds the home_section_book_again_list_item layout, a CardView root, to a from text, an image
 * and a title text. inflate inflates the layout and hands its root to bind, which finds each view
 * by id and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is set.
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

public final class HomeSectionBookAgainListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookAgainFromText;

  @NonNull
  public final ImageView bookAgainImage;

  @NonNull
  public final TextView bookAgainTitleText;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private HomeSectionBookAgainListItemBinding(@NonNull CardView rootView,
      @NonNull TextView bookAgainFromText, @NonNull ImageView bookAgainImage,
      @NonNull TextView bookAgainTitleText) {
    this.rootView = rootView;
    this.bookAgainFromText = bookAgainFromText;
    this.bookAgainImage = bookAgainImage;
    this.bookAgainTitleText = bookAgainTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionBookAgainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionBookAgainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind casts to CardView;
    // parent, when given, only supplies layout parameters unless attachToParent is true, and then
    // it must be non-null.
    View root = inflater.inflate(R.layout.home_section_book_again_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionBookAgainListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_again_from_text;
      TextView bookAgainFromText = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainFromText == null) {
        break missingId;
      }

      // Reached only if book_again_from_text was found; a missing image stops the block here, and
      // the title text is never looked up.
      id = R.id.book_again_image;
      ImageView bookAgainImage = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainImage == null) {
        break missingId;
      }

      id = R.id.book_again_title_text;
      TextView bookAgainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainTitleText == null) {
        break missingId;
      }

      return new HomeSectionBookAgainListItemBinding((CardView) rootView, bookAgainFromText,
          bookAgainImage, bookAgainTitleText);
    }
    // id still holds the failed lookup, so the resource name in the exception is that of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
