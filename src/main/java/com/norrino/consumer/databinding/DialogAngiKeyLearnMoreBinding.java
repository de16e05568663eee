/*
 * Binds the dialog_angi_key_learn_more layout, whose root is a CardView, and exposes a text view
 * and an image view. The inflate overloads build the tree and call bind, which checks both
 * children in order before creating the instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class DialogAngiKeyLearnMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView angiKeyPriceTag;

  @NonNull
  public final ImageView closeAction;

  private DialogAngiKeyLearnMoreBinding(@NonNull CardView rootView,
      @NonNull TextView angiKeyPriceTag, @NonNull ImageView closeAction) {
    this.rootView = rootView;
    this.angiKeyPriceTag = angiKeyPriceTag;
    this.closeAction = closeAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiKeyLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiKeyLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_angi_key_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiKeyLearnMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the price tag is missing, close_action is never looked up and the message names
    // angi_key_price_tag.
    missingId: {
      id = R.id.angi_key_price_tag;
      TextView angiKeyPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyPriceTag == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a CardView throws
      // ClassCastException here.
      return new DialogAngiKeyLearnMoreBinding((CardView) rootView, angiKeyPriceTag, closeAction);
    }
    // Reached only through a break; getResourceName turns the id into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
