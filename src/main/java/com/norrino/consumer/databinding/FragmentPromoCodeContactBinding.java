/*
 * Declares the binding type for the fragment_promo_code_contact layout. It holds final references
 * to that layout's button, scroll view, four text inputs and two text views, plus a bindable view
 * model field. The static inflate and bind methods create an instance for a new or existing view,
 * and the overloads without a component pass the default component. A subclass must supply
 * setViewModel.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.promocode.PromoCodeViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class FragmentPromoCodeContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnViewYourPrice;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final HATextInput tiEmail;

  @NonNull
  public final HATextInput tiFirstName;

  @NonNull
  public final HATextInput tiLastName;

  @NonNull
  public final HATextInput tiPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass's setViewModel stores the view model here and getViewModel returns it, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected PromoCodeViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots a subclass
   * will register.
   */
  protected FragmentPromoCodeContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnViewYourPrice, ScrollView content, HATextInput tiEmail,
      HATextInput tiFirstName, HATextInput tiLastName, HATextInput tiPhoneNumber,
      AppCompatTextView tvTermsAndConditions, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewYourPrice = btnViewYourPrice;
    this.content = content;
    this.tiEmail = tiEmail;
    this.tiFirstName = tiFirstName;
    this.tiLastName = tiLastName;
    this.tiPhoneNumber = tiPhoneNumber;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot chooses whether the inflated layout is added to root, and the default component
   * is used.
   */
  public static FragmentPromoCodeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoCodeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeContactBinding>inflateInternal(inflater, R.layout.fragment_promo_code_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static FragmentPromoCodeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoCodeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeContactBinding>inflateInternal(inflater, R.layout.fragment_promo_code_contact, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout, using the default component.
   */
  public static FragmentPromoCodeContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoCodeContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind to this type.
    return (FragmentPromoCodeContactBinding)bind(component, view, R.layout.fragment_promo_code_contact);
  }

  @Nullable
  public PromoCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the view model and schedule a rebind of the views.
   */
  public abstract void setViewModel(@Nullable PromoCodeViewModel viewModel);
}
