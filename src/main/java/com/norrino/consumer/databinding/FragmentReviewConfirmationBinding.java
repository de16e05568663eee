/*
 * Binds the review-confirmation layout, whose ConstraintLayout root holds one required button:
 * inflate creates the tree and bind finds the button by id, returning a holder or throwing
 * NullPointerException with that id's resource name if it is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentReviewConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton reviewConfirmationDone;

  private FragmentReviewConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton reviewConfirmationDone) {
    this.rootView = rootView;
    this.reviewConfirmationDone = reviewConfirmationDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a requested attach to a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_review_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewConfirmationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.reviewConfirmationDone;
      AppCompatButton reviewConfirmationDone = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationDone == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout, even when the
      // button was found.
      return new FragmentReviewConfirmationBinding((ConstraintLayout) rootView,
          reviewConfirmationDone);
    }
    // With a single lookup, reaching here always means reviewConfirmationDone was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
