/*
 * Abstract data-binding holder for an email-entry layout. It exposes two next buttons, a scroll
 * view, an email input and a text view, plus a bindable view model field. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's id and a binding
 * component, which defaults to DataBindingUtil.getDefaultComponent(). The concrete subclass those
 * calls return supplies setViewModel; getViewModel only reads the stored field.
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

public abstract class FragmentOnboardingV2EmailEntryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnNextWide;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final HATextInput tiEmail;

  @NonNull
  public final TextView tvFocusArea;

  @Bindable
  protected OnboardingV2CreateAccountViewModel mViewModel;

  /**
   * The three leading arguments go unchanged to ViewDataBinding. The child views arrive already
   * resolved, so this constructor does no lookups.
   */
  protected FragmentOnboardingV2EmailEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, AppCompatButton btnNextWide, ScrollView content,
      HATextInput tiEmail, TextView tvFocusArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNextWide = btnNextWide;
    this.content = content;
    this.tiEmail = tiEmail;
    this.tvFocusArea = tvFocusArea;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable OnboardingV2CreateAccountViewModel viewModel);

  @Nullable
  public OnboardingV2CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingV2EmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view-binding classes, attachToRoot goes straight to inflateInternal instead
    // of being handled with a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2EmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result to this class, so no cast
    // is needed.
    return ViewDataBinding.<FragmentOnboardingV2EmailEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_email_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingV2EmailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2EmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached layout root that has no parent layout params.
    return ViewDataBinding.<FragmentOnboardingV2EmailEntryBinding>inflateInternal(inflater, R.layout.fragment_onboarding_v2_email_entry, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingV2EmailEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingV2EmailEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(Object, View, int) maps the view and layout id to a binding instance. The cast assumes
    // this layout id resolves to a subclass of this type.
    return (FragmentOnboardingV2EmailEntryBinding)bind(component, view, R.layout.fragment_onboarding_v2_email_entry);
  }
}
