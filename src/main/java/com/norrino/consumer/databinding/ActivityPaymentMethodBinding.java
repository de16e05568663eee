/*
 * Binds the activity_payment_method layout. It exposes a back image, a start-project button, a
 * card input view, two ConstraintLayout Groups, a toolbar card, a save spinner button, an insight
 * box and several text views, along with the root. inflate builds the tree and delegates to bind.
 * bind finds thirteen children by id in declaration order and takes the root itself without a
 * lookup. If any child is not found, the search stops and a NullPointerException carries that
 * child's resource name, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.norrino.consumer.R;
import com.norrino.consumer.payment.paymentmethod.PaymentCreditCardView;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnStartProject;

  /**
   * Custom card entry view. Its type comes from the declared variable in bind, so the view under
   * cardInputView must be this class or a subclass.
   */
  @NonNull
  public final PaymentCreditCardView cardInputView;

  /**
   * A ConstraintLayout Group. It is found like any other child, even though it is a helper that
   * controls the views it references rather than drawing anything.
   */
  @NonNull
  public final Group creditDebitCardGroup;

  /**
   * Kept as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View creditDebitCardView;

  @NonNull
  public final CardView paymentMethodToolbar;

  /**
   * Same object as rootView, exposed under the id the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout rootPaymentMethod;

  @NonNull
  public final SpinnerButtonPrimary save;

  @NonNull
  public final Group startNextProjectGroup;

  @NonNull
  public final TextView textCreditDebitCard;

  @NonNull
  public final TextView textEditPaymentMethod;

  @NonNull
  public final InsightBoxView textNotSavedCard;

  @NonNull
  public final TextView textStartNextProject;

  @NonNull
  public final TextView textUpdate;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnStartProject, @NonNull PaymentCreditCardView cardInputView,
      @NonNull Group creditDebitCardGroup, @NonNull View creditDebitCardView,
      @NonNull CardView paymentMethodToolbar, @NonNull ConstraintLayout rootPaymentMethod,
      @NonNull SpinnerButtonPrimary save, @NonNull Group startNextProjectGroup,
      @NonNull TextView textCreditDebitCard, @NonNull TextView textEditPaymentMethod,
      @NonNull InsightBoxView textNotSavedCard, @NonNull TextView textStartNextProject,
      @NonNull TextView textUpdate) {
    this.rootView = rootView;
    this.back = back;
    this.btnStartProject = btnStartProject;
    this.cardInputView = cardInputView;
    this.creditDebitCardGroup = creditDebitCardGroup;
    this.creditDebitCardView = creditDebitCardView;
    this.paymentMethodToolbar = paymentMethodToolbar;
    this.rootPaymentMethod = rootPaymentMethod;
    this.save = save;
    this.startNextProjectGroup = startNextProjectGroup;
    this.textCreditDebitCard = textCreditDebitCard;
    this.textEditPaymentMethod = textEditPaymentMethod;
    this.textNotSavedCard = textNotSavedCard;
    this.textStartNextProject = textStartNextProject;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps default layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached to it. With attachToParent
    // true, the view is added to parent in the next step, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The thirteen lookups run top to bottom, so only the first missing id is ever reported. For
      // example, if back and textUpdate are both missing, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnStartProject;
      // findChildViewById is generic, so each assignment casts to the declared type. A view of
      // another class under btnStartProject throws ClassCastException, not the missing-view
      // NullPointerException.
      AppCompatButton btnStartProject = ViewBindings.findChildViewById(rootView, id);
      if (btnStartProject == null) {
        break missingId;
      }

      id = R.id.cardInputView;
      PaymentCreditCardView cardInputView = ViewBindings.findChildViewById(rootView, id);
      if (cardInputView == null) {
        break missingId;
      }

      id = R.id.creditDebitCardGroup;
      Group creditDebitCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitCardGroup == null) {
        break missingId;
      }

      id = R.id.creditDebitCardView;
      View creditDebitCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitCardView == null) {
        break missingId;
      }

      id = R.id.paymentMethodToolbar;
      CardView paymentMethodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodToolbar == null) {
        break missingId;
      }

      // Taken in the middle of the lookups without touching id, because the root needs no search.
      ConstraintLayout rootPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.save;
      // The save button is a custom SpinnerButtonPrimary and must be that type for the cast in
      // this assignment to succeed.
      SpinnerButtonPrimary save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.startNextProjectGroup;
      Group startNextProjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (startNextProjectGroup == null) {
        break missingId;
      }

      id = R.id.textCreditDebitCard;
      TextView textCreditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (textCreditDebitCard == null) {
        break missingId;
      }

      id = R.id.textEditPaymentMethod;
      TextView textEditPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textEditPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textNotSavedCard;
      // The view under textNotSavedCard is an InsightBoxView, not a TextView, despite the text
      // prefix.
      InsightBoxView textNotSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (textNotSavedCard == null) {
        break missingId;
      }

      id = R.id.textStartNextProject;
      TextView textStartNextProject = ViewBindings.findChildViewById(rootView, id);
      if (textStartNextProject == null) {
        break missingId;
      }

      id = R.id.textUpdate;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several arguments share a type, such as
      // the TextViews and the two Groups, so a swap would still compile.
      return new ActivityPaymentMethodBinding((ConstraintLayout) rootView, back, btnStartProject,
          cardInputView, creditDebitCardGroup, creditDebitCardView, paymentMethodToolbar,
          rootPaymentMethod, save, startNextProjectGroup, textCreditDebitCard, textEditPaymentMethod,
          textNotSavedCard, textStartNextProject, textUpdate);
    }
    // id holds the failed lookup's resource id. It is turned into a name such as
    // "com.norrino.consumer:id/save" to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
