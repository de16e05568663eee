/*
 * Binds the happiness_guarantee_overlay_dialog layout, whose root is a CardView, to typed
 * references for its close icon, close button, learn-more button, message and title. Callers use
 * one of the two inflate overloads, which both end in bind, or hand an already inflated root to
 * bind directly. bind either finds every required view or throws, so a returned binding never
 * holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HappinessGuaranteeOverlayDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatButton learnMore;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, after all five child views have been found.
   */
  private HappinessGuaranteeOverlayDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView closeAction, @NonNull AppCompatButton closeButton,
      @NonNull AppCompatButton learnMore, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.closeButton = closeButton;
    this.learnMore = learnMore;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HappinessGuaranteeOverlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappinessGuaranteeOverlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent, which
    // is what bind must receive; parent still supplies layout parameters, and attaching happens by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.happiness_guarantee_overlay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappinessGuaranteeOverlayDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeAction;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.learn_more;
      AppCompatButton learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with a
      // ClassCastException.
      return new HappinessGuaranteeOverlayDialogBinding((CardView) rootView, closeAction,
          closeButton, learnMore, message, title);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // learn_more is absent, the exception names that resource and the message and title lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
