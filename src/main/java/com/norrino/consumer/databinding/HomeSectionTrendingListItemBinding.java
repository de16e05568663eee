/*
 * Wraps the trending list item layout, a CardView root with an image, a number, a title, a
 * description and the container around the texts. inflate builds the tree and bind resolves the
 * five children into final fields. bind returns only when all of them are found; otherwise it
 * throws, naming the first absent ID. getRoot hands back the card so a caller can add it to a list
 * or container.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionTrendingListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  /**
   * This container is bound alongside titleText and descriptionText, which are looked up
   * separately rather than through it.
   */
  @NonNull
  public final LinearLayout titleDescriptionContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView trendingNumber;

  private HomeSectionTrendingListItemBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionText, @NonNull ImageView image,
      @NonNull LinearLayout titleDescriptionContainer, @NonNull TextView titleText,
      @NonNull TextView trendingNumber) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.image = image;
    this.titleDescriptionContainer = titleDescriptionContainer;
    this.titleText = titleText;
    this.trendingNumber = trendingNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionTrendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card receives no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionTrendingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; when attachToParent is true, addView below
    // runs on it, so it must be non-null.
    View root = inflater.inflate(R.layout.home_section_trending_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionTrendingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is description_text, image, title_description_container, title_text,
    // trending_number. For example, if only trending_number is missing, the first four succeed and
    // the error names trending_number.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_description_container;
      LinearLayout titleDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trending_number;
      TextView trendingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trendingNumber == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type throws ClassCastException after all
      // five lookups have succeeded.
      return new HomeSectionTrendingListItemBinding((CardView) rootView, descriptionText, image,
          titleDescriptionContainer, titleText, trendingNumber);
    }
    // id was set just before the failed lookup, so getResourceName reports the right view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
