/*
 * Holds typed, non-null references to the views of the password-entry layout: the password input,
 * two sign-up buttons, two checkboxes, the password rule texts and the agreement texts. It also
 * holds the bound view model. Its static inflate and bind methods create or attach a binding for
 * that one layout resource. setViewModel is abstract, so a subclass must supply how a new view
 * model is stored and applied to the views.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norrino.consumer.R;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel;
import com.norrino.consumer.utility.view.HAPasswordTextInput;

public abstract class FragmentOnboardingV2PasswordEntryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatButton btnSignUpWide;

  @NonNull
  public final MaterialCheckBox cbMarketingOptIn;

  @NonNull
  public final MaterialCheckBox cbMembershipAgreement;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final HAPasswordTextInput tiPassword;

  @NonNull
  public final AppCompatTextView tv10Characters;

  @NonNull
  public final TextView tvAgreementError;

  @NonNull
  public final AppCompatTextView tvNoMoreThan;

  @NonNull
  public final AppCompatTextView tvOneNumber;

  @NonNull
  public final AppCompatTextView tvOneSpecialCharacter;

  @NonNull
  public final AppCompatTextView tvUppercase;

  @NonNull
  public final TextView tvViewAgreement;

  /**
   * Assigned only through a subclass's setViewModel and returned by getViewModel; it is null until
   * a view model is set.
   */
  @Bindable
  protected OnboardingV2CreateAccountViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and gives the number of observable fields a subclass
   * will watch. The thirteen view arguments are stored in the same order in which they are
   * declared.
   */
  protected FragmentOnboardingV2PasswordEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSignUp, AppCompatButton btnSignUpWide,
      MaterialCheckBox cbMarketingOptIn, MaterialCheckBox cbMembershipAgreement, ScrollView content,
      HAPasswordTextInput tiPassword, AppCompatTextView tv10Characters, TextView tvAgreementError,
      AppCompatTextView tvNoMoreThan, AppCompatTextView tvOneNumber,
      AppCompatTextView tvOneSpecialCharacter, AppCompatTextView tvUppercase,
      TextView tvViewAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.btnSignUpWide = btnSignUpWide;
    this.cbMarketingOptIn = cbMarketingOptIn;
    this.cbMembershipAgreement = cbMembershipAgreement;
    this.content = content;
    this.tiPassword = tiPassword;
    this.tv10Characters = tv10Characters;
    this.tvAgreementError = tvAgreementError;
    this.tvNoMoreThan = tvNoMoreThan;
    this.tvOneNumber = tvOneNumber;
    this.tvOneSpecialCharacter = tvOneSpecialCharacter;
    this.tvUppercase = tvUppercase;
    this.tvViewAgreement = tvViewAgreement;
  }

  /**
   * A subclass stores the view model here and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable OnboardingV2CreateAccountViewModel viewModel);

  @Nullable
  public OnboardingV2CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingV2PasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. When attachToRoot is true, the
    // layout is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2PasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the password-entry layout and wraps it in a binding, passing component through.
    return ViewDataBinding.<FragmentOnboardingV2PasswordEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_password_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingV2PasswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2PasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, layout parameters from the root element are not resolved against
    // any container.
    return ViewDataBinding.<FragmentOnboardingV2PasswordEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_password_entry, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingV2PasswordEntryBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2PasswordEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view that came from the password-entry layout.
    return (FragmentOnboardingV2PasswordEntryBinding)bind(component, view, R.layout.fragment_onboarding_v2_password_entry);
  }
}
