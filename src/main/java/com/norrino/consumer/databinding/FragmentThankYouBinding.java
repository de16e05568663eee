/*
 * Binds the fragment_thank_you layout, whose root is a ConstraintLayout, to final references for
 * two LottieAnimationView instances and a title TextView. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up the three views in order and throws on the
 * first missing id, and the private constructor only stores what bind found. Loading, playing and
 * stopping the animations is left to callers through these fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

public final class FragmentThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * A separate view from lottieAnimation, so each keeps its own animation and playback state.
   */
  @NonNull
  public final LottieAnimationView lottieCheckmarkAnimation;

  @NonNull
  public final TextView thankYouTitle;

  private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieCheckmarkAnimation, @NonNull TextView thankYouTitle) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.lottieCheckmarkAnimation = lottieCheckmarkAnimation;
    this.thankYouTitle = thankYouTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id naming it. For example, if only thankYouTitle is
    // absent, both animations are found first and the message names thankYouTitle.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottieCheckmarkAnimation;
      LottieAnimationView lottieCheckmarkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckmarkAnimation == null) {
        break missingId;
      }

      id = R.id.thankYouTitle;
      TextView thankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentThankYouBinding((ConstraintLayout) rootView, lottieAnimation,
          lottieCheckmarkAnimation, thankYouTitle);
    }
    // id still holds the failing resource id, and getResourceName renders it as a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
