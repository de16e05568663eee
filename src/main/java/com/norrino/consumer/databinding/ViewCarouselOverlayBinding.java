/*
 * Wraps the carousel overlay layout, a LinearLayout root holding a bullet container, a close
 * button, a corner tag, a header and an image, so callers reach each child through a typed final
 * field. Both inflate methods end in bind, which checks all five children in a fixed order and
 * builds the instance only when every one is found; otherwise it throws an error naming the first
 * missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewCarouselOverlayBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; it is cast to LinearLayout only after every child
   * lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carouselOverlayBulletContainer;

  @NonNull
  public final AppCompatButton carouselOverlayClose;

  @NonNull
  public final TextView carouselOverlayCornerTag;

  @NonNull
  public final TextView carouselOverlayHeader;

  @NonNull
  public final ImageView carouselOverlayX;

  /**
   * Private, so instances come only from bind, which reaches this call only with all five children
   * found.
   */
  private ViewCarouselOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carouselOverlayBulletContainer,
      @NonNull AppCompatButton carouselOverlayClose, @NonNull TextView carouselOverlayCornerTag,
      @NonNull TextView carouselOverlayHeader, @NonNull ImageView carouselOverlayX) {
    this.rootView = rootView;
    this.carouselOverlayBulletContainer = carouselOverlayBulletContainer;
    this.carouselOverlayClose = carouselOverlayClose;
    this.carouselOverlayCornerTag = carouselOverlayCornerTag;
    this.carouselOverlayHeader = carouselOverlayHeader;
    this.carouselOverlayX = carouselOverlayX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only supplies layout params, and the addView
    // below does the attaching, so the root is added once. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_carousel_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselOverlayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The labelled block is left at the first child that is not found, so later ids go unchecked;
    // if the close button is absent, id still holds its id and the header and image are never
    // searched.
    missingId: {
      id = R.id.carouselOverlayBulletContainer;
      LinearLayout carouselOverlayBulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayBulletContainer == null) {
        break missingId;
      }

      id = R.id.carouselOverlayClose;
      AppCompatButton carouselOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayClose == null) {
        break missingId;
      }

      id = R.id.carouselOverlayCornerTag;
      TextView carouselOverlayCornerTag = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayCornerTag == null) {
        break missingId;
      }

      id = R.id.carouselOverlayHeader;
      TextView carouselOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayHeader == null) {
        break missingId;
      }

      id = R.id.carouselOverlayX;
      ImageView carouselOverlayX = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayX == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new ViewCarouselOverlayBinding((LinearLayout) rootView, carouselOverlayBulletContainer,
          carouselOverlayClose, carouselOverlayCornerTag, carouselOverlayHeader, carouselOverlayX);
    }
    // id holds the last lookup tried, which is the missing one, and getResourceName turns it into
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
