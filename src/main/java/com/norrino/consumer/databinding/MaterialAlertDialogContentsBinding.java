/*
 * Binds the material_alert_dialog_contents layout, a FrameLayout root, to eight required views: a
 * primary and a secondary AppCompatButton, a LottieAnimationView, a CardView, header and content
 * text views, a top image and a ConstraintLayout Barrier. The inflate methods build the tree and
 * hand its root to bind, which finds each view by id, stops at the first one missing, and builds
 * the binding only when all eight are found. This binding can be created on its own or through
 * MaterialAlertDialogBinding.bind, which calls bind here on the view with id
 * material_alert_dialog_contents, so the same checks apply either way.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

public final class MaterialAlertDialogContentsBinding implements ViewBinding {
  /**
   * Private and final, so getRoot() returns the same FrameLayout on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton materialAlertDialogButton;

  @NonNull
  public final LottieAnimationView materialAlertDialogButtonSpinnerAnimation;

  @NonNull
  public final CardView materialAlertDialogCard;

  @NonNull
  public final TextView materialAlertDialogContentTv;

  @NonNull
  public final TextView materialAlertDialogHeaderTv;

  @NonNull
  public final AppCompatButton materialAlertDialogSecondaryButton;

  @NonNull
  public final ImageView materialAlertDialogTopIv;

  @NonNull
  public final Barrier materialAlertDialogTopOfCardBarrier;

  /**
   * Private, so the only way to get an instance is bind or inflate, which pass views that have
   * already been found.
   */
  private MaterialAlertDialogContentsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton materialAlertDialogButton,
      @NonNull LottieAnimationView materialAlertDialogButtonSpinnerAnimation,
      @NonNull CardView materialAlertDialogCard, @NonNull TextView materialAlertDialogContentTv,
      @NonNull TextView materialAlertDialogHeaderTv,
      @NonNull AppCompatButton materialAlertDialogSecondaryButton,
      @NonNull ImageView materialAlertDialogTopIv,
      @NonNull Barrier materialAlertDialogTopOfCardBarrier) {
    this.rootView = rootView;
    this.materialAlertDialogButton = materialAlertDialogButton;
    this.materialAlertDialogButtonSpinnerAnimation = materialAlertDialogButtonSpinnerAnimation;
    this.materialAlertDialogCard = materialAlertDialogCard;
    this.materialAlertDialogContentTv = materialAlertDialogContentTv;
    this.materialAlertDialogHeaderTv = materialAlertDialogHeaderTv;
    this.materialAlertDialogSecondaryButton = materialAlertDialogSecondaryButton;
    this.materialAlertDialogTopIv = materialAlertDialogTopIv;
    this.materialAlertDialogTopOfCardBarrier = materialAlertDialogTopOfCardBarrier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialAlertDialogContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialAlertDialogContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView, so a true value with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.material_alert_dialog_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialAlertDialogContentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in alphabetical order of the ids and stop at the first miss, so if both
    // material_alert_dialog_card and material_alert_dialog_top_iv are absent, only
    // material_alert_dialog_card is reported.
    missingId: {
      id = R.id.material_alert_dialog_button;
      AppCompatButton materialAlertDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogButton == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_button_spinner_animation;
      // The animation view is required like the buttons, so a layout without it cannot be bound at
      // all.
      LottieAnimationView materialAlertDialogButtonSpinnerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogButtonSpinnerAnimation == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_card;
      CardView materialAlertDialogCard = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogCard == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_content_tv;
      TextView materialAlertDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogContentTv == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_header_tv;
      TextView materialAlertDialogHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogHeaderTv == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_secondary_button;
      AppCompatButton materialAlertDialogSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogSecondaryButton == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_top_iv;
      ImageView materialAlertDialogTopIv = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogTopIv == null) {
        break missingId;
      }

      id = R.id.material_alert_dialog_top_of_card_barrier;
      // A Barrier is a view object, so it is looked up and null-checked like the visible views.
      Barrier materialAlertDialogTopOfCardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (materialAlertDialogTopOfCardBarrier == null) {
        break missingId;
      }

      // Cast last, after all eight lookups; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new MaterialAlertDialogContentsBinding((FrameLayout) rootView,
          materialAlertDialogButton, materialAlertDialogButtonSpinnerAnimation,
          materialAlertDialogCard, materialAlertDialogContentTv, materialAlertDialogHeaderTv,
          materialAlertDialogSecondaryButton, materialAlertDialogTopIv,
          materialAlertDialogTopOfCardBarrier);
    }
    // The id left from the failed lookup is turned into a package:type/name string, for example
    // <package>:id/material_alert_dialog_secondary_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
