/*
 * Binds the small-image carousel bullet layout to typed fields for its LinearLayout root, image,
 * title and subtitle. It looks up the same three child ids as ViewCarouselOverlayBulletBinding but
 * inflates a different layout file, so code that fills one of these bindings reads the same field
 * names on the other. bind either finds every child or throws an error naming the first one it
 * could not find.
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

public final class ViewCarouselOverlayImageSmallBulletBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carouselOverlayBulletImage;

  @NonNull
  public final TextView carouselOverlayBulletSubtitle;

  @NonNull
  public final TextView carouselOverlayBulletTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ViewCarouselOverlayImageSmallBulletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carouselOverlayBulletImage,
      @NonNull TextView carouselOverlayBulletSubtitle,
      @NonNull TextView carouselOverlayBulletTitle) {
    this.rootView = rootView;
    this.carouselOverlayBulletImage = carouselOverlayBulletImage;
    this.carouselOverlayBulletSubtitle = carouselOverlayBulletSubtitle;
    this.carouselOverlayBulletTitle = carouselOverlayBulletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselOverlayImageSmallBulletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselOverlayImageSmallBulletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens once, through addView below,
    // and only when asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_carousel_overlay_image_small_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselOverlayImageSmallBulletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The block ends early at the first lookup that returns null, and id then names that view; for
    // example, a missing image stops the search before the subtitle and title are checked.
    missingId: {
      id = R.id.carouselOverlayBulletImage;
      ImageView carouselOverlayBulletImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayBulletImage == null) {
        break missingId;
      }

      id = R.id.carouselOverlayBulletSubtitle;
      TextView carouselOverlayBulletSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayBulletSubtitle == null) {
        break missingId;
      }

      id = R.id.carouselOverlayBulletTitle;
      TextView carouselOverlayBulletTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayBulletTitle == null) {
        break missingId;
      }

      // Constructed only when all three views were found; a root of another type throws
      // ClassCastException here.
      return new ViewCarouselOverlayImageSmallBulletBinding((LinearLayout) rootView,
          carouselOverlayBulletImage, carouselOverlayBulletSubtitle, carouselOverlayBulletTitle);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
