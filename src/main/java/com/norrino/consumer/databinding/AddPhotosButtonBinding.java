/*
 * Holds typed access to the photos button layout: a ConstraintLayout root with one required
 * LinearLayout child. Callers inflate through either overload or pass an existing root to bind,
 * and every path ends in bind, which checks for the child before constructing.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class AddPhotosButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPhotosButton;

  private AddPhotosButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPhotosButton) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotosButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotosButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_photos_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotosButtonBinding bind(@NonNull View rootView) {
    int id = R.id.add_photos_button;
    LinearLayout addPhotosButton = ViewBindings.findChildViewById(rootView, id);
    // No child with this id means the layout does not match; the exception names the missing
    // resource.
    if (addPhotosButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root other than ConstraintLayout throws
    // ClassCastException.
    return new AddPhotosButtonBinding((ConstraintLayout) rootView, addPhotosButton);
  }
}
