/*
 * Wraps a small sheet layout that offers camera and gallery choices, holding its root, a bottom
 * sheet container and two text views. Both inflate overloads end in bind. bind resolves the three
 * children by id in order and throws a NullPointerException that names the first one missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentHandyPhotosChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout handyBookingPhotosImageBottomSheet;

  /**
   * Refers to the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout handyBookingPhotosImageBottomSheetLayout;

  @NonNull
  public final TextView handyBookingPhotosSelectCamera;

  @NonNull
  public final TextView handyBookingPhotosSelectGallery;

  private FragmentHandyPhotosChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout handyBookingPhotosImageBottomSheet,
      @NonNull ConstraintLayout handyBookingPhotosImageBottomSheetLayout,
      @NonNull TextView handyBookingPhotosSelectCamera,
      @NonNull TextView handyBookingPhotosSelectGallery) {
    this.rootView = rootView;
    this.handyBookingPhotosImageBottomSheet = handyBookingPhotosImageBottomSheet;
    this.handyBookingPhotosImageBottomSheetLayout = handyBookingPhotosImageBottomSheetLayout;
    this.handyBookingPhotosSelectCamera = handyBookingPhotosSelectCamera;
    this.handyBookingPhotosSelectGallery = handyBookingPhotosSelectGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandyPhotosChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandyPhotosChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached afterwards by addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handy_photos_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandyPhotosChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If handy_booking_photos_select_gallery is absent, the first two lookups succeed, id is left
    // at the gallery id when the block breaks, and the message names that id.
    missingId: {
      id = R.id.handy_booking_photos_image_bottom_sheet;
      LinearLayout handyBookingPhotosImageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosImageBottomSheet == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, and id is not changed here, so a root of the
      // wrong type surfaces as ClassCastException rather than as the missing-view message.
      ConstraintLayout handyBookingPhotosImageBottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.handy_booking_photos_select_camera;
      TextView handyBookingPhotosSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSelectCamera == null) {
        break missingId;
      }

      id = R.id.handy_booking_photos_select_gallery;
      TextView handyBookingPhotosSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingPhotosSelectGallery == null) {
        break missingId;
      }

      return new FragmentHandyPhotosChooserBinding((ConstraintLayout) rootView,
          handyBookingPhotosImageBottomSheet, handyBookingPhotosImageBottomSheetLayout,
          handyBookingPhotosSelectCamera, handyBookingPhotosSelectGallery);
    }
    // Builds the message from the id the block stopped on; the ids of later lookups are never
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
