/*
 * Binds the toast notification layout, which is inflated straight into a caller-given parent
 * instead of into a standalone root. inflate adds the layout's views to parent and then binds the
 * parent itself, so getRoot returns that parent and all six views are looked up beneath it. bind
 * can also be called directly on any view that already holds those children.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ToastNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView close;

  @NonNull
  public final View falseMargin;

  @NonNull
  public final View hr;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ToastNotificationBinding(@NonNull View rootView, @NonNull View background,
      @NonNull TextView close, @NonNull View falseMargin, @NonNull View hr,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.falseMargin = falseMargin;
    this.hr = hr;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated content has no root of its own to return; a null
    // parent fails here with a NullPointerException carrying "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and its return value is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.toast_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ToastNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // All six views are required and checked in this order; the first missing one ends the
      // block, so if both icon and text are absent only icon is named in the exception.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.falseMargin;
      View falseMargin = ViewBindings.findChildViewById(rootView, id);
      if (falseMargin == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new ToastNotificationBinding(rootView, background, close, falseMargin, hr, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
