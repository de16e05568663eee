/*
 * Binds the hg_my_project_popover layout, a CardView root, to typed references for a close icon,
 * header and paragraph text, a primary button and a terms-and-conditions text. Both inflate
 * overloads funnel into bind, which looks the five views up in a fixed order and throws on the
 * first one it cannot find, so every public field of a returned binding is non-null.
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

public final class HgMyProjectPopoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final TextView popupHeaderText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView termsAndConditionsText;

  /**
   * Only bind calls this, and only once all five lookups have succeeded.
   */
  private HgMyProjectPopoverBinding(@NonNull CardView rootView, @NonNull ImageView closeAction,
      @NonNull TextView paragraphText, @NonNull TextView popupHeaderText,
      @NonNull AppCompatButton primaryButton, @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.paragraphText = paragraphText;
    this.popupHeaderText = popupHeaderText;
    this.primaryButton = primaryButton;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HgMyProjectPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HgMyProjectPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // so bind gets the view it expects.
    View root = inflater.inflate(R.layout.hg_my_project_popover, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and attachToParent true this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HgMyProjectPopoverBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.paragraphText;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      id = R.id.popupHeaderText;
      TextView popupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast demands a CardView root; the child views were found by id, but the root's type is
      // only checked here.
      return new HgMyProjectPopoverBinding((CardView) rootView, closeAction, paragraphText,
          popupHeaderText, primaryButton, termsAndConditionsText);
    }
    // id holds the failed lookup, so if popupHeaderText is missing the exception carries that
    // resource name and the primaryButton and termsAndConditionsText lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
