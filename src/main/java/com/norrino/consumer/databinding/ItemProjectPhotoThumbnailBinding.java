/*
 * Binds a CardView-rooted layout whose single required child is an ImageView; inflate builds the
 * tree, and bind checks that one ID before wrapping it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemProjectPhotoThumbnailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemProjectPhoto;

  private ItemProjectPhotoThumbnailBinding(@NonNull CardView rootView,
      @NonNull ImageView itemProjectPhoto) {
    this.rootView = rootView;
    this.itemProjectPhoto = itemProjectPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater give the root layout params
    // from that parent; a null parent, as from the one-argument overload, leaves that to whoever
    // adds the view later.
    View root = inflater.inflate(R.layout.item_project_photo_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectPhotoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only ever report item_project_photo.
      id = R.id.item_project_photo;
      ImageView itemProjectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectPhoto == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when bind is given a root of another type, for
      // example a view from a different layout.
      return new ItemProjectPhotoThumbnailBinding((CardView) rootView, itemProjectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
