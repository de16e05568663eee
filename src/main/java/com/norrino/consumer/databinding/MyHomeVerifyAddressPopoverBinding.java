/*
 * Binds an address form held in a scroll-view root. It gives typed references to four text inputs,
 * a spinner button, two images, a line container and two texts. It also exposes
 * containerNotSignedIn, which is the root itself rather than a separate child. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up ten children by ID, casts
 * the root for containerNotSignedIn, and throws on the first view it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class MyHomeVerifyAddressPopoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as containerNotSignedIn.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HATextInput aptEt;

  @NonNull
  public final SpinnerButtonPrimary btnSeeHomeValue;

  @NonNull
  public final HATextInput cityEt;

  @NonNull
  public final ImageView closeAction;

  /**
   * Not found by ID but taken from the root, so it and getRoot always refer to the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView containerNotSignedIn;

  @NonNull
  public final ImageView ivMyHomeIcon;

  @NonNull
  public final LinearLayout llBlueLine;

  @NonNull
  public final HATextInput streetEt;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPopupHeaderText;

  @NonNull
  public final HATextInput zipEt;

  /**
   * Private; only bind calls it, with rootView and containerNotSignedIn set to the same view.
   */
  private MyHomeVerifyAddressPopoverBinding(@NonNull ScrollView rootView,
      @NonNull HATextInput aptEt, @NonNull SpinnerButtonPrimary btnSeeHomeValue,
      @NonNull HATextInput cityEt, @NonNull ImageView closeAction,
      @NonNull ScrollView containerNotSignedIn, @NonNull ImageView ivMyHomeIcon,
      @NonNull LinearLayout llBlueLine, @NonNull HATextInput streetEt,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvPopupHeaderText,
      @NonNull HATextInput zipEt) {
    this.rootView = rootView;
    this.aptEt = aptEt;
    this.btnSeeHomeValue = btnSeeHomeValue;
    this.cityEt = cityEt;
    this.closeAction = closeAction;
    this.containerNotSignedIn = containerNotSignedIn;
    this.ivMyHomeIcon = ivMyHomeIcon;
    this.llBlueLine = llBlueLine;
    this.streetEt = streetEt;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPopupHeaderText = tvPopupHeaderText;
    this.zipEt = zipEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeVerifyAddressPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout parameters only; the view is attached through addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MyHomeVerifyAddressPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_home_verify_address_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeVerifyAddressPopoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Ten lookups run in this order; each sets id first so a failure names the right view.
      id = R.id.apt_et;
      HATextInput aptEt = ViewBindings.findChildViewById(rootView, id);
      if (aptEt == null) {
        break missingId;
      }

      id = R.id.btn_seeHomeValue;
      SpinnerButtonPrimary btnSeeHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeHomeValue == null) {
        break missingId;
      }

      id = R.id.city_et;
      HATextInput cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // The root is cast without a lookup, so id is left unchanged; a non-ScrollView root throws
      // ClassCastException here, after the first four lookups have succeeded.
      ScrollView containerNotSignedIn = (ScrollView) rootView;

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

      id = R.id.street_et;
      HATextInput streetEt = ViewBindings.findChildViewById(rootView, id);
      if (streetEt == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_popupHeaderText;
      TextView tvPopupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupHeaderText == null) {
        break missingId;
      }

      id = R.id.zip_et;
      HATextInput zipEt = ViewBindings.findChildViewById(rootView, id);
      if (zipEt == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail at this point, since the cast above has
      // already passed.
      return new MyHomeVerifyAddressPopoverBinding((ScrollView) rootView, aptEt, btnSeeHomeValue,
          cityEt, closeAction, containerNotSignedIn, ivMyHomeIcon, llBlueLine, streetEt,
          tvErrorMessage, tvPopupHeaderText, zipEt);
    }
    // Example: if zip_et is the only missing view, the last lookup breaks out with id equal to
    // R.id.zip_et, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
