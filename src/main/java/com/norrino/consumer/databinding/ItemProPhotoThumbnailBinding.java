/*
 * Binds the photo thumbnail layout, a ConstraintLayout root with one ImageView, to a typed
 * reference. Inflation routes through bind, which either finds the image child or throws a
 * NullPointerException naming its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemProPhotoThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemProPhotoThumbnailIv;

  private ItemProPhotoThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemProPhotoThumbnailIv) {
    this.rootView = rootView;
    this.itemProPhotoThumbnailIv = itemProPhotoThumbnailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the inflated root instead of the parent; the
    // addView call attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pro_photo_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProPhotoThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_pro_photo_thumbnail_iv;
      // Only the root's descendants are searched; if the image is absent, control jumps past the
      // constructor to the exception.
      ImageView itemProPhotoThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (itemProPhotoThumbnailIv == null) {
        break missingId;
      }

      // Both fields are fixed here, and nothing reassigns them afterwards.
      return new ItemProPhotoThumbnailBinding((ConstraintLayout) rootView,
          itemProPhotoThumbnailIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
