/*
 * Binds the post-project review overlay layout to typed fields: inflate creates the tree from
 * R.layout.fragment_post_project_review_v2_overlay and passes its root to bind, which looks up
 * thirteen children by ID in a fixed order and then calls the private constructor. The root
 * ConstraintLayout is stored twice, as the private rootView and the public rootLinearLayout, so
 * both fields refer to one object. The first child not found ends bind with a NullPointerException
 * naming its ID, and no binding is returned.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class FragmentPostProjectReviewV2OverlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same object as rootLinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView freeFormHeaderTextView;

  @NonNull
  public final LinearLayout freeTextLayout;

  @NonNull
  public final TextView handyRatingErrorText;

  @NonNull
  public final TextView pprHeaderTextView;

  @NonNull
  public final TextView requiredFieldsTextView;

  @NonNull
  public final NestedScrollView reviewLayout;

  @NonNull
  public final Button reviewSubmitButton;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLinearLayout;

  @NonNull
  public final HaEditText shareEditText;

  @NonNull
  public final TextView shareWordCountTextView;

  @NonNull
  public final LinearLayout starRatingLayout;

  /**
   * Private; only bind calls it, after all thirteen lookups succeeded, so no argument is null.
   */
  private FragmentPostProjectReviewV2OverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogTitle,
      @NonNull TextView disclaimerTextView, @NonNull TextView freeFormHeaderTextView,
      @NonNull LinearLayout freeTextLayout, @NonNull TextView handyRatingErrorText,
      @NonNull TextView pprHeaderTextView, @NonNull TextView requiredFieldsTextView,
      @NonNull NestedScrollView reviewLayout, @NonNull Button reviewSubmitButton,
      @NonNull ConstraintLayout rootLinearLayout, @NonNull HaEditText shareEditText,
      @NonNull TextView shareWordCountTextView, @NonNull LinearLayout starRatingLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.disclaimerTextView = disclaimerTextView;
    this.freeFormHeaderTextView = freeFormHeaderTextView;
    this.freeTextLayout = freeTextLayout;
    this.handyRatingErrorText = handyRatingErrorText;
    this.pprHeaderTextView = pprHeaderTextView;
    this.requiredFieldsTextView = requiredFieldsTextView;
    this.reviewLayout = reviewLayout;
    this.reviewSubmitButton = reviewSubmitButton;
    this.rootLinearLayout = rootLinearLayout;
    this.shareEditText = shareEditText;
    this.shareWordCountTextView = shareWordCountTextView;
    this.starRatingLayout = starRatingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without container layout params.
   */
  @NonNull
  public static FragmentPostProjectReviewV2OverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentPostProjectReviewV2OverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, not parent, for bind, while
    // parent still shapes its layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_post_project_review_v2_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostProjectReviewV2OverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the first absent view; e.g.
    // if closeButton and dialogTitle exist but disclaimerTextView does not, the message names
    // disclaimerTextView and no later lookup runs.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById has a generic return type, so a view with this ID but another class
      // fails at the assignment with a ClassCastException instead of returning null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.freeFormHeaderTextView;
      TextView freeFormHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeFormHeaderTextView == null) {
        break missingId;
      }

      id = R.id.freeTextLayout;
      LinearLayout freeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTextLayout == null) {
        break missingId;
      }

      id = R.id.handyRatingErrorText;
      TextView handyRatingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (handyRatingErrorText == null) {
        break missingId;
      }

      id = R.id.pprHeaderTextView;
      TextView pprHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (pprHeaderTextView == null) {
        break missingId;
      }

      id = R.id.requiredFieldsTextView;
      TextView requiredFieldsTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsTextView == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      NestedScrollView reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviewSubmitButton;
      Button reviewSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubmitButton == null) {
        break missingId;
      }

      // The root view itself is exposed as rootLinearLayout.
      ConstraintLayout rootLinearLayout = (ConstraintLayout) rootView;

      // The root cast just above throws ClassCastException if the root is not a ConstraintLayout,
      // before these remaining lookups run.
      id = R.id.shareEditText;
      HaEditText shareEditText = ViewBindings.findChildViewById(rootView, id);
      if (shareEditText == null) {
        break missingId;
      }

      id = R.id.shareWordCountTextView;
      TextView shareWordCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareWordCountTextView == null) {
        break missingId;
      }

      id = R.id.starRatingLayout;
      LinearLayout starRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rootLinearLayout, as a public field.
      return new FragmentPostProjectReviewV2OverlayBinding((ConstraintLayout) rootView, closeButton,
          dialogTitle, disclaimerTextView, freeFormHeaderTextView, freeTextLayout,
          handyRatingErrorText, pprHeaderTextView, requiredFieldsTextView, reviewLayout,
          reviewSubmitButton, rootLinearLayout, shareEditText, shareWordCountTextView,
          starRatingLayout);
    }
    // Runs only after a break; getResourceName turns the int into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
