/*
 * Binds magic_link_sent_popover, a CardView root with a heading, an email image, body text and two
 * close controls, an ImageView and a button. inflate builds it from the layout, and bind checks
 * the five children in order. bind then returns a binding with direct references, or throws for
 * the first child that is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MagicLinkSentPopoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkEmailText;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final TextView paragraphText;

  /**
   * Private; bind constructs it only after every lookup has succeeded.
   */
  private MagicLinkSentPopoverBinding(@NonNull CardView rootView,
      @NonNull TextView checkEmailText, @NonNull ImageView closeAction,
      @NonNull AppCompatButton closeButton, @NonNull ImageView emailImage,
      @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.checkEmailText = checkEmailText;
    this.closeAction = closeAction;
    this.closeButton = closeButton;
    this.emailImage = emailImage;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicLinkSentPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params at inflation and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicLinkSentPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's top view; a given parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.magic_link_sent_popover, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicLinkSentPopoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run checkEmailText, close_action, closeButton, emailImage, paragraphText; if both
      // close views are absent, close_action is the one reported.
      id = R.id.checkEmailText;
      TextView checkEmailText = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailText == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.paragraphText;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a CardView.
      return new MagicLinkSentPopoverBinding((CardView) rootView, checkEmailText, closeAction,
          closeButton, emailImage, paragraphText);
    }
    // The message is "Missing required view with ID: " followed by the package:id/entry name of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
