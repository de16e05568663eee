/*
 * Wraps the popover layout in a holder with typed references to its card root and eight child
 * views: a button, two images, a line container, three bullet views and a header text. A caller
 * either inflates the layout through one of the two inflate methods or passes an existing view to
 * bind. Both routes end in bind, which looks up every child by ID and builds the holder only when
 * all of them are present. Each reference is final and set once, so the holder reflects the view
 * tree as it was at bind time.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HABulletTextView;

public final class MyHomeLandingPopoverBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to CardView there, and exposed only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final ImageView ivMyHomeIcon;

  @NonNull
  public final LinearLayout llBlueLine;

  @NonNull
  public final HABulletTextView llBullet1;

  @NonNull
  public final HABulletTextView llBullet2;

  @NonNull
  public final HABulletTextView llBullet3;

  @NonNull
  public final TextView tvPopupHeaderText;

  /**
   * Private, so bind is the only place an instance is made, and only after every lookup has
   * returned a non-null view.
   */
  private MyHomeLandingPopoverBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnGetStarted, @NonNull ImageView closeAction,
      @NonNull ImageView ivMyHomeIcon, @NonNull LinearLayout llBlueLine,
      @NonNull HABulletTextView llBullet1, @NonNull HABulletTextView llBullet2,
      @NonNull HABulletTextView llBullet3, @NonNull TextView tvPopupHeaderText) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeAction = closeAction;
    this.ivMyHomeIcon = ivMyHomeIcon;
    this.llBlueLine = llBlueLine;
    this.llBullet1 = llBullet1;
    this.llBullet2 = llBullet2;
    this.llBullet3 = llBullet3;
    this.tvPopupHeaderText = tvPopupHeaderText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeLandingPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate so the root gets layout parameters from it, but always with false,
   * then attaches by hand; parent must be non-null whenever attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static MyHomeLandingPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_home_landing_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeLandingPopoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Storing each ID in id before its lookup lets the exception name the exact view that is
      // missing, and this order decides which one is reported when several are absent.
      id = R.id.btn_getStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.iv_my_home_icon;
      ImageView ivMyHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHomeIcon == null) {
        break missingId;
      }

      id = R.id.ll_blue_line;
      LinearLayout llBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (llBlueLine == null) {
        break missingId;
      }

      id = R.id.ll_bullet1;
      HABulletTextView llBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (llBullet1 == null) {
        break missingId;
      }

      id = R.id.ll_bullet2;
      HABulletTextView llBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (llBullet2 == null) {
        break missingId;
      }

      id = R.id.ll_bullet3;
      HABulletTextView llBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (llBullet3 == null) {
        break missingId;
      }

      id = R.id.tv_popupHeaderText;
      TextView tvPopupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupHeaderText == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a CardView, even when all eight
      // children were found.
      return new MyHomeLandingPopoverBinding((CardView) rootView, btnGetStarted, closeAction,
          ivMyHomeIcon, llBlueLine, llBullet1, llBullet2, llBullet3, tvPopupHeaderText);
    }
    // Reached only through a break. For example, if btn_getStarted is found but close_action is
    // not, id still holds R.id.close_action, and getResourceName turns it into its
    // package:id/close_action name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
