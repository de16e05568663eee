/*
 * Binds the views of the activity_session_info layout to typed fields, so callers reach each
 * button, label and the included toolbar without their own lookups. A caller either inflates the
 * layout through inflate, which hands the new root to bind, or calls bind on a root it already
 * has. bind looks up every required child id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. The outer LinearLayout is both the value of
 * getRoot and the activitySessionInfoRoot field.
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

public final class ActivitySessionInfoBinding implements ViewBinding {
  /**
   * Same object as activitySessionInfoRoot, because bind casts the one root view into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySessionInfoRoot;

  @NonNull
  public final LinearLayout consumerAppSection;

  @NonNull
  public final AppCompatButton createNewSessionButton;

  @NonNull
  public final AppCompatButton expireCurrentSessionButton;

  @NonNull
  public final AppCompatButton forceSessionWriteButton;

  /**
   * Wraps the included toolbar in its own binding, so the toolbar's child views are reached
   * through this nested object and not as fields here.
   */
  @NonNull
  public final IncludeMaterialToolbarBinding mainToolbar;

  @NonNull
  public final TextView sessionExpiration;

  @NonNull
  public final TextView sessionExpirationLabel;

  @NonNull
  public final TextView sessionId;

  @NonNull
  public final TextView sessionIdLabel;

  @NonNull
  public final TextView sessionInfo;

  @NonNull
  public final TextView sessionInfoLabel;

  private ActivitySessionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySessionInfoRoot, @NonNull LinearLayout consumerAppSection,
      @NonNull AppCompatButton createNewSessionButton,
      @NonNull AppCompatButton expireCurrentSessionButton,
      @NonNull AppCompatButton forceSessionWriteButton,
      @NonNull IncludeMaterialToolbarBinding mainToolbar, @NonNull TextView sessionExpiration,
      @NonNull TextView sessionExpirationLabel, @NonNull TextView sessionId,
      @NonNull TextView sessionIdLabel, @NonNull TextView sessionInfo,
      @NonNull TextView sessionInfoLabel) {
    this.rootView = rootView;
    this.activitySessionInfoRoot = activitySessionInfoRoot;
    this.consumerAppSection = consumerAppSection;
    this.createNewSessionButton = createNewSessionButton;
    this.expireCurrentSessionButton = expireCurrentSessionButton;
    this.forceSessionWriteButton = forceSessionWriteButton;
    this.mainToolbar = mainToolbar;
    this.sessionExpiration = sessionExpiration;
    this.sessionExpirationLabel = sessionExpirationLabel;
    this.sessionId = sessionId;
    this.sessionIdLabel = sessionIdLabel;
    this.sessionInfo = sessionInfo;
    this.sessionInfoLabel = sessionInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflated layout root is returned and
    // bound, not the parent; passing the parent still lets LayoutInflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_session_info, parent, false);
    // attachToParent must only be true when a parent is given, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves the
    // id of the first missing view for the error message after the block. The order of the lookups
    // only decides which missing id gets reported.
    missingId: {
      // The root is cast, not looked up, so it adds no missing-id case; a layout root of another
      // type throws ClassCastException here.
      LinearLayout activitySessionInfoRoot = (LinearLayout) rootView;

      id = R.id.consumer_app_section;
      LinearLayout consumerAppSection = ViewBindings.findChildViewById(rootView, id);
      if (consumerAppSection == null) {
        break missingId;
      }

      id = R.id.create_new_session_button;
      AppCompatButton createNewSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewSessionButton == null) {
        break missingId;
      }

      id = R.id.expire_current_session_button;
      AppCompatButton expireCurrentSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (expireCurrentSessionButton == null) {
        break missingId;
      }

      id = R.id.force_session_write_button;
      AppCompatButton forceSessionWriteButton = ViewBindings.findChildViewById(rootView, id);
      if (forceSessionWriteButton == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The include's root view is handed to the toolbar's own binding class, which does its own
      // lookups inside that subtree.
      IncludeMaterialToolbarBinding binding_mainToolbar = IncludeMaterialToolbarBinding.bind(mainToolbar);

      id = R.id.session_expiration;
      TextView sessionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpiration == null) {
        break missingId;
      }

      id = R.id.session_expiration_label;
      TextView sessionExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpirationLabel == null) {
        break missingId;
      }

      id = R.id.session_id;
      TextView sessionId = ViewBindings.findChildViewById(rootView, id);
      if (sessionId == null) {
        break missingId;
      }

      id = R.id.session_id_label;
      TextView sessionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdLabel == null) {
        break missingId;
      }

      id = R.id.session_info;
      TextView sessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfo == null) {
        break missingId;
      }

      id = R.id.session_info_label;
      TextView sessionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; rootView is cast again for the
      // private root field.
      return new ActivitySessionInfoBinding((LinearLayout) rootView, activitySessionInfoRoot,
          consumerAppSection, createNewSessionButton, expireCurrentSessionButton,
          forceSessionWriteButton, binding_mainToolbar, sessionExpiration, sessionExpirationLabel,
          sessionId, sessionIdLabel, sessionInfo, sessionInfoLabel);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // com.norrino.consumer:id/session_info.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here and no partial binding is returned, so every public field is
    // non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
