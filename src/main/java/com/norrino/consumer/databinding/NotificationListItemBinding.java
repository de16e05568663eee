/*
 * Inflates or wraps the notification list row layout and holds its close icon, texts, icon and
 * red-dot marker as fields. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout, then looks up seven children by id in a fixed order. It stops at the first one
 * that is absent and throws with its resource name, so a successful bind always yields a binding
 * with every field set.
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

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root to this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout childView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView notificationHeader;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView proName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  private NotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childView, @NonNull ImageView closeX,
      @NonNull TextView elapsedTime, @NonNull TextView link, @NonNull TextView notificationHeader,
      @NonNull ImageView notificationIcon, @NonNull TextView proName, @NonNull View redDot) {
    this.rootView = rootView;
    this.childView = childView;
    this.closeX = closeX;
    this.elapsedTime = elapsedTime;
    this.link = link;
    this.notificationHeader = notificationHeader;
    this.notificationIcon = notificationIcon;
    this.proName = proName;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here; the optional attach is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      ConstraintLayout childView = (ConstraintLayout) rootView;

      // Each step sets id before searching, so at a break id names the failing view. For example,
      // if closeX and elapsedTime are found but link is not, the exception names R.id.link and the
      // remaining lookups never run.
      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.notificationHeader;
      TextView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new NotificationListItemBinding((ConstraintLayout) rootView, childView, closeX,
          elapsedTime, link, notificationHeader, notificationIcon, proName, redDot);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
