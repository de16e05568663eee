/*
 * Declares the abstract data-binding class for the fragment_promo_code_address layout: seven view
 * fields, a bindable PromoCodeViewModel slot and static factories. The overloads without a
 * component fill in DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind. Since this class is abstract,
 * the object those return is a concrete subclass, and that subclass supplies setViewModel.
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
import com.norrino.consumer.promocode.PromoCodeViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class FragmentPromoCodeAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView discountBanner;

  @NonNull
  public final TextView personalDetailsHeading;

  @NonNull
  public final HATextInput tiAddress;

  @NonNull
  public final HATextInput tiCity;

  @NonNull
  public final HATextInput tiZip;

  @Bindable
  protected PromoCodeViewModel mViewModel;

  /**
   * _root is the inflated layout root, and the remaining arguments are its children, assigned once
   * to final fields.
   */
  protected FragmentPromoCodeAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, ScrollView content,
      TextView discountBanner, TextView personalDetailsHeading, HATextInput tiAddress,
      HATextInput tiCity, HATextInput tiZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.content = content;
    this.discountBanner = discountBanner;
    this.personalDetailsHeading = personalDetailsHeading;
    this.tiAddress = tiAddress;
    this.tiCity = tiCity;
    this.tiZip = tiZip;
  }

  /**
   * Has no body here, so its behaviour comes from whichever concrete subclass inflate or bind
   * returns.
   */
  public abstract void setViewModel(@Nullable PromoCodeViewModel viewModel);

  @Nullable
  public PromoCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPromoCodeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attachToRoot goes straight through to inflateInternal
    // rather than a separate addView step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoCodeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeAddressBinding>inflateInternal(inflater, R.layout.fragment_promo_code_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoCodeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoCodeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeAddressBinding>inflateInternal(inflater, R.layout.fragment_promo_code_address, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_promo_code_address, because the deprecated
   * overload looks it up against that layout id.
   */
  public static FragmentPromoCodeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoCodeAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a view inflated from another layout cannot yield a
    // usable binding here.
    return (FragmentPromoCodeAddressBinding)bind(component, view, R.layout.fragment_promo_code_address);
  }
}
