/*
 * Binds the gcm info layout's buttons, token text views, section container and included toolbar to
 * typed fields. inflate inflates the layout resource and passes the root to bind. bind checks each
 * required child, then returns a binding built through the private constructor or throws, naming
 * the first missing id. The root LinearLayout is stored twice: as the private rootView returned by
 * getRoot and as the public activityGcmInfoRoot.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityGcmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityGcmInfoRoot;

  @NonNull
  public final AppCompatButton clearGcmRegistration;

  @NonNull
  public final LinearLayout consumerAppSection;

  @NonNull
  public final TextView gcmRegistrationToken;

  @NonNull
  public final TextView gcmRegistrationTokenLabel;

  /**
   * Wraps the included toolbar layout; its children are reached through this nested binding rather
   * than as fields here.
   */
  @NonNull
  public final IncludeMaterialToolbarBinding mainToolbar;

  @NonNull
  public final AppCompatButton showCustomTestNotification;

  @NonNull
  public final AppCompatButton showTestNotification;

  /**
   * Only stores references; bind has already rejected any null before getting here.
   */
  private ActivityGcmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGcmInfoRoot,
      @NonNull AppCompatButton clearGcmRegistration, @NonNull LinearLayout consumerAppSection,
      @NonNull TextView gcmRegistrationToken, @NonNull TextView gcmRegistrationTokenLabel,
      @NonNull IncludeMaterialToolbarBinding mainToolbar,
      @NonNull AppCompatButton showCustomTestNotification,
      @NonNull AppCompatButton showTestNotification) {
    this.rootView = rootView;
    this.activityGcmInfoRoot = activityGcmInfoRoot;
    this.clearGcmRegistration = clearGcmRegistration;
    this.consumerAppSection = consumerAppSection;
    this.gcmRegistrationToken = gcmRegistrationToken;
    this.gcmRegistrationTokenLabel = gcmRegistrationTokenLabel;
    this.mainToolbar = mainToolbar;
    this.showCustomTestNotification = showCustomTestNotification;
    this.showTestNotification = showTestNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGcmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGcmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_gcm_info, parent, false);
    // Manual attach; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGcmInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException and never reaches the message code; id is read only after a break, when
      // it has been set.
      LinearLayout activityGcmInfoRoot = (LinearLayout) rootView;

      id = R.id.clear_gcm_registration;
      AppCompatButton clearGcmRegistration = ViewBindings.findChildViewById(rootView, id);
      if (clearGcmRegistration == null) {
        break missingId;
      }

      id = R.id.consumer_app_section;
      LinearLayout consumerAppSection = ViewBindings.findChildViewById(rootView, id);
      if (consumerAppSection == null) {
        break missingId;
      }

      id = R.id.gcm_registration_token;
      TextView gcmRegistrationToken = ViewBindings.findChildViewById(rootView, id);
      if (gcmRegistrationToken == null) {
        break missingId;
      }

      id = R.id.gcm_registration_token_label;
      TextView gcmRegistrationTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (gcmRegistrationTokenLabel == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View because the binding below wraps it; any exception from that
      // nested bind propagates unchanged.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      IncludeMaterialToolbarBinding binding_mainToolbar = IncludeMaterialToolbarBinding.bind(mainToolbar);

      id = R.id.show_custom_test_notification;
      AppCompatButton showCustomTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (showCustomTestNotification == null) {
        break missingId;
      }

      id = R.id.show_test_notification;
      AppCompatButton showTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (showTestNotification == null) {
        break missingId;
      }

      // The first two arguments are the same root object.
      return new ActivityGcmInfoBinding((LinearLayout) rootView, activityGcmInfoRoot,
          clearGcmRegistration, consumerAppSection, gcmRegistrationToken, gcmRegistrationTokenLabel,
          binding_mainToolbar, showCustomTestNotification, showTestNotification);
    }
    // Turns the failing numeric id into its full resource name, so the exception text names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
