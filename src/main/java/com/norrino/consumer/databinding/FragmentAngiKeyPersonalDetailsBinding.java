/*
 * Holds typed references to the views of the fragment_angi_key_personal_details layout, along with
 * a bindable slot for an AngiKeyViewModel. The layout's views include seven HATextInput fields for
 * name, email and address, several headings and fee texts, a price text, a terms CheckBox, a
 * purchase button and a FrameLayout container. The static factories inflate that layout or attach
 * to an existing view from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated sibling, which calls into ViewDataBinding. Views are set
 * once in the constructor, and the model is written only through the abstract setViewModel.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.angikey.AngiKeyViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class FragmentAngiKeyPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HATextInput addressTi;

  @NonNull
  public final HATextInput cityTi;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final HATextInput emailTi;

  @NonNull
  public final TextView enterPaymentHeading;

  @NonNull
  public final HATextInput firstNameTi;

  @NonNull
  public final HATextInput lastNameTi;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView memberFeeBody;

  @NonNull
  public final TextView memberFeeHeading;

  @NonNull
  public final FrameLayout paymentFragmentContainer;

  @NonNull
  public final TextView personalDetailsHeading;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatButton purchaseMembership;

  @NonNull
  public final HATextInput stateTi;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final HATextInput zipCodeTi;

  @Bindable
  protected AngiKeyViewModel mViewModel;

  /**
   * A subclass supplies the mapped views by position, so the argument order must match the field
   * order; _localFieldCount is the number of observed sources the base class tracks.
   */
  protected FragmentAngiKeyPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HATextInput addressTi, HATextInput cityTi, ScrollView content,
      HATextInput emailTi, TextView enterPaymentHeading, HATextInput firstNameTi,
      HATextInput lastNameTi, FrameLayout line, TextView memberFeeBody, TextView memberFeeHeading,
      FrameLayout paymentFragmentContainer, TextView personalDetailsHeading, TextView price,
      AppCompatButton purchaseMembership, HATextInput stateTi, CheckBox termsCheckbox,
      HATextInput zipCodeTi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTi = addressTi;
    this.cityTi = cityTi;
    this.content = content;
    this.emailTi = emailTi;
    this.enterPaymentHeading = enterPaymentHeading;
    this.firstNameTi = firstNameTi;
    this.lastNameTi = lastNameTi;
    this.line = line;
    this.memberFeeBody = memberFeeBody;
    this.memberFeeHeading = memberFeeHeading;
    this.paymentFragmentContainer = paymentFragmentContainer;
    this.personalDetailsHeading = personalDetailsHeading;
    this.price = price;
    this.purchaseMembership = purchaseMembership;
    this.stateTi = stateTi;
    this.termsCheckbox = termsCheckbox;
    this.zipCodeTi = zipCodeTi;
  }

  /**
   * Implementations decide how a new model, or null, reaches the views; getViewModel only returns
   * what was last stored.
   */
  public abstract void setViewModel(@Nullable AngiKeyViewModel viewModel);

  @Nullable
  public AngiKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAngiKeyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the deprecated overload below performs the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAngiKeyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_angi_key_personal_details under root and returns
    // the binding tied to its root view.
    return ViewDataBinding.<FragmentAngiKeyPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_angi_key_personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAngiKeyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAngiKeyPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAngiKeyPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_angi_key_personal_details, null, false, component);
  }

  @NonNull
  public static FragmentAngiKeyPersonalDetailsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAngiKeyPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_angi_key_personal_details so that the
    // layout resolves to this binding type.
    return (FragmentAngiKeyPersonalDetailsBinding)bind(component, view, R.layout.fragment_angi_key_personal_details);
  }
}
