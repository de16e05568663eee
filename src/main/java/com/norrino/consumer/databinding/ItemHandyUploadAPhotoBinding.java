/*
 * Binds an add-photo tile whose ConstraintLayout root also serves as the add container, with an
 * icon and a label as the only children looked up. Bind casts the root first, then finds the icon
 * and then the label. A missing child ends in a NullPointerException naming its id. As a result,
 * rootView and itemHandyBookingPhotoAddContainer refer to the same view, so changes made through
 * either field apply to the whole tile.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemHandyUploadAPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In ItemHandyBookingPhotoBinding a child with this id name fills the field of the same name;
   * here it holds the root.
   */
  @NonNull
  public final ConstraintLayout itemHandyBookingPhotoAddContainer;

  @NonNull
  public final ImageView itemHandyBookingPhotoAddIv;

  @NonNull
  public final TextView itemHandyBookingPhotoAddTv;

  private ItemHandyUploadAPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemHandyBookingPhotoAddContainer,
      @NonNull ImageView itemHandyBookingPhotoAddIv, @NonNull TextView itemHandyBookingPhotoAddTv) {
    this.rootView = rootView;
    this.itemHandyBookingPhotoAddContainer = itemHandyBookingPhotoAddContainer;
    this.itemHandyBookingPhotoAddIv = itemHandyBookingPhotoAddIv;
    this.itemHandyBookingPhotoAddTv = itemHandyBookingPhotoAddTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandyUploadAPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added to parent if attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemHandyUploadAPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handy_upload_a_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandyUploadAPhotoBinding bind(@NonNull View rootView) {
    // The root view itself is the add-photo container.
    ConstraintLayout itemHandyBookingPhotoAddContainer = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // This is the first of only two lookups. If it fails, the message names
      // item_handy_booking_photo_add_iv, and the label is never searched for.
      id = R.id.item_handy_booking_photo_add_iv;
      ImageView itemHandyBookingPhotoAddIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingPhotoAddIv == null) {
        break missingId;
      }

      id = R.id.item_handy_booking_photo_add_tv;
      TextView itemHandyBookingPhotoAddTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingPhotoAddTv == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so both constructor arguments are the same
      // reference.
      return new ItemHandyUploadAPhotoBinding((ConstraintLayout) rootView,
          itemHandyBookingPhotoAddContainer, itemHandyBookingPhotoAddIv, itemHandyBookingPhotoAddTv);
    }
    // Reports the id that failed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
