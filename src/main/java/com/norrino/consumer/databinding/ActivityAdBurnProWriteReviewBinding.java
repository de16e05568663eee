/*
 * Binds a constraint-layout screen holding a toolbar and its title, a view flipper, and a spinner
 * button inside a frame container. inflate builds the layout without attaching, adds it to parent
 * only on request, then passes the root to bind. bind looks up five children by id in a fixed
 * order and casts the root itself for the sixth field. The first missing child stops binding with
 * a NullPointerException naming its resource id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityAdBurnProWriteReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerButtonPrimary adBurnProWriteReviewButton;

  @NonNull
  public final FrameLayout adBurnProWriteReviewButtonContainer;

  @NonNull
  public final ViewFlipper adBurnProWriteReviewFlipper;

  @NonNull
  public final ConstraintLayout adBurnProWriteReviewMainView;

  @NonNull
  public final Toolbar adBurnProWriteReviewToolbar;

  @NonNull
  public final TextView adBurnProWriteReviewToolbarTitle;

  private ActivityAdBurnProWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerButtonPrimary adBurnProWriteReviewButton,
      @NonNull FrameLayout adBurnProWriteReviewButtonContainer,
      @NonNull ViewFlipper adBurnProWriteReviewFlipper,
      @NonNull ConstraintLayout adBurnProWriteReviewMainView,
      @NonNull Toolbar adBurnProWriteReviewToolbar,
      @NonNull TextView adBurnProWriteReviewToolbarTitle) {
    this.rootView = rootView;
    this.adBurnProWriteReviewButton = adBurnProWriteReviewButton;
    this.adBurnProWriteReviewButtonContainer = adBurnProWriteReviewButtonContainer;
    this.adBurnProWriteReviewFlipper = adBurnProWriteReviewFlipper;
    this.adBurnProWriteReviewMainView = adBurnProWriteReviewMainView;
    this.adBurnProWriteReviewToolbar = adBurnProWriteReviewToolbar;
    this.adBurnProWriteReviewToolbarTitle = adBurnProWriteReviewToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBurnProWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is built standalone with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBurnProWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws, so callers passing true must
    // supply a parent.
    View root = inflater.inflate(R.layout.activity_ad_burn_pro_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBurnProWriteReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each assigns id first, so a break leaves id at the failing
    // one. For example, a layout missing both the flipper and the toolbar reports only the
    // flipper.
    missingId: {
      id = R.id.adBurnProWriteReviewButton;
      SpinnerButtonPrimary adBurnProWriteReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (adBurnProWriteReviewButton == null) {
        break missingId;
      }

      id = R.id.adBurnProWriteReviewButtonContainer;
      FrameLayout adBurnProWriteReviewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBurnProWriteReviewButtonContainer == null) {
        break missingId;
      }

      id = R.id.adBurnProWriteReviewFlipper;
      ViewFlipper adBurnProWriteReviewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (adBurnProWriteReviewFlipper == null) {
        break missingId;
      }

      // This cast sits between lookups but needs no id check, since it is the root itself. It
      // throws ClassCastException if bind gets a view that is not a ConstraintLayout.
      ConstraintLayout adBurnProWriteReviewMainView = (ConstraintLayout) rootView;

      id = R.id.adBurnProWriteReviewToolbar;
      Toolbar adBurnProWriteReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (adBurnProWriteReviewToolbar == null) {
        break missingId;
      }

      id = R.id.adBurnProWriteReviewToolbarTitle;
      TextView adBurnProWriteReviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (adBurnProWriteReviewToolbarTitle == null) {
        break missingId;
      }

      return new ActivityAdBurnProWriteReviewBinding((ConstraintLayout) rootView,
          adBurnProWriteReviewButton, adBurnProWriteReviewButtonContainer,
          adBurnProWriteReviewFlipper, adBurnProWriteReviewMainView, adBurnProWriteReviewToolbar,
          adBurnProWriteReviewToolbarTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
