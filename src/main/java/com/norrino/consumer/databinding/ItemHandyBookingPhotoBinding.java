/*
 * Binds a photo tile that holds two groups of views under one ConstraintLayout root. One group has
 * an image, a spinner and a delete control; the other has an add container, an icon and a label.
 * Inflation always goes through bind, which requires all six children, looks them up in field
 * order, and hands them to the private constructor. Every field is non-null once constructed,
 * because bind returns only after all six lookups succeed. The first missing id stops binding with
 * a NullPointerException that names it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ItemHandyBookingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemHandyBookingDeleteBtn;

  /**
   * Here the add container is a child found by id, whereas ItemHandyUploadAPhotoBinding uses its
   * root for a field of the same name.
   */
  @NonNull
  public final ConstraintLayout itemHandyBookingPhotoAddContainer;

  @NonNull
  public final ImageView itemHandyBookingPhotoAddIv;

  @NonNull
  public final TextView itemHandyBookingPhotoAddTv;

  @NonNull
  public final ImageView itemHandyBookingPhotoIv;

  @NonNull
  public final ProgressBar itemHandyBookingPhotoSpinner;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private ItemHandyBookingPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemHandyBookingDeleteBtn,
      @NonNull ConstraintLayout itemHandyBookingPhotoAddContainer,
      @NonNull ImageView itemHandyBookingPhotoAddIv, @NonNull TextView itemHandyBookingPhotoAddTv,
      @NonNull ImageView itemHandyBookingPhotoIv,
      @NonNull ProgressBar itemHandyBookingPhotoSpinner) {
    this.rootView = rootView;
    this.itemHandyBookingDeleteBtn = itemHandyBookingDeleteBtn;
    this.itemHandyBookingPhotoAddContainer = itemHandyBookingPhotoAddContainer;
    this.itemHandyBookingPhotoAddIv = itemHandyBookingPhotoAddIv;
    this.itemHandyBookingPhotoAddTv = itemHandyBookingPhotoAddTv;
    this.itemHandyBookingPhotoIv = itemHandyBookingPhotoIv;
    this.itemHandyBookingPhotoSpinner = itemHandyBookingPhotoSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandyBookingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters unless attachToParent is true; in that case it must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ItemHandyBookingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handy_booking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandyBookingPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Nothing is cached between calls. If the fourth lookup, item_handy_booking_photo_add_tv,
    // fails, the three views already found are dropped, and a retry repeats all six lookups.
    missingId: {
      id = R.id.item_handy_booking_delete_btn;
      ConstraintLayout itemHandyBookingDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_handy_booking_photo_add_container;
      // This is a typed lookup: a view of another class under this id raises ClassCastException at
      // the assignment, not the NullPointerException below.
      ConstraintLayout itemHandyBookingPhotoAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemHandyBookingPhotoAddContainer == null) {
        break missingId;
      }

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

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new ItemHandyBookingPhotoBinding((ConstraintLayout) rootView, itemHandyBookingDeleteBtn,
          itemHandyBookingPhotoAddContainer, itemHandyBookingPhotoAddIv, itemHandyBookingPhotoAddTv,
          itemHandyBookingPhotoIv, itemHandyBookingPhotoSpinner);
    }
    // The id still holds the value from the failed step, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
