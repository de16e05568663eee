/*
 * Binds the review-confirmation layout, whose root is a LinearLayout, and exposes nine views found
 * under it as typed fields. inflate builds the tree and calls bind. bind looks up each view by id
 * in order and stops at the first missing one with a NullPointerException naming it. The root is
 * exposed twice, through getRoot and through the public root field, and both refer to the same
 * object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityReviewConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns the same object to the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout reviewConfirmationButtonContainer;

  @NonNull
  public final TextView reviewConfirmationCall;

  @NonNull
  public final AppCompatButton reviewConfirmationDoneButton;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View reviewConfirmationGradient;

  /**
   * Its type is ConstraintLayout rather than a button widget, so only View and ViewGroup methods
   * apply to it.
   */
  @NonNull
  public final ConstraintLayout reviewConfirmationPayProButton;

  @NonNull
  public final LinearLayout reviewConfirmationPayProContainer;

  @NonNull
  public final ImageView reviewConfirmationPayProIcon;

  @NonNull
  public final TextView reviewConfirmationPayProText;

  @NonNull
  public final LinearLayout reviewConfirmationStatusInfo;

  /**
   * Not found by id: bind fills it with the root view cast to LinearLayout, making it identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so only bind creates instances, and only once all nine lookups are non-null.
   */
  private ActivityReviewConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout reviewConfirmationButtonContainer,
      @NonNull TextView reviewConfirmationCall,
      @NonNull AppCompatButton reviewConfirmationDoneButton,
      @NonNull View reviewConfirmationGradient,
      @NonNull ConstraintLayout reviewConfirmationPayProButton,
      @NonNull LinearLayout reviewConfirmationPayProContainer,
      @NonNull ImageView reviewConfirmationPayProIcon,
      @NonNull TextView reviewConfirmationPayProText,
      @NonNull LinearLayout reviewConfirmationStatusInfo, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.reviewConfirmationButtonContainer = reviewConfirmationButtonContainer;
    this.reviewConfirmationCall = reviewConfirmationCall;
    this.reviewConfirmationDoneButton = reviewConfirmationDoneButton;
    this.reviewConfirmationGradient = reviewConfirmationGradient;
    this.reviewConfirmationPayProButton = reviewConfirmationPayProButton;
    this.reviewConfirmationPayProContainer = reviewConfirmationPayProContainer;
    this.reviewConfirmationPayProIcon = reviewConfirmationPayProIcon;
    this.reviewConfirmationPayProText = reviewConfirmationPayProText;
    this.reviewConfirmationStatusInfo = reviewConfirmationStatusInfo;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityReviewConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root itself; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_review_confirmation, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks past the return to the throw. Because id is updated before each
    // lookup, the first missing view is the one reported. Example: with reviewConfirmationCall and
    // reviewConfirmationStatusInfo both absent, reviewConfirmationCall is named.
    missingId: {
      id = R.id.reviewConfirmationButtonContainer;
      ConstraintLayout reviewConfirmationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationButtonContainer == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationCall;
      TextView reviewConfirmationCall = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationCall == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationDoneButton;
      AppCompatButton reviewConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationDoneButton == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationGradient;
      View reviewConfirmationGradient = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationGradient == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationPayProButton;
      ConstraintLayout reviewConfirmationPayProButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationPayProButton == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationPayProContainer;
      LinearLayout reviewConfirmationPayProContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationPayProContainer == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationPayProIcon;
      ImageView reviewConfirmationPayProIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationPayProIcon == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationPayProText;
      TextView reviewConfirmationPayProText = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationPayProText == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationStatusInfo;
      LinearLayout reviewConfirmationStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationStatusInfo == null) {
        break missingId;
      }

      // This cast comes after all nine lookups, so a missing view is reported before a root that
      // is not a LinearLayout would throw ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      // The root is cast again for rootView; this is the same object that was passed as root.
      return new ActivityReviewConfirmationBinding((LinearLayout) rootView,
          reviewConfirmationButtonContainer, reviewConfirmationCall, reviewConfirmationDoneButton,
          reviewConfirmationGradient, reviewConfirmationPayProButton,
          reviewConfirmationPayProContainer, reviewConfirmationPayProIcon,
          reviewConfirmationPayProText, reviewConfirmationStatusInfo, root);
    }
    // Runs only after a break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
