/*
 * View binding for the cookie_notification layout, which has a FrameLayout root with a
 * RescheduledInAppNotification child. inflate always inflates detached and adds the view to the
 * parent itself when asked to. bind resolves the child by id and fails fast if it is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduledInAppNotification;

public final class CookieNotificationBinding implements ViewBinding {

  /**
   * The same object as the root view, exposed under its layout id.
   */
  public final FrameLayout cookie;

  public final RescheduledInAppNotification rescheduleNotification;

  private final FrameLayout rootView;

  private CookieNotificationBinding(FrameLayout rootView, FrameLayout cookie,
      RescheduledInAppNotification rescheduleNotification) {
    this.rootView = rootView;
    this.cookie = cookie;
    this.rescheduleNotification = rescheduleNotification;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CookieNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CookieNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cookie_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CookieNotificationBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the missing-view error.
    missingId: {
      FrameLayout cookie = (FrameLayout) rootView;

      id = R.id.rescheduleNotification;
      RescheduledInAppNotification rescheduleNotification = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleNotification == null) {
        break missingId;
      }

      return new CookieNotificationBinding((FrameLayout) rootView, cookie, rescheduleNotification);
    }
    // The message names the missing view's resource, for example ending in rescheduleNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
