/*
 * Inflates or wraps the large-image expanded notification layout, exposing its action-button
 * container, image, title and body texts. bind looks up four children by id in order, stops at the
 * first missing one and throws with its resource name. The layout field is the root itself, cast
 * to RelativeLayout. Both inflate overloads end in bind, so an inflated binding is checked the
 * same way as one bound to an existing view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class NotificationStandardBigContentViewLargeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerActionButtons;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the same object as the root view; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private NotificationStandardBigContentViewLargeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerActionButtons, @NonNull ImageView ivImage,
      @NonNull RelativeLayout layout, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerActionButtons = containerActionButtons;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStandardBigContentViewLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStandardBigContentViewLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params only; attachment, if asked for, is the addView call
    // below.
    View root = inflater.inflate(R.layout.notification_standard_big_content_view_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStandardBigContentViewLargeImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first. When container_action_buttons and iv_image are found but
      // tv_body is not, the break leaves id at R.id.tv_body and only that view is named.
      id = R.id.container_action_buttons;
      FrameLayout containerActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerActionButtons == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here only after the first two children were found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationStandardBigContentViewLargeImageBinding((RelativeLayout) rootView, containerActionButtons,
          ivImage, layout, tvBody, tvTitle);
    }
    // Converts the remembered id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
