/*
 * Declares the view references and the bindable view model slot for the zip code entry layout,
 * plus static factories that inflate that layout or bind to it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_onboarding_v2_zip_entry layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentOnboardingV2ZipEntryBindingImpl supplies setViewModel, stores the model in mViewModel
 * and pushes its values into inputZipCode.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnboardingV2ZipEntryBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnNextWide;

  @NonNull
  public final android.widget.ScrollView content;

  @NonNull
  public final com.norrino.consumer.utility.view.HATextInput inputZipCode;

  @NonNull
  public final android.widget.TextView tvNiceToMeetYou;

  // variables
  @Bindable
  @Nullable
  protected com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass watches; the
   * view arguments are stored as given and must already be the views of this layout.
   */
  protected FragmentOnboardingV2ZipEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
  , androidx.appcompat.widget.AppCompatButton btnNext
  , androidx.appcompat.widget.AppCompatButton btnNextWide
  , android.widget.ScrollView content
  , com.norrino.consumer.utility.view.HATextInput inputZipCode
  , android.widget.TextView tvNiceToMeetYou
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNextWide = btnNextWide;
    this.content = content;
    this.inputZipCode = inputZipCode;
    this.tvNiceToMeetYou = tvNiceToMeetYou;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; getViewModel returns
   * whatever was stored last, or null before any call.
   */
  public abstract void setViewModel(@Nullable com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel ViewModel);



  @Nullable
  public com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingV2ZipEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is typed Object and passed through unchanged; the result is cast to this type,
   * which assumes inflateInternal returns a binding for this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingV2ZipEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOnboardingV2ZipEntryBinding) ViewDataBinding.inflateInternal(inflater, com.norrino.consumer.R.layout.fragment_onboarding_v2_zip_entry, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentOnboardingV2ZipEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOnboardingV2ZipEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return (FragmentOnboardingV2ZipEntryBinding) ViewDataBinding.inflateInternal(inflater, com.norrino.consumer.R.layout.fragment_onboarding_v2_zip_entry, null, false, component);
  }
  @NonNull
  public static FragmentOnboardingV2ZipEntryBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOnboardingV2ZipEntryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_onboarding_v2_zip_entry; the
    // cast assumes the binding found for that layout id is of this type.
    return (FragmentOnboardingV2ZipEntryBinding)bind(component, view, com.norrino.consumer.R.layout.fragment_onboarding_v2_zip_entry);
  }
}
