/*
 * Declares the typed fields and factory methods for the data-bound cure_fragment layout;
 * CureFragmentBindingImpl holds the concrete behavior. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.cure_fragment, and both bind overloads into
 * ViewDataBinding.bind. When no component is given, these methods use the default component from
 * DataBindingUtil. Callers then hand a CureViewModel to setViewModel, which the implementation
 * uses to fill the views and schedule a rebind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.cure.CureViewModel;
import com.norrino.consumer.utility.view.HATextInput;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public abstract class CureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actualPhoneNumber;

  @NonNull
  public final ConstraintLayout contactConstraintLayout;

  @NonNull
  public final HATextInput contactInfoPhoneNumberTi;

  @NonNull
  public final SpinnerButtonPrimary cureConfirmPhoneNumberButton;

  @NonNull
  public final AppCompatTextView pleaseEnterAValidNumber;

  @NonNull
  public final ScrollView projectAddressRoot;

  @NonNull
  public final AppCompatTextView wasThisPhoneNumberCorrect;

  @NonNull
  public final AppCompatTextView weCouldNotVerifyThisNumber;

  /**
   * Stays null until setViewModel is called; the implementation reads it at bind time and on each
   * click, and does nothing while it is null.
   */
  @Bindable
  protected CureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed values the base class tracks. The implementation
   * passes 2, one for the phone number and one for the errors.
   */
  protected CureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView actualPhoneNumber,
      @NonNull ConstraintLayout contactConstraintLayout,
      @NonNull HATextInput contactInfoPhoneNumberTi,
      @NonNull SpinnerButtonPrimary cureConfirmPhoneNumberButton,
      @NonNull AppCompatTextView pleaseEnterAValidNumber, @NonNull ScrollView projectAddressRoot,
      @NonNull AppCompatTextView wasThisPhoneNumberCorrect,
      @NonNull AppCompatTextView weCouldNotVerifyThisNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPhoneNumber = actualPhoneNumber;
    this.contactConstraintLayout = contactConstraintLayout;
    this.contactInfoPhoneNumberTi = contactInfoPhoneNumberTi;
    this.cureConfirmPhoneNumberButton = cureConfirmPhoneNumberButton;
    this.pleaseEnterAValidNumber = pleaseEnterAValidNumber;
    this.projectAddressRoot = projectAddressRoot;
    this.wasThisPhoneNumberCorrect = wasThisPhoneNumberCorrect;
    this.weCouldNotVerifyThisNumber = weCouldNotVerifyThisNumber;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind so
   * the views refresh.
   */
  public abstract void setViewModel(@Nullable CureViewModel viewModel);

  @Nullable
  public CureViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static CureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CureFragmentBinding>inflateInternal(inflater, R.layout.cure_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CureFragmentBinding>inflateInternal(inflater, R.layout.cure_fragment, null, false, component);
  }

  public static CureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class that the base method builds, which is what makes
    // this cast hold for a cure_fragment view.
    return (CureFragmentBinding)bind(component, view, R.layout.cure_fragment);
  }
}
