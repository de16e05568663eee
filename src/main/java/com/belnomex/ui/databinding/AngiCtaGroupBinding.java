/*
 * Binds the views of the call-to-action group layout, whose root is a LinearLayout. inflate builds
 * the tree and passes the root to bind, which finds the container, divider, link text, primary
 * button and secondary button beneath it and keeps each in a final field. An absent child stops
 * bind with a NullPointerException naming it, so a caller gets either every field filled or an
 * exception.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.google.android.material.divider.MaterialDivider;

public final class AngiCtaGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView linkCtaButton;

  @NonNull
  public final PrimaryButton primaryCtaButton;

  @NonNull
  public final SecondaryNeutralButton secondaryCtaButton;

  private AngiCtaGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctaContainer,
      @NonNull MaterialDivider divider, @NonNull TextView linkCtaButton,
      @NonNull PrimaryButton primaryCtaButton,
      @NonNull SecondaryNeutralButton secondaryCtaButton) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.divider = divider;
    this.linkCtaButton = linkCtaButton;
    this.primaryCtaButton = primaryCtaButton;
    this.secondaryCtaButton = secondaryCtaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiCtaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root is returned without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiCtaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in inflate so that the inflated root, not the parent, comes back for
    // bind. The parent still sets the root's layout params, and passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.angi_cta_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiCtaGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cta_container;
      // The order of these lookups decides which id is reported when several children are missing:
      // cta_container is checked first and secondary_cta_button last.
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_cta_button;
      TextView linkCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (linkCtaButton == null) {
        break missingId;
      }

      id = R.id.primary_cta_button;
      PrimaryButton primaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = R.id.secondary_cta_button;
      SecondaryNeutralButton secondaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new AngiCtaGroupBinding((LinearLayout) rootView, ctaContainer, divider,
          linkCtaButton, primaryCtaButton, secondaryCtaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
