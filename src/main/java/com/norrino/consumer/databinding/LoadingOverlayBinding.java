/*
 * Binds loading_overlay, a FrameLayout root holding a spinner, a text label and a ConstraintLayout
 * card. bind checks those three children by id. It exposes the root twice, through getRoot and
 * through the loadingOverlay field, so both refer to the same view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout submittingProjectCard;

  private LoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView loadingText, @NonNull ConstraintLayout submittingProjectCard) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.loadingSpinner = loadingSpinner;
    this.loadingText = loadingText;
    this.submittingProjectCard = submittingProjectCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's top view instead of the parent, as bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root itself is the loading overlay, so it is cast rather than looked up, because
      // findChildViewById searches only beneath the root. A root that is not a FrameLayout throws
      // ClassCastException before any child lookup.
      FrameLayout loadingOverlay = (FrameLayout) rootView;

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.submitting_project_card;
      ConstraintLayout submittingProjectCard = ViewBindings.findChildViewById(rootView, id);
      if (submittingProjectCard == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as loadingOverlay.
      return new LoadingOverlayBinding((FrameLayout) rootView, loadingOverlay, loadingSpinner,
          loadingText, submittingProjectCard);
    }
    // id is always one of the three children's ids, since the root is never looked up and so can
    // never be reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
