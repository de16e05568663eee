/*
 * Gives typed access to the success overlay's root and its header text, so callers don't look
 * views up by id. Callers either inflate the layout through one of the inflate overloads or hand
 * an existing view to bind. Both paths end in bind, which checks the one required child and builds
 * the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewHandyRatingSuccessOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout handyRatingSuccessOverlay;

  @NonNull
  public final TextView headerText;

  private ViewHandyRatingSuccessOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout handyRatingSuccessOverlay, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.handyRatingSuccessOverlay = handyRatingSuccessOverlay;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandyRatingSuccessOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandyRatingSuccessOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root with the parent's layout
    // params. Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_handy_rating_success_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandyRatingSuccessOverlayBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view message.
    ConstraintLayout handyRatingSuccessOverlay = (ConstraintLayout) rootView;

    String missingId;
    missingId: {
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
        missingId = rootView.getResources().getResourceName(R.id.headerText);
        break missingId;
      }

      return new ViewHandyRatingSuccessOverlayBinding((ConstraintLayout) rootView,
          handyRatingSuccessOverlay, headerText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
