/*
 * Binds a ScrollView screen holding two image views, title and message text, a link text and an
 * update button. inflate builds the layout unattached, adds it to parent on request, then passes
 * the root to bind. bind searches the root's children for six ids in a fixed order and casts the
 * root for the root field. The first id not found ends binding with a NullPointerException
 * carrying its resource name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityAppMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView haLogo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView remindMeLaterLink;

  /**
   * This is the same ScrollView as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton updateButton;

  private ActivityAppMessageBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView haLogo, @NonNull TextView messageText,
      @NonNull TextView remindMeLaterLink, @NonNull ScrollView root, @NonNull TextView titleText,
      @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.haLogo = haLogo;
    this.messageText = messageText;
    this.remindMeLaterLink = remindMeLaterLink;
    this.root = root;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params. If attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so a break leaves id at the first missing view
    // and skips the later lookups.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ha_logo;
      ImageView haLogo = ViewBindings.findChildViewById(rootView, id);
      if (haLogo == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.remindMeLaterLink;
      TextView remindMeLaterLink = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterLink == null) {
        break missingId;
      }

      // No id is set for this cast, so a failure here is a ClassCastException, not the missing-id
      // message.
      ScrollView root = (ScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new ActivityAppMessageBinding((ScrollView) rootView, closeButton, haLogo, messageText,
          remindMeLaterLink, root, titleText, updateButton);
    }
    // For example, with titleText absent, closeButton through remindMeLaterLink are found, the
    // title lookup breaks, and the message names the resource for R.id.titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
