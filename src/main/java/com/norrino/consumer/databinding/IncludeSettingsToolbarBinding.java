/*
 * Binds the include_settings_toolbar layout, a ConstraintLayout root with a close icon, a title
 * and an up arrow. inflate produces the layout, and bind fetches the three children by id,
 * throwing with the name of the first one that is absent. toolbarCustomLayout is the root itself,
 * not a child.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeSettingsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarCustomLayout;

  @NonNull
  public final ImageView upArrow;

  private IncludeSettingsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull TextView titleText,
      @NonNull ConstraintLayout toolbarCustomLayout, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.titleText = titleText;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below, and a null
    // parent fails there if attachToParent is true.
    View root = inflater.inflate(R.layout.include_settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_action, title_text, up_arrow, and id is set before each one
    // so that the failure path reports the first view that is missing.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot be missing, but a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout toolbarCustomLayout = (ConstraintLayout) rootView;

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new IncludeSettingsToolbarBinding((ConstraintLayout) rootView, closeAction, titleText,
          toolbarCustomLayout, upArrow);
    }
    // id still holds the failed lookup, for example R.id.up_arrow, which becomes
    // "com.norrino.consumer:id/up_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
