/*
 * Binds the dialog_custom_push_notification layout, whose root is a ScrollView, and exposes a send
 * button, three HaEditText fields and three TextInputLayout containers. The inflate overloads
 * build the tree and call bind, which checks the seven children in a fixed order. It creates the
 * instance only when every one is found; otherwise the first missing id is reported by name.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.controls.HaEditText;

public final class DialogCustomPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSendNotification;

  @NonNull
  public final HaEditText customDeepLinkEt;

  /**
   * The three TextInputLayout fields are looked up separately from the HaEditText fields, and each
   * must exist on its own.
   */
  @NonNull
  public final TextInputLayout inputLayoutDeepLinkEt;

  @NonNull
  public final TextInputLayout inputLayoutMessageEt;

  @NonNull
  public final TextInputLayout inputLayoutTitleEt;

  @NonNull
  public final HaEditText messageEt;

  @NonNull
  public final HaEditText titleEt;

  private DialogCustomPushNotificationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSendNotification, @NonNull HaEditText customDeepLinkEt,
      @NonNull TextInputLayout inputLayoutDeepLinkEt, @NonNull TextInputLayout inputLayoutMessageEt,
      @NonNull TextInputLayout inputLayoutTitleEt, @NonNull HaEditText messageEt,
      @NonNull HaEditText titleEt) {
    this.rootView = rootView;
    this.btnSendNotification = btnSendNotification;
    this.customDeepLinkEt = customDeepLinkEt;
    this.inputLayoutDeepLinkEt = inputLayoutDeepLinkEt;
    this.inputLayoutMessageEt = inputLayoutMessageEt;
    this.inputLayoutTitleEt = inputLayoutTitleEt;
    this.messageEt = messageEt;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent also supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_custom_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPushNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the order below; if, say, the button and customDeepLinkEt are found but
    // input_layout_deep_link_et is not, that id is reported and the last four are never checked.
    missingId: {
      id = R.id.btn_send_notification;
      AppCompatButton btnSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotification == null) {
        break missingId;
      }

      id = R.id.custom_deep_link_et;
      HaEditText customDeepLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (customDeepLinkEt == null) {
        break missingId;
      }

      id = R.id.input_layout_deep_link_et;
      TextInputLayout inputLayoutDeepLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDeepLinkEt == null) {
        break missingId;
      }

      id = R.id.input_layout_message_et;
      TextInputLayout inputLayoutMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessageEt == null) {
        break missingId;
      }

      id = R.id.input_layout_title_et;
      TextInputLayout inputLayoutTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTitleEt == null) {
        break missingId;
      }

      id = R.id.message_et;
      HaEditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.title_et;
      HaEditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here, after all
      // seven lookups have passed.
      return new DialogCustomPushNotificationBinding((ScrollView) rootView, btnSendNotification,
          customDeepLinkEt, inputLayoutDeepLinkEt, inputLayoutMessageEt, inputLayoutTitleEt,
          messageEt, titleEt);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
