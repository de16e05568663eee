/*
 * Binds a photo tile made of an image, a progress spinner and a delete control under a
 * ConstraintLayout root. The inflate overloads create the view from item_handy_booking_photo_2 and
 * pass it to bind. Bind requires all three children and checks the delete control first, then the
 * image, then the spinner. A missing child stops binding with a NullPointerException naming its
 * id. The root is reused by a cast rather than found by id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemHandyBookingPhoto2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id name is shared with the delete control in ItemHandyBookingPhotoBinding, and each
   * binding resolves it inside its own inflated tree.
   */
  @NonNull
  public final ConstraintLayout itemHandyBookingDeleteBtn;

  @NonNull
  public final ImageView itemHandyBookingPhotoIv;

  @NonNull
  public final ProgressBar itemHandyBookingPhotoSpinner;

  private ItemHandyBookingPhoto2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemHandyBookingDeleteBtn,
      @NonNull ImageView itemHandyBookingPhotoIv,
      @NonNull ProgressBar itemHandyBookingPhotoSpinner) {
    this.rootView = rootView;
    this.itemHandyBookingDeleteBtn = itemHandyBookingDeleteBtn;
    this.itemHandyBookingPhotoIv = itemHandyBookingPhotoIv;
    this.itemHandyBookingPhotoSpinner = itemHandyBookingPhotoSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandyBookingPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by hand if requested, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemHandyBookingPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handy_booking_photo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandyBookingPhoto2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if only the spinner is missing, the first two lookups succeed, id is left as
    // item_handy_booking_photo_spinner, and that name is reported.
    missingId: {
      id = R.id.item_handy_booking_delete_btn;
      ConstraintLayout itemHandyBookingDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_handy_booking_photo_iv;
      ImageView itemHandyBookingPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingPhotoIv == null) {
        break missingId;
      }

      id = R.id.item_handy_booking_photo_spinner;
      ProgressBar itemHandyBookingPhotoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingPhotoSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHandyBookingPhoto2Binding((ConstraintLayout) rootView,
          itemHandyBookingDeleteBtn, itemHandyBookingPhotoIv, itemHandyBookingPhotoSpinner);
    }
    // Turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
