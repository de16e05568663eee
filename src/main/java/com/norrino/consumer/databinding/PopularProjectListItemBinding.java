/*
 * Binds the popular_project_list_item layout: a CardView root holding a button, an image, two text
 * views and a guideline. inflate builds the tree and calls bind, which requires all five children
 * by id and builds the binding only when every one is found. The first missing id is reported by
 * name in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PopularProjectListItemBinding implements ViewBinding {
  /**
   * The CardView handed to bind; getRoot exposes it with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton findProsButton;

  /**
   * The guideline is required like the visible views, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView popularProjectImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopularProjectListItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton findProsButton, @NonNull Guideline imageGuideline,
      @NonNull ImageView popularProjectImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.findProsButton = findProsButton;
    this.imageGuideline = imageGuideline;
    this.popularProjectImage = popularProjectImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the CardView itself. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.popular_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularProjectListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one: with both
      // title and subtitle absent, subtitle is named.
      id = R.id.find_pros_button;
      AppCompatButton findProsButton = ViewBindings.findChildViewById(rootView, id);
      if (findProsButton == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.popular_project_image;
      ImageView popularProjectImage = ViewBindings.findChildViewById(rootView, id);
      if (popularProjectImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; another type throws
      // ClassCastException instead of the missing-view error.
      return new PopularProjectListItemBinding((CardView) rootView, findProsButton, imageGuideline,
          popularProjectImage, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
