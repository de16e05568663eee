/*
 * Inflates or wraps the how_it_works_animation layout and holds its ConstraintLayout root, two
 * ImageViews and a Lottie animation view. Both inflate overloads delegate to bind, which requires
 * all three children and throws NullPointerException naming the first one absent, so the public
 * fields are never null once an instance exists.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

/** Wrapper class for {@code how_it_works_animation.xml} layout file. */
public final class HowItWorksAnimationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView backButton;

  /**
   * The Lottie view is only located by ID here; nothing in this class loads or starts an
   * animation.
   */
  @NonNull public final LottieAnimationView myProsAnimation;

  @NonNull public final ImageView myProsHeader;

  private HowItWorksAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LottieAnimationView myProsAnimation,
      @NonNull ImageView myProsHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.myProsAnimation = myProsAnimation;
    this.myProsHeader = myProsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowItWorksAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; when requested, the root is attached
    // afterwards with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.how_it_works_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksAnimationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run back_button, my_pros_animation, then my_pros_header. If only my_pros_header is
    // absent, the first two lookups succeed, id ends as my_pros_header, and the exception names
    // that resource.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.my_pros_animation;
      LottieAnimationView myProsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (myProsAnimation == null) {
        break missingId;
      }

      id = R.id.my_pros_header;
      ImageView myProsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myProsHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new HowItWorksAnimationBinding((ConstraintLayout) rootView, backButton,
          myProsAnimation, myProsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
