/*
 * Binds view_toast_content, whose five views (card, icon, heading, body and close icon) are placed
 * directly inside a caller-supplied parent. inflate requires that parent, adds the views into it
 * and then binds the parent itself. As a result, getRoot returns the caller's ViewGroup, not a
 * view the layout created. bind can also be called on any view that already contains the five IDs.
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

/**
 * Binds view_toast_content. Its views are added into the parent given to inflate, and that parent is
 * the root.
 */
public final class ViewToastContentBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever container the views were merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView toastBody;

  @NonNull
  public final CardView toastCard;

  @NonNull
  public final ImageView toastClose;

  @NonNull
  public final TextView toastHeading;

  @NonNull
  public final ImageView toastIcon;

  private ViewToastContentBinding(@NonNull View rootView, @NonNull TextView toastBody, @NonNull CardView toastCard, @NonNull ImageView toastClose, @NonNull TextView toastHeading, @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.toastBody = toastBody;
    this.toastCard = toastCard;
    this.toastClose = toastClose;
    this.toastHeading = toastHeading;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to merge into, so a null parent is
    // rejected up front with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added to parent, and parent becomes the root.
    inflater.inflate(R.layout.view_toast_content, parent);
    // bind searches parent, which after the merge holds the five views alongside any children it
    // already had.
    return bind(parent);
  }

  @NonNull
  public static ViewToastContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, with toast_icon missing and the other four
      // present, those four lookups pass and the error names toast_icon.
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

      id = R.id.toast_close;
      ImageView toastClose = ViewBindings.findChildViewById(rootView, id);
      if (toastClose == null) {
        break missingId;
      }

      id = R.id.toast_heading;
      TextView toastHeading = ViewBindings.findChildViewById(rootView, id);
      if (toastHeading == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // No cast is applied to the root: it is stored as the plain View that was passed in.
      return new ViewToastContentBinding(rootView, toastBody, toastCard, toastClose, toastHeading, toastIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
