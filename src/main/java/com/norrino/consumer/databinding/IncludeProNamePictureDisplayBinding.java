/*
 * Binds the small layout that shows a pro's name and photo side by side in a `LinearLayout`.
 * `inflate` builds `R.layout.include_pro_name_picture_display` and passes the root to `bind`.
 * `bind` finds the name TextView and photo ImageView, then stores the root both as `getRoot`'s
 * value and as `proImageNameLayout`. Only two views are searched for; the third field is the root
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProNamePictureDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handyBookingSpNameTv;

  @NonNull
  public final ImageView handyBookingSpPhotoIv;

  /**
   * This is the same instance as `rootView`, taken from the root in `bind` rather than looked up.
   */
  @NonNull
  public final LinearLayout proImageNameLayout;

  private IncludeProNamePictureDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handyBookingSpNameTv, @NonNull ImageView handyBookingSpPhotoIv,
      @NonNull LinearLayout proImageNameLayout) {
    this.rootView = rootView;
    this.handyBookingSpNameTv = handyBookingSpNameTv;
    this.handyBookingSpPhotoIv = handyBookingSpPhotoIv;
    this.proImageNameLayout = proImageNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProNamePictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProNamePictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent shapes layout params without the add happening yet. A
    // true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pro_name_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProNamePictureDisplayBinding bind(@NonNull View rootView) {
    int id;
    // `id` holds the id being searched, so a failure reports `handy_booking_sp_name_tv` if the
    // name view is absent, and otherwise `handy_booking_sp_photo_iv`.
    missingId: {
      id = R.id.handy_booking_sp_name_tv;
      TextView handyBookingSpNameTv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpNameTv == null) {
        break missingId;
      }

      id = R.id.handy_booking_sp_photo_iv;
      ImageView handyBookingSpPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (handyBookingSpPhotoIv == null) {
        break missingId;
      }

      // `findChildViewById` does not match the root's own id, so the root is used directly. A root
      // that is not a `LinearLayout` throws ClassCastException here, before the constructor runs.
      LinearLayout proImageNameLayout = (LinearLayout) rootView;

      return new IncludeProNamePictureDisplayBinding((LinearLayout) rootView,
          handyBookingSpNameTv, handyBookingSpPhotoIv, proImageNameLayout);
    }
    // The int id is converted to its resource name for the message, so the exception shows the
    // layout's id text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
