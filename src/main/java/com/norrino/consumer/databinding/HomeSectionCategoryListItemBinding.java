/*
 * Wraps one category list item, a card holding an image and a name, in typed fields under a
 * LinearLayout root. The inflate overloads inflate the item layout and hand the root to bind. bind
 * resolves the card, the image and the name in that order and throws on the first one absent, so a
 * returned binding always holds all three views.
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

public final class HomeSectionCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView categoryCard;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  private HomeSectionCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView categoryCard, @NonNull ImageView categoryImage,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryCard = categoryCard;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers holding a container should use the three-argument form instead, since only that form
    // lets the parent supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_section_category_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_card;
      // findChildViewById returns null instead of throwing, which lets each check below break out
      // to one shared error path.
      CardView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a different root fails here with
      // ClassCastException even after all three lookups succeeded.
      return new HomeSectionCategoryListItemBinding((LinearLayout) rootView, categoryCard,
          categoryImage, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
