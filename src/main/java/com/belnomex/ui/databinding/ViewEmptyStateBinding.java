/*
 * Binds the empty state layout, whose root is a LinearLayout holding an icon, a heading, a
 * subheading and a PrimaryButton. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass it to bind. bind resolves the four children by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.belnomex.ui.databinding;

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

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryAndServiceIcon;

  @NonNull
  public final PrimaryButton ctaButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subheading;

  private ViewEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryAndServiceIcon, @NonNull PrimaryButton ctaButton,
      @NonNull TextView heading, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.categoryAndServiceIcon = categoryAndServiceIcon;
    this.ctaButton = ctaButton;
    this.heading = heading;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in the order category_and_service_icon, cta_button, heading, subheading. A layout
      // missing both heading and cta_button reports cta_button.
      id = R.id.category_and_service_icon;
      ImageView categoryAndServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndServiceIcon == null) {
        break missingId;
      }

      id = R.id.cta_button;
      PrimaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since the cast is unchecked and a different root type
      // throws ClassCastException.
      return new ViewEmptyStateBinding((LinearLayout) rootView, categoryAndServiceIcon, ctaButton,
          heading, subheading);
    }
    // Only reached through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
