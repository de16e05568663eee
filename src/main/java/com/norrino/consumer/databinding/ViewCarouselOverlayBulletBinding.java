/*
 * Binds the carousel overlay bullet layout, a LinearLayout root with an image, a title and a
 * subtitle, to typed fields. inflate creates the view tree and hands it to bind, which finds the
 * image, then the subtitle, then the title, and throws on the first one missing, so a binding
 * never holds a null child.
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

public final class ViewCarouselOverlayBulletBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so this is that view
   * itself and not a copy.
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
   * Reachable only from bind, after all three lookups have succeeded.
   */
  private ViewCarouselOverlayBulletBinding(@NonNull LinearLayout rootView,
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
  public static ViewCarouselOverlayBulletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselOverlayBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and the addView below applies it instead, so the parent's
    // layout params still reach the root; true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_carousel_overlay_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselOverlayBulletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // Lookup order decides which id the error names: with both subtitle and title absent, the exit
    // happens at the subtitle and the title is never searched.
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

      // All three children exist by this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewCarouselOverlayBulletBinding((LinearLayout) rootView,
          carouselOverlayBulletImage, carouselOverlayBulletSubtitle, carouselOverlayBulletTitle);
    }
    // getResourceName converts the numeric id of the failed lookup into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
