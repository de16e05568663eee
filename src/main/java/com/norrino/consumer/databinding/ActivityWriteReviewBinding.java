/*
 * Gives callers typed handles to the views of the activity_write_review layout, whose root is a
 * LinearLayout. The inflate overloads build that tree and pass it to bind, which casts the root
 * first and then looks up seven child views in a fixed order. The private constructor runs only
 * after all seven are found, so a binding never holds a null field. The first missing view ends
 * bind with a NullPointerException that names its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.norrino.consumer.R;

public final class ActivityWriteReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout activityWriteReviewRoot;

  @NonNull
  public final PrimaryButton writeReviewButton;

  @NonNull
  public final ConstraintLayout writeReviewButtonContainer;

  @NonNull
  public final TextView writeReviewDebugText;

  /**
   * A ViewFlipper shows one child at a time, so which of its pages is visible is controlled
   * through this field.
   */
  @NonNull
  public final ViewFlipper writeReviewFlipper;

  /**
   * Looked up as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View writeReviewGradient;

  @NonNull
  public final Toolbar writeReviewToolbar;

  @NonNull
  public final TextView writeReviewToolbarTitle;

  private ActivityWriteReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWriteReviewRoot, @NonNull PrimaryButton writeReviewButton,
      @NonNull ConstraintLayout writeReviewButtonContainer,
      @NonNull TextView writeReviewDebugText, @NonNull ViewFlipper writeReviewFlipper,
      @NonNull View writeReviewGradient, @NonNull Toolbar writeReviewToolbar,
      @NonNull TextView writeReviewToolbarTitle) {
    this.rootView = rootView;
    this.activityWriteReviewRoot = activityWriteReviewRoot;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewButtonContainer = writeReviewButtonContainer;
    // Required like the rest: bind fails if the layout has no writeReviewDebugText view.
    this.writeReviewDebugText = writeReviewDebugText;
    this.writeReviewFlipper = writeReviewFlipper;
    this.writeReviewGradient = writeReviewGradient;
    this.writeReviewToolbar = writeReviewToolbar;
    this.writeReviewToolbarTitle = writeReviewToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches root by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The root cast comes first and sets no id, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout activityWriteReviewRoot = (LinearLayout) rootView;

      id = R.id.writeReviewButton;
      PrimaryButton writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.writeReviewButtonContainer;
      ConstraintLayout writeReviewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButtonContainer == null) {
        break missingId;
      }

      id = R.id.writeReviewDebugText;
      TextView writeReviewDebugText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewDebugText == null) {
        break missingId;
      }

      id = R.id.writeReviewFlipper;
      ViewFlipper writeReviewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewFlipper == null) {
        break missingId;
      }

      id = R.id.writeReviewGradient;
      View writeReviewGradient = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewGradient == null) {
        break missingId;
      }

      id = R.id.writeReviewToolbar;
      Toolbar writeReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbar == null) {
        break missingId;
      }

      id = R.id.writeReviewToolbarTitle;
      TextView writeReviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through the earlier cast, as
      // activityWriteReviewRoot.
      return new ActivityWriteReviewBinding((LinearLayout) rootView, activityWriteReviewRoot,
          writeReviewButton, writeReviewButtonContainer, writeReviewDebugText, writeReviewFlipper,
          writeReviewGradient, writeReviewToolbar, writeReviewToolbarTitle);
    }
    // With writeReviewToolbar missing, for example, id still holds R.id.writeReviewToolbar and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
