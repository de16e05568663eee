/*
 * Binds the views of the pay_a_pro_payments_block_include layout: a terms checkbox and its text,
 * two SpinnerButtonPrimary buttons, an image button, a FrameLayout holder and a subheader. inflate
 * builds the view tree from that layout. bind then checks, in the order the fields are declared,
 * that each of the seven children exists before the private constructor stores them. Every field
 * of a binding is therefore non-null; bind throws on the first missing id instead of returning a
 * partial object. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public final class PayAProPaymentsBlockIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox confirmTermsAndConditionsCheckbox;

  @NonNull
  public final TextView confirmTermsAndConditionsText;

  /**
   * Both SpinnerButtonPrimary fields are typed to that custom class. The layout entries for their
   * ids must be that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final SpinnerButtonPrimary continueWithAffirm;

  @NonNull
  public final ImageView googlePayButton;

  @NonNull
  public final SpinnerButtonPrimary payButton;

  @NonNull
  public final FrameLayout paymentFragmentHolder;

  @NonNull
  public final TextView paymentMethodSubheader;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private PayAProPaymentsBlockIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox confirmTermsAndConditionsCheckbox,
      @NonNull TextView confirmTermsAndConditionsText,
      @NonNull SpinnerButtonPrimary continueWithAffirm, @NonNull ImageView googlePayButton,
      @NonNull SpinnerButtonPrimary payButton, @NonNull FrameLayout paymentFragmentHolder,
      @NonNull TextView paymentMethodSubheader) {
    this.rootView = rootView;
    this.confirmTermsAndConditionsCheckbox = confirmTermsAndConditionsCheckbox;
    this.confirmTermsAndConditionsText = confirmTermsAndConditionsText;
    this.continueWithAffirm = continueWithAffirm;
    this.googlePayButton = googlePayButton;
    this.payButton = payButton;
    this.paymentFragmentHolder = paymentFragmentHolder;
    this.paymentMethodSubheader = paymentMethodSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAProPaymentsBlockIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached, and layout attributes that depend on a
    // container are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAProPaymentsBlockIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens through addView below
    // instead.
    View root = inflater.inflate(R.layout.pay_a_pro_payments_block_include, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAProPaymentsBlockIncludeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The id variable is overwritten before each of the seven lookups, so on a break it names
    // exactly the view that failed.
    missingId: {
      id = R.id.confirm_terms_and_conditions_checkbox;
      CheckBox confirmTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_terms_and_conditions_text;
      TextView confirmTermsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (confirmTermsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.continue_with_affirm;
      // A view with this id that is not a SpinnerButtonPrimary throws ClassCastException on this
      // assignment, not the missing-view error.
      SpinnerButtonPrimary continueWithAffirm = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAffirm == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      ImageView googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.pay_button;
      SpinnerButtonPrimary payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentFragmentHolder;
      FrameLayout paymentFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentFragmentHolder == null) {
        break missingId;
      }

      id = R.id.payment_method_subheader;
      TextView paymentMethodSubheader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubheader == null) {
        break missingId;
      }

      return new PayAProPaymentsBlockIncludeBinding((ConstraintLayout) rootView,
          confirmTermsAndConditionsCheckbox, confirmTermsAndConditionsText, continueWithAffirm,
          googlePayButton, payButton, paymentFragmentHolder, paymentMethodSubheader);
    }
    // Reached only through a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
