/*
 * Declares the data-binding type for the pay_a_pro_confirm_payment_address_form layout, with
 * public final fields for three text inputs, a zip input and its container, a focusable EditText,
 * a divider and the form container. The fields are set once by the protected constructor, which a
 * concrete subclass calls after mapping the views. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID, and bind ends in ViewDataBinding.bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class PayAProConfirmPaymentAddressFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressFocusableView;

  @NonNull
  public final HATextInput cityTi;

  @NonNull
  public final View dividerPaymentOptions;

  @NonNull
  public final ConstraintLayout paymentAddressFormContainer;

  @NonNull
  public final HATextInput stateTi;

  @NonNull
  public final HATextInput streetAddressTi;

  @NonNull
  public final LinearLayout zipContainer;

  @NonNull
  public final HATextInput zipTi;

  /**
   * _localFieldCount is passed through to ViewDataBinding and gives the number of observable local
   * fields this binding tracks.
   */
  protected PayAProConfirmPaymentAddressFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressFocusableView, HATextInput cityTi,
      View dividerPaymentOptions, ConstraintLayout paymentAddressFormContainer, HATextInput stateTi,
      HATextInput streetAddressTi, LinearLayout zipContainer, HATextInput zipTi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFocusableView = addressFocusableView;
    this.cityTi = cityTi;
    this.dividerPaymentOptions = dividerPaymentOptions;
    this.paymentAddressFormContainer = paymentAddressFormContainer;
    this.stateTi = stateTi;
    this.streetAddressTi = streetAddressTi;
    this.zipContainer = zipContainer;
    this.zipTi = zipTi;
  }

  @NonNull
  public static PayAProConfirmPaymentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAProConfirmPaymentAddressFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly.
    return ViewDataBinding.<PayAProConfirmPaymentAddressFormBinding>inflateInternal(inflater, R.layout.pay_a_pro_confirm_payment_address_form, root, attachToRoot, component);
  }

  @NonNull
  public static PayAProConfirmPaymentAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAProConfirmPaymentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root comes back unattached.
    return ViewDataBinding.<PayAProConfirmPaymentAddressFormBinding>inflateInternal(inflater, R.layout.pay_a_pro_confirm_payment_address_form, null, false, component);
  }

  public static PayAProConfirmPaymentAddressFormBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayAProConfirmPaymentAddressFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's ID so the lookup is tied to the address-form layout, then casts the
    // result to this type.
    return (PayAProConfirmPaymentAddressFormBinding)bind(component, view, R.layout.pay_a_pro_confirm_payment_address_form);
  }
}
