/*
 * Binds the "no notifications" empty state: a caught-up message, a check image and a subtitle
 * under a `ConstraintLayout` root. `inflate` builds `R.layout.include_projects_no_notifications`
 * and hands the root to `bind`, which finds the three children by id. `noNotificationContainer` is
 * the root itself, so it and `getRoot` return one object.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProjectsNoNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caughtUpText;

  @NonNull
  public final ImageView confirmationCheckImage;

  /**
   * This is the same instance as `rootView`, assigned in `bind` from the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout noNotificationContainer;

  @NonNull
  public final TextView subtitle1;

  private IncludeProjectsNoNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caughtUpText, @NonNull ImageView confirmationCheckImage,
      @NonNull ConstraintLayout noNotificationContainer, @NonNull TextView subtitle1) {
    this.rootView = rootView;
    this.caughtUpText = caughtUpText;
    this.confirmationCheckImage = confirmationCheckImage;
    this.noNotificationContainer = noNotificationContainer;
    this.subtitle1 = subtitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectsNoNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectsNoNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` with attachToRoot false gives matching layout params but leaves
    // the add to the step below. A true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.include_projects_no_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectsNoNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // `id` is stored before each search, so a failure names the first absent child in the order
    // `caughtUpText`, `confirmation_check_image`, `subtitle1`. The first id is camelCase and the
    // second snake_case, exactly as the layout declares them.
    missingId: {
      id = R.id.caughtUpText;
      TextView caughtUpText = ViewBindings.findChildViewById(rootView, id);
      if (caughtUpText == null) {
        break missingId;
      }

      id = R.id.confirmation_check_image;
      ImageView confirmationCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckImage == null) {
        break missingId;
      }

      // `findChildViewById` skips the root's own id, so the root is cast directly. Because this
      // step sets no id, a later break still reports a child.
      ConstraintLayout noNotificationContainer = (ConstraintLayout) rootView;

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout` for both casts, or ClassCastException is thrown
      // after all lookups succeeded.
      return new IncludeProjectsNoNotificationsBinding((ConstraintLayout) rootView, caughtUpText,
          confirmationCheckImage, noNotificationContainer, subtitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
