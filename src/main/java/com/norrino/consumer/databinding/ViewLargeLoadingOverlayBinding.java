/*
 * Binds the large loading overlay, a card holding loading text and a spinner image, for callers
 * that inflate it fresh or bind an existing view. Both inflate overloads end in bind, which
 * requires both children and casts the root to CardView.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewLargeLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView orangeSpinner;

  private ViewLargeLoadingOverlayBinding(@NonNull CardView rootView,
      @NonNull TextView loadingText, @NonNull ImageView orangeSpinner) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.orangeSpinner = orangeSpinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLargeLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLargeLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, only supplies layout params. addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_large_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLargeLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.orange_spinner;
      ImageView orangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orangeSpinner == null) {
        break missingId;
      }

      // Lookups come first, so a missing child is reported before a root of the wrong type would
      // raise ClassCastException.
      return new ViewLargeLoadingOverlayBinding((CardView) rootView, loadingText, orangeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
