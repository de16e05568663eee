/*
 * Wraps the popular list item layout so its three child views are looked up by ID once and then
 * reached through final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind either returns an instance with every field set or throws, so an instance never holds a
 * null view. The root, returned by getRoot, is a CardView.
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

public final class HomeSectionPopularListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView popularFromText;

  @NonNull
  public final ImageView popularImage;

  @NonNull
  public final TextView popularTitleText;

  private HomeSectionPopularListItemBinding(@NonNull CardView rootView,
      @NonNull TextView popularFromText, @NonNull ImageView popularImage,
      @NonNull TextView popularTitleText) {
    this.rootView = rootView;
    this.popularFromText = popularFromText;
    this.popularImage = popularImage;
    this.popularTitleText = popularTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionPopularListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionPopularListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it; attaching happens separately below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_section_popular_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionPopularListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup under way, so a break leaves it naming the first
    // missing view. For example, if popular_image is absent, the text lookup succeeds, the image
    // lookup breaks, and the error names popular_image.
    missingId: {
      id = R.id.popular_from_text;
      TextView popularFromText = ViewBindings.findChildViewById(rootView, id);
      if (popularFromText == null) {
        break missingId;
      }

      id = R.id.popular_image;
      ImageView popularImage = ViewBindings.findChildViewById(rootView, id);
      if (popularImage == null) {
        break missingId;
      }

      id = R.id.popular_title_text;
      TextView popularTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new HomeSectionPopularListItemBinding((CardView) rootView, popularFromText,
          popularImage, popularTitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
