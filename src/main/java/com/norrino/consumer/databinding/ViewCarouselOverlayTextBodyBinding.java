/*
 * Binds the carousel overlay text body layout, a LinearLayout root with one body TextView and one
 * learn-more button, to typed fields. Either inflate call produces the view tree and passes it to
 * bind, which requires both children and throws, naming the absent id, if either is missing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewCarouselOverlayTextBodyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout once both children are found; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carouselOverlayBodyText;

  @NonNull
  public final AppCompatButton learnMoreButton;

  private ViewCarouselOverlayTextBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carouselOverlayBodyText, @NonNull AppCompatButton learnMoreButton) {
    this.rootView = rootView;
    this.carouselOverlayBodyText = carouselOverlayBodyText;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselOverlayTextBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselOverlayTextBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below attaches the root once,
    // and the parent must not be null.
    View root = inflater.inflate(R.layout.view_carousel_overlay_text_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselOverlayTextBodyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // The body text is checked before the button, so when both are missing the error names the
    // body text id.
    missingId: {
      id = R.id.carouselOverlayBodyText;
      TextView carouselOverlayBodyText = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayBodyText == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      AppCompatButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // Reached only with both views present; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewCarouselOverlayTextBodyBinding((LinearLayout) rootView,
          carouselOverlayBodyText, learnMoreButton);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
