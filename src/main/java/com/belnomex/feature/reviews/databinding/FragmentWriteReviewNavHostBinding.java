/*
 * Binds the views of the write-review nav host layout. inflate builds the view tree and hands its
 * root to bind, which looks up the close button, fragment container, toolbar and toolbar title
 * beneath it and stores them in final fields. bind can also be used on its own with a root
 * inflated elsewhere. If any child is absent, the lookup ends with a NullPointerException, so a
 * caller gets either a binding with every field set or no binding at all.
 */
package com.belnomex.feature.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.feature.reviews.R;

public final class FragmentWriteReviewNavHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FragmentContainerView writeReviewNavHostFragment;

  @NonNull
  public final ConstraintLayout writeReviewToolbar;

  @NonNull
  public final TextView writeReviewToolbarTitle;

  private FragmentWriteReviewNavHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull FragmentContainerView writeReviewNavHostFragment,
      @NonNull ConstraintLayout writeReviewToolbar, @NonNull TextView writeReviewToolbarTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.writeReviewNavHostFragment = writeReviewNavHostFragment;
    this.writeReviewToolbar = writeReviewToolbar;
    this.writeReviewToolbarTitle = writeReviewToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteReviewNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteReviewNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout params
    // while inflate still returns the root itself, which bind needs. Passing attachToParent as
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_write_review_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteReviewNavHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.write_review_nav_host_fragment;
      FragmentContainerView writeReviewNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewNavHostFragment == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar;
      ConstraintLayout writeReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbar == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar_title;
      TextView writeReviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWriteReviewNavHostBinding((ConstraintLayout) rootView, closeButton,
          writeReviewNavHostFragment, writeReviewToolbar, writeReviewToolbarTitle);
    }
    // id still holds the lookup that failed; if only the toolbar title is absent, the message ends
    // with the resource name for write_review_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
