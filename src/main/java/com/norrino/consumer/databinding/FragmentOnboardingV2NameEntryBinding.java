/*
 * Holds typed, non-null references to the views of the name-entry layout, together with the view
 * model bound to that layout. The static inflate and bind methods create or attach a binding for
 * that single layout resource and cast the result to this type. The concrete subclass must supply
 * setViewModel and the binding logic, while getViewModel simply returns the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class FragmentOnboardingV2NameEntryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnNextWide;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView personalDetailsHeading;

  @NonNull
  public final HATextInput tiFirstName;

  @NonNull
  public final HATextInput tiLastName;

  /**
   * Assigned by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected OnboardingV2CreateAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view references
   * are stored once here and never change afterwards.
   */
  protected FragmentOnboardingV2NameEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, AppCompatButton btnNextWide,
      AppCompatButton btnSignIn, ScrollView content, TextView personalDetailsHeading,
      HATextInput tiFirstName, HATextInput tiLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNextWide = btnNextWide;
    this.btnSignIn = btnSignIn;
    this.content = content;
    this.personalDetailsHeading = personalDetailsHeading;
    this.tiFirstName = tiFirstName;
    this.tiLastName = tiLastName;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable OnboardingV2CreateAccountViewModel viewModel);

  @Nullable
  public OnboardingV2CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingV2NameEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2NameEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the name-entry layout and returns a binding for it, with component passed through
    // to the binding.
    return ViewDataBinding.<FragmentOnboardingV2NameEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_name_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingV2NameEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // somewhere themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2NameEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingV2NameEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_name_entry, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingV2NameEntryBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the name-entry layout, rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2NameEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view really came from the name-entry layout; any other layout would not
    // yield this binding type.
    return (FragmentOnboardingV2NameEntryBinding)bind(component, view, R.layout.fragment_onboarding_v2_name_entry);
  }
}
