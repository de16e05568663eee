/*
 * Binds the review confirmation page. bind requires a check image and a thanks text under the
 * root, and reuses the root, cast to LinearLayout, as the confirmation main-view field. Both
 * inflate overloads end in bind, so any binding returned has all three views non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewAdburnWriteReviewConfirmationPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reviewConfirmationCheckImageView;

  @NonNull
  public final TextView reviewConfirmationThanksTextView;

  /**
   * Same instance as getRoot(); assigned from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout viewAdburnConfirmationScreenMainView;

  private ViewAdburnWriteReviewConfirmationPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reviewConfirmationCheckImageView,
      @NonNull TextView reviewConfirmationThanksTextView,
      @NonNull LinearLayout viewAdburnConfirmationScreenMainView) {
    this.rootView = rootView;
    this.reviewConfirmationCheckImageView = reviewConfirmationCheckImageView;
    this.reviewConfirmationThanksTextView = reviewConfirmationThanksTextView;
    this.viewAdburnConfirmationScreenMainView = viewAdburnConfirmationScreenMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdburnWriteReviewConfirmationPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdburnWriteReviewConfirmationPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the page root passed to bind, not parent.
    View root = inflater.inflate(R.layout.view_adburn_write_review_confirmation_page, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdburnWriteReviewConfirmationPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The image is looked up before the text, so the image id is reported when both are absent.
      id = R.id.reviewConfirmationCheckImageView;
      ImageView reviewConfirmationCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationCheckImageView == null) {
        break missingId;
      }

      id = R.id.reviewConfirmationThanksTextView;
      TextView reviewConfirmationThanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewConfirmationThanksTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would be.
      LinearLayout viewAdburnConfirmationScreenMainView = (LinearLayout) rootView;

      return new ViewAdburnWriteReviewConfirmationPageBinding((LinearLayout) rootView,
          reviewConfirmationCheckImageView, reviewConfirmationThanksTextView,
          viewAdburnConfirmationScreenMainView);
    }
    // id holds the lookup that returned null; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
