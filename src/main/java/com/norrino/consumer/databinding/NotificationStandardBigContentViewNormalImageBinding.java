/*
 * Inflates or wraps the normal-image expanded notification layout, exposing its action-button
 * container, image, title and body texts. bind searches for four children by id in a fixed order
 * and throws with the resource name of the first one it cannot find. The layout field is filled by
 * casting the root to RelativeLayout, not by a lookup. Both inflate overloads end in bind, so
 * every construction path runs the same checks.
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

public final class NotificationStandardBigContentViewNormalImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerActionButtons;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private NotificationStandardBigContentViewNormalImageBinding(@NonNull RelativeLayout rootView,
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
  public static NotificationStandardBigContentViewNormalImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStandardBigContentViewNormalImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params; attaching, when requested, is done by addView
    // afterwards.
    View root = inflater.inflate(R.layout.notification_standard_big_content_view_normal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStandardBigContentViewNormalImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search. If container_action_buttons is found but iv_image is
      // missing, the break leaves id at R.id.iv_image, and the text views are never looked up.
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

      // This cast sits between lookups, so a root of another type throws ClassCastException once
      // the container and image have been found.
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

      return new NotificationStandardBigContentViewNormalImageBinding((RelativeLayout) rootView, containerActionButtons,
          ivImage, layout, tvBody, tvTitle);
    }
    // Maps the id held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
