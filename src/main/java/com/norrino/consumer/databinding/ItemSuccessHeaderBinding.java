/*
 * Binds a LinearLayout-rooted layout holding an ImageView and a TextView; inflate builds the tree,
 * and bind checks both IDs before constructing the instance.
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

public final class ItemSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Both children are required, and the constructor is private, so no instance exists with either
   * of them null.
   */
  private ItemSuccessHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerImageView, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerImageView = headerImageView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent; the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both headerImageView and headerTextView are missing, the exception
      // names headerImageView.
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      // The TextView type comes from the declared variable, so the view found under this ID must
      // actually be a TextView or this assignment throws ClassCastException.
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      return new ItemSuccessHeaderBinding((LinearLayout) rootView, headerImageView, headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
