/*
 * Binds the include_page_load_error layout, an icon, heading, subheading and retry button under a
 * ConstraintLayout root, to final fields. The inflate overloads inflate the layout detached,
 * attach it to a parent only when attachToParent is true, and then run bind on the layout's root.
 * bind resolves the four children by ID and returns the immutable binding, or throws a
 * NullPointerException naming the first absent child.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludePageLoadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorPageHeading;

  @NonNull
  public final ImageView errorPageIcon;

  @NonNull
  public final Button errorPageRetryButton;

  @NonNull
  public final TextView errorPageSubheading;

  private IncludePageLoadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorPageHeading, @NonNull ImageView errorPageIcon,
      @NonNull Button errorPageRetryButton, @NonNull TextView errorPageSubheading) {
    this.rootView = rootView;
    this.errorPageHeading = errorPageHeading;
    this.errorPageIcon = errorPageIcon;
    this.errorPageRetryButton = errorPageRetryButton;
    this.errorPageSubheading = errorPageSubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePageLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePageLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attachToRoot is false. With attachToParent
    // true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.include_page_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePageLoadErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checked in the order heading, icon, retry button, subheading, so a missing retry button is
      // reported even if the subheading is also gone.
      id = R.id.error_page_heading;
      TextView errorPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageHeading == null) {
        break missingId;
      }

      id = R.id.error_page_icon;
      ImageView errorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorPageIcon == null) {
        break missingId;
      }

      id = R.id.error_page_retry_button;
      Button errorPageRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorPageRetryButton == null) {
        break missingId;
      }

      id = R.id.error_page_subheading;
      TextView errorPageSubheading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageSubheading == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all four children are found, so a root
      // of another type fails with ClassCastException.
      return new IncludePageLoadErrorBinding((ConstraintLayout) rootView, errorPageHeading,
          errorPageIcon, errorPageRetryButton, errorPageSubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
