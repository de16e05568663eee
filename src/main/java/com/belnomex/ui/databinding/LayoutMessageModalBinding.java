/*
 * Wraps the message modal layout: a ConstraintLayout root holding title and body texts, an icon, a
 * close image, three call-to-action controls (a PrimaryButton, a SecondaryNeutralButton and a
 * plain TextView) and three Guideline views. The inflate overloads inflate the layout and hand the
 * result to bind, which resolves all ten children by ID and fails on the first absent one. A
 * binding that exists therefore has every field set. The fields are final, so one binding stays
 * tied to the views it was created from.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;

public final class LayoutMessageModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  /**
   * Guidelines are matched by ID just like the visible children, so removing one from the layout
   * makes bind fail.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final TextView linkCtaButton;

  @NonNull
  public final PrimaryButton primaryCtaButton;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final SecondaryNeutralButton secondaryCtaButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuide;

  private LayoutMessageModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView closeButton, @NonNull ImageView icon, @NonNull Guideline leftGuide,
      @NonNull TextView linkCtaButton, @NonNull PrimaryButton primaryCtaButton,
      @NonNull Guideline rightGuide, @NonNull SecondaryNeutralButton secondaryCtaButton,
      @NonNull TextView title, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.icon = icon;
    this.leftGuide = leftGuide;
    this.linkCtaButton = linkCtaButton;
    this.primaryCtaButton = primaryCtaButton;
    this.rightGuide = rightGuide;
    this.secondaryCtaButton = secondaryCtaButton;
    this.title = title;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageModalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters from inflation and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView instead, so
    // a true flag with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.layout_message_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageModalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The checks run in alphabetical order of the IDs, from body to top_guide. With both icon
      // and title missing, only icon is reported, because the block exits at the first failure.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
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

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.secondary_cta_button;
      SecondaryNeutralButton secondaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups found a view. The root cast to ConstraintLayout
      // is unchecked and throws ClassCastException for any other root type.
      return new LayoutMessageModalBinding((ConstraintLayout) rootView, body, closeButton, icon,
          leftGuide, linkCtaButton, primaryCtaButton, rightGuide, secondaryCtaButton, title,
          topGuide);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into the qualified
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
