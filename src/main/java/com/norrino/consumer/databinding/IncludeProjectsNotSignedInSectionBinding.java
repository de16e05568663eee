/*
 * Holds typed references to the views of the include_projects_not_signed_in_section layout, so
 * callers reach them without their own lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds each required child by id, stops at the first one that is
 * missing, and throws with that id's resource name. The root ConstraintLayout is stored twice, as
 * rootView and as nonAuthedViewContainer, so those two fields point at one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProjectsNotSignedInSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLoginContainer;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView haveAnAccount;

  @NonNull
  public final TextView loginToViewLink;

  /**
   * Not a child lookup: bind stores the root view here, so this field equals what getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout nonAuthedViewContainer;

  @NonNull
  public final AppCompatButton startAProjectButton;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  private IncludeProjectsNotSignedInSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLoginContainer, @NonNull ImageView folderIcon,
      @NonNull TextView haveAnAccount, @NonNull TextView loginToViewLink,
      @NonNull ConstraintLayout nonAuthedViewContainer, @NonNull AppCompatButton startAProjectButton,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2) {
    this.rootView = rootView;
    this.accountLoginContainer = accountLoginContainer;
    this.folderIcon = folderIcon;
    this.haveAnAccount = haveAnAccount;
    this.loginToViewLink = loginToViewLink;
    this.nonAuthedViewContainer = nonAuthedViewContainer;
    this.startAProjectButton = startAProjectButton;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProjectsNotSignedInSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the layout file are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProjectsNotSignedInSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater therefore returns the layout root
    // rather than the parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.include_projects_not_signed_in_section, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProjectsNotSignedInSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // view that was not found. Views after it are not checked.
    missingId: {
      id = R.id.accountLoginContainer;
      ConstraintLayout accountLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginContainer == null) {
        break missingId;
      }

      id = R.id.folderIcon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.haveAnAccount;
      TextView haveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (haveAnAccount == null) {
        break missingId;
      }

      id = R.id.loginToViewLink;
      TextView loginToViewLink = ViewBindings.findChildViewById(rootView, id);
      if (loginToViewLink == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it cannot be missing. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout nonAuthedViewContainer = (ConstraintLayout) rootView;

      id = R.id.startAProjectButton;
      AppCompatButton startAProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (startAProjectButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each @NonNull field receives a
      // real view.
      return new IncludeProjectsNotSignedInSectionBinding((ConstraintLayout) rootView,
          accountLoginContainer, folderIcon, haveAnAccount, loginToViewLink,
          nonAuthedViewContainer, startAProjectButton, subtitle1, subtitle2);
    }
    // The numeric id becomes its resource name, for example
    // "com.norrino.consumer:id/folderIcon", so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
