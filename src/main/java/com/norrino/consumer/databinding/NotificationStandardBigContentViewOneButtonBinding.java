/*
 * Inflates or wraps the one-button expanded notification layout, exposing the single action button
 * and the root as layout. With only one required child, bind checks it directly without a labelled
 * block and throws, naming its id, if it is absent. The root is then cast to FrameLayout and
 * stored in both rootView and layout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class NotificationStandardBigContentViewOneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton1;

  @NonNull
  public final FrameLayout layout;

  private NotificationStandardBigContentViewOneButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton1, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStandardBigContentViewOneButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStandardBigContentViewOneButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; the addView below does the optional attach.
    View root = inflater.inflate(R.layout.notification_standard_big_content_view_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStandardBigContentViewOneButtonBinding bind(@NonNull View rootView) {
    // The lookup runs before the cast, so a missing button is reported even when the root type is
    // also wrong.
    TextView actionButton1 = ViewBindings.findChildViewById(rootView, R.id.action_button_1);
    if (actionButton1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_button_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layout and rootView end up as the same object.
    FrameLayout layout = (FrameLayout) rootView;

    return new NotificationStandardBigContentViewOneButtonBinding((FrameLayout) rootView,
        actionButton1, layout);
  }
}
