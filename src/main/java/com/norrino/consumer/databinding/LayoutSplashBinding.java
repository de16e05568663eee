/*
 * Binds a FrameLayout-rooted layout that holds a LottieAnimationView, and also exposes the root
 * itself as splashContainer. inflate builds the tree, and bind checks the animation view's ID
 * before constructing the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID under the root; bind only locates this view and does nothing to set up or start
   * its animation.
   */
  @NonNull
  public final LottieAnimationView angiSplashLottieAnimationView;

  /**
   * This is the same object as the root, so getRoot and this field both return the FrameLayout
   * passed to bind.
   */
  @NonNull
  public final FrameLayout splashContainer;

  private LayoutSplashBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView angiSplashLottieAnimationView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.angiSplashLottieAnimationView = angiSplashLottieAnimationView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angi_splash_lottie_animation_view;
      LottieAnimationView angiSplashLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (angiSplashLottieAnimationView == null) {
        break missingId;
      }

      // Taken after the animation view check, so a root that is not a FrameLayout fails here with
      // ClassCastException only once the child ID has been found.
      FrameLayout splashContainer = (FrameLayout) rootView;

      return new LayoutSplashBinding((FrameLayout) rootView, angiSplashLottieAnimationView,
          splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
