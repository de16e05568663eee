/*
 * Binds the no-internet toast content into a parent supplied by the caller, and that parent
 * becomes the binding's root. inflate appends the layout's views to parent, then bind locates the
 * card, icon, body text, divider and action text by ID beneath the parent. Every field is set once
 * in the constructor, and a missing child aborts bind with a NullPointerException naming it.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;

public final class ViewNoInternetToastContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView toastBody;

  @NonNull
  public final CardView toastCard;

  @NonNull
  public final ImageView toastIcon;

  private ViewNoInternetToastContentBinding(@NonNull View rootView,
      @NonNull TextView actionButton, @NonNull View divider, @NonNull TextView toastBody,
      @NonNull CardView toastCard, @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.toastBody = toastBody;
    this.toastCard = toastCard;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views have nowhere else to go and the
    // parent is also used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the children are searched for under parent rather
    // than under a separate root.
    inflater.inflate(R.layout.view_no_internet_toast_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoInternetToastContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in the order action_button, divider, toast_body, toast_card, toast_icon. A layout
      // lacking both toast_card and divider reports divider.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toast_body;
      TextView toastBody = ViewBindings.findChildViewById(rootView, id);
      if (toastBody == null) {
        break missingId;
      }

      id = R.id.toast_card;
      CardView toastCard = ViewBindings.findChildViewById(rootView, id);
      if (toastCard == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // rootView is passed uncast, so a parent of any type is accepted.
      return new ViewNoInternetToastContentBinding(rootView, actionButton, divider, toastBody,
          toastCard, toastIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
