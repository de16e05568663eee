/*
 * Binds the inline notification layout: a ConstraintLayout root with a Barrier, an icon and a
 * message text. The root is exposed twice, through getRoot and as containerView, and both refer to
 * the same object. Inflation goes through the inflate overloads into bind, which resolves the
 * three children by ID and throws on the first absent one.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

public final class ViewInlineNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same instance as rootView, as bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private ViewInlineNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout containerView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerView = containerView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_inline_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // containerView is the root itself, so it is taken by casting rather than searched for, and
      // it can never be the missing view that is reported.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the two fields always hold the same object.
      return new ViewInlineNotificationBinding((ConstraintLayout) rootView, barrier, containerView,
          icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
