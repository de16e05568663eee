/*
 * Inflates or wraps the in_app_cookie_notification layout, exposing its FrameLayout root both as
 * the root and as the cookie field, plus one InAppNotification child. bind requires that child and
 * throws NullPointerException naming in_app_notification when it is absent.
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
import com.norrino.consumer.projectsredesign.reschedulewithpro.InAppNotification;

/** Wrapper class for {@code in_app_cookie_notification.xml} layout file. */
public final class InAppCookieNotificationBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull public final FrameLayout cookie;

  @NonNull public final InAppNotification inAppNotification;

  private InAppCookieNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cookie, @NonNull InAppNotification inAppNotification) {
    this.rootView = rootView;
    this.cookie = cookie;
    this.inAppNotification = inAppNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppCookieNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppCookieNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the returned view is the FrameLayout root that bind casts. addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_cookie_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppCookieNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast without any ID check, so a non-FrameLayout root fails here with
      // ClassCastException. Because id is assigned only for the one lookup that can fail, a break
      // always names in_app_notification.
      FrameLayout cookie = (FrameLayout) rootView;

      id = R.id.in_app_notification;
      InAppNotification inAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (inAppNotification == null) {
        break missingId;
      }

      return new InAppCookieNotificationBinding((FrameLayout) rootView, cookie, inAppNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
