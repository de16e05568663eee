/*
 * Provides typed access to a message layout: an info image, a text view, a message container and a
 * ShimmerLayout, all under a LinearLayout root. Each inflate overload passes the inflated root to
 * bind, which requires all four children and constructs the binding only when every lookup
 * succeeds. A missing child makes bind throw with its resource name, and a root that is not a
 * LinearLayout fails at the final cast.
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

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public final class AffirmPromoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView affirmInfoButton;

  @NonNull
  public final TextView affirmPromoText;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * The view under message_shimmer must be a ShimmerLayout in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerLayout messageShimmer;

  private AffirmPromoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView affirmInfoButton, @NonNull TextView affirmPromoText,
      @NonNull LinearLayout messageContainer, @NonNull ShimmerLayout messageShimmer) {
    this.rootView = rootView;
    this.affirmInfoButton = affirmInfoButton;
    this.affirmPromoText = affirmPromoText;
    this.messageContainer = messageContainer;
    this.messageShimmer = messageShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmPromoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmPromoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.affirm_promo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmPromoMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block to the throw, with id set to the lookup that
    // failed; message_container is checked before message_shimmer, so a layout lacking both
    // reports message_container.
    missingId: {
      id = R.id.affirmInfoButton;
      ImageView affirmInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmInfoButton == null) {
        break missingId;
      }

      id = R.id.affirmPromoText;
      TextView affirmPromoText = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromoText == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_shimmer;
      ShimmerLayout messageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (messageShimmer == null) {
        break missingId;
      }

      // The root cast comes last, after all four children were found.
      return new AffirmPromoMessageBinding((LinearLayout) rootView, affirmInfoButton,
          affirmPromoText, messageContainer, messageShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
