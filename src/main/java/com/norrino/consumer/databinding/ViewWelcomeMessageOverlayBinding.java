/*
 * Holds the six views of the view_welcome_message_overlay layout, whose root is a CardView: a
 * close image, three TextViews, a pay button and an AffirmPromoMessage view. inflate builds the
 * layout and passes its root to bind. bind resolves each view by id in the order the fields are
 * declared. It returns only once all six are found, and otherwise throws naming the first absent
 * id.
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
import com.norrino.consumer.payapro.view.AffirmPromoMessage;

public final class ViewWelcomeMessageOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AffirmPromoMessage affirmPromoMessage;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView dollarAmount;

  @NonNull
  public final AppCompatButton payNowButton;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView welcomeOverlayTitle;

  private ViewWelcomeMessageOverlayBinding(@NonNull CardView rootView,
      @NonNull AffirmPromoMessage affirmPromoMessage, @NonNull ImageView closeAction,
      @NonNull TextView dollarAmount, @NonNull AppCompatButton payNowButton,
      @NonNull TextView proName, @NonNull TextView welcomeOverlayTitle) {
    this.rootView = rootView;
    this.affirmPromoMessage = affirmPromoMessage;
    this.closeAction = closeAction;
    this.dollarAmount = dollarAmount;
    this.payNowButton = payNowButton;
    this.proName = proName;
    this.welcomeOverlayTitle = welcomeOverlayTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomeMessageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomeMessageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters; the root is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_welcome_message_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomeMessageOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The breaks all exit this block with id holding the view just searched. For example, a
    // missing pay button leaves id at R.id.pay_now_button and skips pro_name and
    // welcome_overlay_title.
    missingId: {
      id = R.id.affirmPromoMessage;
      // The result is assigned to the app's AffirmPromoMessage type, so a view with this id of any
      // other class throws ClassCastException here.
      AffirmPromoMessage affirmPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromoMessage == null) {
        break missingId;
      }

      id = R.id.closeAction;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // From here on the resource ids are snake_case, such as dollar_amount, while the fields are
      // camelCase, such as dollarAmount. Renaming a view in the layout means changing the id here,
      // not the field name.
      id = R.id.dollar_amount;
      TextView dollarAmount = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmount == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      // Typed as AppCompatButton, so the element with this id must be that class or a subclass of
      // it.
      AppCompatButton payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.welcome_overlay_title;
      TextView welcomeOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOverlayTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException after all
      // lookups have succeeded.
      return new ViewWelcomeMessageOverlayBinding((CardView) rootView, affirmPromoMessage,
          closeAction, dollarAmount, payNowButton, proName, welcomeOverlayTitle);
    }
    // The resource name of the missing id goes into the NullPointerException message, so the error
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
