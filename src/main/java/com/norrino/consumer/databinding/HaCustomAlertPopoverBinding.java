/*
 * Binds the ha_custom_alert_popover layout into final fields. Its CardView root holds a header and
 * a body TextView, negative and positive AppCompatButtons, and two ImageViews for a close action
 * and an image. It uses the same alert_body_text, alert_header, alert_negative and alert_positive
 * ids as HaCustomAlertLayoutBinding, but with plain TextView fields and a different root type.
 * bind checks all six ids in order and throws on the first absent one.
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

public final class HaCustomAlertPopoverBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot hands callers the card itself without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertBodyText;

  @NonNull
  public final TextView alertHeader;

  @NonNull
  public final AppCompatButton alertNegative;

  @NonNull
  public final AppCompatButton alertPositive;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final ImageView image;

  /**
   * Private; only bind creates instances, and only after every view was found.
   */
  private HaCustomAlertPopoverBinding(@NonNull CardView rootView, @NonNull TextView alertBodyText,
      @NonNull TextView alertHeader, @NonNull AppCompatButton alertNegative,
      @NonNull AppCompatButton alertPositive, @NonNull ImageView closeAction,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.alertBodyText = alertBodyText;
    this.alertHeader = alertHeader;
    this.alertNegative = alertNegative;
    this.alertPositive = alertPositive;
    this.closeAction = closeAction;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HaCustomAlertPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaCustomAlertPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ha_custom_alert_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaCustomAlertPopoverBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a missing view can be reported by name.
    int id;
    // With close_action and image both absent, the exception names close_action because it is
    // looked up first.
    missingId: {
      id = R.id.alert_body_text;
      TextView alertBodyText = ViewBindings.findChildViewById(rootView, id);
      if (alertBodyText == null) {
        break missingId;
      }

      id = R.id.alert_header;
      TextView alertHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.alert_negative;
      AppCompatButton alertNegative = ViewBindings.findChildViewById(rootView, id);
      if (alertNegative == null) {
        break missingId;
      }

      id = R.id.alert_positive;
      AppCompatButton alertPositive = ViewBindings.findChildViewById(rootView, id);
      if (alertPositive == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root element to be a CardView; anything else fails here with
      // ClassCastException.
      return new HaCustomAlertPopoverBinding((CardView) rootView, alertBodyText, alertHeader,
          alertNegative, alertPositive, closeAction, image);
    }
    // Reached only through break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
