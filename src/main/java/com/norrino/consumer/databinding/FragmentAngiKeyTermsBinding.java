/*
 * Declares the binding type for the terms layout: it holds that layout's views as final fields and
 * the bound AngiKeyViewModel. Its static inflate and bind factories all work with
 * R.layout.fragment_angi_key_terms. A concrete subclass supplies setViewModel and the binding
 * logic.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.angikey.AngiKeyViewModel;

/**
 * Subclasses receive the already-located views through the constructor and must implement
 * setViewModel.
 */
public abstract class FragmentAngiKeyTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton getStarted;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView save20Heading;

  @NonNull
  public final ImageView save20Icon;

  @NonNull
  public final TextView saving20Body;

  @NonNull
  public final TextView yourHappinessBody;

  @NonNull
  public final TextView yourHappinessHeading;

  @NonNull
  public final ImageView yourHappinessIcon;

  /**
   * Set by the subclass's setViewModel; stays null until a view model is bound.
   */
  @Bindable
  protected AngiKeyViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected FragmentAngiKeyTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton getStarted, LinearLayout header, ConstraintLayout mainView,
      TextView save20Heading, ImageView save20Icon, TextView saving20Body,
      TextView yourHappinessBody, TextView yourHappinessHeading, ImageView yourHappinessIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStarted = getStarted;
    this.header = header;
    this.mainView = mainView;
    this.save20Heading = save20Heading;
    this.save20Icon = save20Icon;
    this.saving20Body = saving20Body;
    this.yourHappinessBody = yourHappinessBody;
    this.yourHappinessHeading = yourHappinessHeading;
    this.yourHappinessIcon = yourHappinessIcon;
  }

  /**
   * The only abstract member; the implementation stores the model in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AngiKeyViewModel viewModel);

  @Nullable
  public AngiKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAngiKeyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAngiKeyTermsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // inflateInternal inflates the terms layout and builds the binding for it; a null parent with
    // false means the views are attached nowhere yet.
    return ViewDataBinding.<FragmentAngiKeyTermsBinding>inflateInternal(inflater, R.layout.fragment_angi_key_terms, null, false, component);
  }

  @NonNull
  public static FragmentAngiKeyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated overload, with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAngiKeyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentAngiKeyTermsBinding>inflateInternal(inflater, R.layout.fragment_angi_key_terms, parent, attachToParent, component);
  }

  public static FragmentAngiKeyTermsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_angi_key_terms, using the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAngiKeyTermsBinding bind(@NonNull View view, Object component) {
    // Looks up the binding for the terms layout on the given view and casts it to this type.
    return (FragmentAngiKeyTermsBinding)bind(component, view, R.layout.fragment_angi_key_terms);
  }
}
