/*
 * Binds the in-app notification layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds them to parent and then binds parent
 * itself, so getRoot returns the caller's container. bind checks five required children and
 * throws, naming the first absent one.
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

public final class ViewInAppNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View falseMargin;

  @NonNull
  public final TextView text;

  private ViewInAppNotificationBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView checkmark, @NonNull ImageView close, @NonNull View falseMargin,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.checkmark = checkmark;
    this.close = close;
    this.falseMargin = falseMargin;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime. This explicit check makes a null parent
    // fail at once with "parent" as the message, instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why there is no
    // attachToParent flag and why bind is given parent, not a returned child.
    inflater.inflate(R.layout.view_in_app_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInAppNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.falseMargin;
      View falseMargin = ViewBindings.findChildViewById(rootView, id);
      if (falseMargin == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container holding these children can
      // be bound.
      return new ViewInAppNotificationBinding(rootView, background, checkmark, close, falseMargin,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
