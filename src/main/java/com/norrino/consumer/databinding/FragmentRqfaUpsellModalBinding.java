/*
 * Maps the upsell modal layout, rooted in a LinearLayout, to typed references for its close image,
 * two buttons, a rating component and a service-name label. inflate builds the tree and delegates
 * to bind, which looks up each child by id in a fixed order and constructs the immutable holder
 * only after all five are found; otherwise it throws a NullPointerException naming the first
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.norrino.consumer.R;
import com.norrino.consumer.common.prorating.ProRatingComponent;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentRqfaUpsellModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout id close_btn; the field is that id in camel case, so searches of the
   * layout must use the underscore form.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final SecondaryNeutralButton noThanksButton;

  @NonNull
  public final ProRatingComponent proRatingComponent;

  @NonNull
  public final TextView serviceNameTV;

  @NonNull
  public final AngiSpinnerButtonPrimary viewPriceButton;

  private FragmentRqfaUpsellModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull SecondaryNeutralButton noThanksButton,
      @NonNull ProRatingComponent proRatingComponent, @NonNull TextView serviceNameTV,
      @NonNull AngiSpinnerButtonPrimary viewPriceButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.noThanksButton = noThanksButton;
    this.proRatingComponent = proRatingComponent;
    this.serviceNameTV = serviceNameTV;
    this.viewPriceButton = viewPriceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRqfaUpsellModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result without parent layout params; the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRqfaUpsellModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout itself; addView below attaches it only
    // when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_rqfa_upsell_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRqfaUpsellModalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Order of checks decides the error: with closeBtn present but noThanksButton and
    // viewPriceButton absent, the message names noThanksButton.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      SecondaryNeutralButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.proRatingComponent;
      ProRatingComponent proRatingComponent = ViewBindings.findChildViewById(rootView, id);
      if (proRatingComponent == null) {
        break missingId;
      }

      id = R.id.serviceNameTV;
      TextView serviceNameTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTV == null) {
        break missingId;
      }

      id = R.id.viewPriceButton;
      AngiSpinnerButtonPrimary viewPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was passed a root other than a LinearLayout.
      return new FragmentRqfaUpsellModalBinding((LinearLayout) rootView, closeBtn, noThanksButton,
          proRatingComponent, serviceNameTV, viewPriceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
