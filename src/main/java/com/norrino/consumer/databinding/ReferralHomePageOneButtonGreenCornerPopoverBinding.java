/*
 * Holds typed references to the five views of a popover card: a close icon, a corner label, a
 * header, a paragraph and one primary button. Callers get an instance from either inflate
 * overload, which builds the layout and passes its root to bind, or by calling bind on a view
 * already built from this layout. bind looks up each child by id in a fixed order and throws on
 * the first one absent, so a returned binding never holds a missing view.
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

public final class ReferralHomePageOneButtonGreenCornerPopoverBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with its CardView type rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final TextView popupCornerTextView;

  @NonNull
  public final TextView popupHeaderText;

  @NonNull
  public final AppCompatButton primaryButton;

  private ReferralHomePageOneButtonGreenCornerPopoverBinding(@NonNull CardView rootView,
      @NonNull ImageView closeAction, @NonNull TextView paragraphText,
      @NonNull TextView popupCornerTextView, @NonNull TextView popupHeaderText,
      @NonNull AppCompatButton primaryButton) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.paragraphText = paragraphText;
    this.popupCornerTextView = popupCornerTextView;
    this.popupHeaderText = popupHeaderText;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralHomePageOneButtonGreenCornerPopoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout width, height and margin attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralHomePageOneButtonGreenCornerPopoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // rather than the parent, which bind needs; a given parent still supplies layout params.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.referral_home_page_one_button_green_corner_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralHomePageOneButtonGreenCornerPopoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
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

      id = R.id.popupCornerTextView;
      TextView popupCornerTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupCornerTextView == null) {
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

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException, but only after all five children were found.
      return new ReferralHomePageOneButtonGreenCornerPopoverBinding((CardView) rootView, closeAction,
          paragraphText, popupCornerTextView, popupHeaderText, primaryButton);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
