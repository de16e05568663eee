/*
 * Gives typed access to eleven views of the fragment_decline_payment_confirmation layout: two
 * AppCompatButtons, a CardView, a LinearLayout, two Guidelines and five TextViews. inflate builds
 * the layout and passes its root to bind. bind looks up each view by id in a fixed order and calls
 * the private constructor only when all eleven are present. If one is missing, bind throws a
 * NullPointerException carrying that view's resource name, so no partly filled instance can exist.
 * getRoot hands back the ConstraintLayout root for the caller to place or return.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentDeclinePaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnSendMessage;

  @NonNull
  public final CardView cardContact;

  @NonNull
  public final LinearLayout container;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn. Exposing it lets code
   * move the views constrained to it, for example with setGuidelinePercent, without editing each
   * view's constraints.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvDeclinePaymentConfirmationSubtitle;

  @NonNull
  public final TextView tvDeclinePaymentConfirmationTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentDeclinePaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnSendMessage,
      @NonNull CardView cardContact, @NonNull LinearLayout container, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull TextView tvDeclinePaymentConfirmationSubtitle,
      @NonNull TextView tvDeclinePaymentConfirmationTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendMessage = btnSendMessage;
    this.cardContact = cardContact;
    this.container = container;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.tvDeclinePaymentConfirmationSubtitle = tvDeclinePaymentConfirmationSubtitle;
    this.tvDeclinePaymentConfirmationTitle = tvDeclinePaymentConfirmationTitle;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvService = tvService;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclinePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclinePaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. bind needs that root to search its descendants.
    View root = inflater.inflate(R.layout.fragment_decline_payment_confirmation, parent, false);
    // A true attachToParent adds the root here, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclinePaymentConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared. The first null result breaks out of the
    // block with id still holding that view's id, and every later lookup is skipped.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById skips the root itself and casts its result to the variable's type. A
      // view with this id but a different class throws ClassCastException here.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      AppCompatButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.card_contact;
      CardView cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The Guidelines are checked like any other view. A layout without guideline4 makes the
      // whole bind fail, even though nothing draws it.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tv_decline_payment_confirmation_subtitle;
      TextView tvDeclinePaymentConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinePaymentConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_decline_payment_confirmation_title;
      TextView tvDeclinePaymentConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinePaymentConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentDeclinePaymentConfirmationBinding((ConstraintLayout) rootView, btnClose,
          btnSendMessage, cardContact, container, guideline4, guideline5,
          tvDeclinePaymentConfirmationSubtitle, tvDeclinePaymentConfirmationTitle, tvEmail, tvPhone,
          tvService);
    }
    // Converts the id to a name such as com.norrino.consumer:id/tv_email, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ends bind before any object is constructed, so callers never receive an
    // instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
