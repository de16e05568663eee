/*
 * Binds the unassigned-pro notification layout, a FrameLayout root holding one
 * ProUnassignedInAppNotification child. inflate builds R.layout.unassign_pro_cookie_notification
 * unattached, optionally adds it to a parent, and passes the root to bind. bind exposes the root
 * twice, through getRoot and as cookie, plus the child found by id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.ProUnassignedInAppNotification;

public final class UnassignProCookieNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cookie;

  @NonNull
  public final ProUnassignedInAppNotification unassignedNotification;

  private UnassignProCookieNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cookie,
      @NonNull ProUnassignedInAppNotification unassignedNotification) {
    this.rootView = rootView;
    this.cookie = cookie;
    this.unassignedNotification = unassignedNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnassignProCookieNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnassignProCookieNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unassign_pro_cookie_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnassignProCookieNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    FrameLayout cookie = (FrameLayout) rootView;

    // cookie is cast before the lookup, so a root that isn't a FrameLayout fails with
    // ClassCastException before unassignedNotification is checked.
    int id;
    missingId: {
      // This is the only id checked, so a missing child always produces the message for
      // unassignedNotification, in the form package:id/unassignedNotification.
      id = R.id.unassignedNotification;
      ProUnassignedInAppNotification unassignedNotification = ViewBindings.findChildViewById(rootView, id);
      if (unassignedNotification == null) {
        break missingId;
      }

      // rootView and cookie are the same view, cast twice.
      return new UnassignProCookieNotificationBinding((FrameLayout) rootView, cookie,
          unassignedNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
