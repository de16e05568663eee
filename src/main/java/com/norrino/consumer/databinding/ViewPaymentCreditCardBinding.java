/*
 * Connects the view_payment_credit_card layout to seven typed fields, one of which is a
 * CardMultilineWidget from the Stripe Android library for card entry. inflate builds the view tree
 * and passes its root to bind. bind can also be called on a tree inflated elsewhere. It fetches
 * each child by ID in declaration order and throws a NullPointerException naming the first ID it
 * cannot find, so a returned binding always has every field filled.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.stripe.android.view.CardMultilineWidget;

public final class ViewPaymentCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CreditCardHeaderText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cardErrorIcon;

  /**
   * Found by ID among the root's descendants, unlike rootView, which is the top of the tree
   * itself.
   */
  @NonNull
  public final ConstraintLayout cardErrorView;

  /**
   * Stripe card entry widget. bind fails unless the view under R.id.cardInputWidget has this type
   * or a subclass of it.
   */
  @NonNull
  public final CardMultilineWidget cardInputWidget;

  @NonNull
  public final ConstraintLayout creditCardInputWidgetHeader;

  @NonNull
  public final ConstraintLayout paymentFrag;

  private ViewPaymentCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CreditCardHeaderText, @NonNull TextView cancelButton,
      @NonNull ImageView cardErrorIcon, @NonNull ConstraintLayout cardErrorView,
      @NonNull CardMultilineWidget cardInputWidget,
      @NonNull ConstraintLayout creditCardInputWidgetHeader,
      @NonNull ConstraintLayout paymentFrag) {
    this.rootView = rootView;
    this.CreditCardHeaderText = CreditCardHeaderText;
    this.cancelButton = cancelButton;
    this.cardErrorIcon = cardErrorIcon;
    this.cardErrorView = cardErrorView;
    this.cardInputWidget = cardInputWidget;
    this.creditCardInputWidgetHeader = creditCardInputWidgetHeader;
    this.paymentFrag = paymentFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent contributes only layout params, and
    // the addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.view_payment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCreditCardBinding bind(@NonNull View rootView) {
    // Keeps the most recently requested ID so the throw below can name whichever view was missing.
    int id;
    // A null result breaks to the code after this block. For example, a missing cardErrorIcon
    // leaves id at R.id.cardErrorIcon, and the four lookups after it are skipped.
    missingId: {
      id = R.id.CreditCardHeaderText;
      TextView CreditCardHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (CreditCardHeaderText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardErrorIcon;
      ImageView cardErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorIcon == null) {
        break missingId;
      }

      id = R.id.cardErrorView;
      ConstraintLayout cardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorView == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardMultilineWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.creditCardInputWidgetHeader;
      ConstraintLayout creditCardInputWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInputWidgetHeader == null) {
        break missingId;
      }

      id = R.id.paymentFrag;
      ConstraintLayout paymentFrag = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrag == null) {
        break missingId;
      }

      // Runs only once all seven children are found; the root itself must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ViewPaymentCreditCardBinding((ConstraintLayout) rootView, CreditCardHeaderText,
          cancelButton, cardErrorIcon, cardErrorView, cardInputWidget, creditCardInputWidgetHeader,
          paymentFrag);
    }
    // Turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
