/*
 * Binds the "did you hire this pro" page layout, a LinearLayout root with a No and a Yes
 * CheckedTextView, to typed fields. inflate builds the view tree and hands it to bind, which
 * requires both choices; it throws an error naming the first one it cannot find, so a binding
 * always holds both.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewDidYouHireThisProPageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout after both lookups pass; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView reviewDidYouHireNo;

  @NonNull
  public final CheckedTextView reviewDidYouHireYes;

  /**
   * Only bind calls this, passing the two CheckedTextViews it found.
   */
  private ViewDidYouHireThisProPageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView reviewDidYouHireNo, @NonNull CheckedTextView reviewDidYouHireYes) {
    this.rootView = rootView;
    this.reviewDidYouHireNo = reviewDidYouHireNo;
    this.reviewDidYouHireYes = reviewDidYouHireYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDidYouHireThisProPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDidYouHireThisProPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when requested, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_did_you_hire_this_pro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDidYouHireThisProPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error.
    int id;
    // No is searched before Yes; when both are absent the exit happens on No, so the message names
    // the No id.
    missingId: {
      id = R.id.reviewDidYouHireNo;
      CheckedTextView reviewDidYouHireNo = ViewBindings.findChildViewById(rootView, id);
      if (reviewDidYouHireNo == null) {
        break missingId;
      }

      id = R.id.reviewDidYouHireYes;
      CheckedTextView reviewDidYouHireYes = ViewBindings.findChildViewById(rootView, id);
      if (reviewDidYouHireYes == null) {
        break missingId;
      }

      // Both options exist here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewDidYouHireThisProPageBinding((LinearLayout) rootView, reviewDidYouHireNo,
          reviewDidYouHireYes);
    }
    // Converts the failed lookup's id into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
