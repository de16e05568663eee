/*
 * Inflates or wraps the two-button expanded notification layout and exposes both action buttons
 * plus the root as layout. bind looks up the buttons in order and throws with the resource name of
 * the first one missing. It casts the root to LinearLayout only after both are found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class NotificationStandardBigContentViewTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton1;

  @NonNull
  public final TextView actionButton2;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout layout;

  private NotificationStandardBigContentViewTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton1, @NonNull TextView actionButton2,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStandardBigContentViewTwoButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStandardBigContentViewTwoButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; the addView below performs the optional
    // attach.
    View root = inflater.inflate(R.layout.notification_standard_big_content_view_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStandardBigContentViewTwoButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search. If action_button_1 is found and action_button_2 is not, the
      // break leaves id at R.id.action_button_2, and that is the view named.
      id = R.id.action_button_1;
      TextView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      TextView actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      LinearLayout layout = (LinearLayout) rootView;

      return new NotificationStandardBigContentViewTwoButtonsBinding((LinearLayout) rootView,
          actionButton1, actionButton2, layout);
    }
    // Resolves the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
