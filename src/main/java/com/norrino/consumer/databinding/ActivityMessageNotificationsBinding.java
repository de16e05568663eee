/*
 * Binds the message-notifications layout, a LinearLayout root holding a back button, three
 * LinearLayouts, three SwitchCompat switches and two text views. inflate creates the layout and
 * defers to bind, which finds each child by id and builds the object only after all nine lookups
 * succeed; otherwise it throws, naming the first id it could not find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityMessageNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root by a cast, not looked up by id.
   */
  @NonNull
  public final LinearLayout activityMessageNotificationsRoot;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emailButton;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout phoneButton;

  @NonNull
  public final SwitchCompat phoneSwitch;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout pushNotificationsButton;

  @NonNull
  public final SwitchCompat pushNotificationsSwitch;

  /**
   * Private: only bind creates instances, after confirming every looked-up argument is present.
   */
  private ActivityMessageNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMessageNotificationsRoot, @NonNull ImageView backButton,
      @NonNull LinearLayout emailButton, @NonNull SwitchCompat emailSwitch,
      @NonNull TextView emailText, @NonNull LinearLayout phoneButton,
      @NonNull SwitchCompat phoneSwitch, @NonNull TextView phoneText,
      @NonNull LinearLayout pushNotificationsButton, @NonNull SwitchCompat pushNotificationsSwitch) {
    this.rootView = rootView;
    this.activityMessageNotificationsRoot = activityMessageNotificationsRoot;
    this.backButton = backButton;
    this.emailButton = emailButton;
    this.emailSwitch = emailSwitch;
    this.emailText = emailText;
    this.phoneButton = phoneButton;
    this.phoneSwitch = phoneSwitch;
    this.phoneText = phoneText;
    this.pushNotificationsButton = pushNotificationsButton;
    this.pushNotificationsSwitch = pushNotificationsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the root is attached afterwards
   * and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, so a root that is not a LinearLayout fails with ClassCastException
   * before any id is checked. The lookups then run in declaration order; if, say, email_switch and
   * phone_text were both missing, only email_switch is reported, since the block is left at the
   * first failure.
   */
  @NonNull
  public static ActivityMessageNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      LinearLayout activityMessageNotificationsRoot = (LinearLayout) rootView;

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      LinearLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_switch;
      SwitchCompat emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone_button;
      LinearLayout phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phone_switch;
      SwitchCompat phoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.push_notifications_button;
      LinearLayout pushNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsButton == null) {
        break missingId;
      }

      id = R.id.push_notifications_switch;
      SwitchCompat pushNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsSwitch == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new ActivityMessageNotificationsBinding((LinearLayout) rootView,
          activityMessageNotificationsRoot, backButton, emailButton, emailSwitch, emailText,
          phoneButton, phoneSwitch, phoneText, pushNotificationsButton, pushNotificationsSwitch);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
