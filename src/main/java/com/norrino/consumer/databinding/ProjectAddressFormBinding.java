/*
 * Declares the data-binding holder for the address form layout: three HATextInput fields, a
 * focusable EditText, and the AddressFormViewModel variable. Every static inflate and bind
 * overload goes through the library's inflateInternal or bind with R.layout.project_address_form
 * and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The model is assigned through the abstract setter so the
 * subclass can mark its bindings dirty, while the getter just returns the stored field.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class ProjectAddressFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressFocusableView;

  @NonNull
  public final HATextInput cityTi;

  @NonNull
  public final HATextInput streetAddressTi;

  @NonNull
  public final HATextInput zipTi;

  /**
   * Null until setAddressFormViewModel is called. The subclass reads it both when pushing LiveData
   * values into the inputs and when writing typed text back, so with no model neither direction
   * does anything.
   */
  @Bindable
  protected AddressFormViewModel mAddressFormViewModel;

  protected ProjectAddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressFocusableView, HATextInput cityTi, HATextInput streetAddressTi,
      HATextInput zipTi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFocusableView = addressFocusableView;
    this.cityTi = cityTi;
    this.streetAddressTi = streetAddressTi;
    this.zipTi = zipTi;
  }

  public abstract void setAddressFormViewModel(@Nullable AddressFormViewModel addressFormViewModel);

  @Nullable
  public AddressFormViewModel getAddressFormViewModel() {
    return mAddressFormViewModel;
  }

  @NonNull
  public static ProjectAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated form is added to root. With root null the form is
    // inflated but stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProjectAddressFormBinding>inflateInternal(inflater, R.layout.project_address_form, root, attachToRoot, component);
  }

  @NonNull
  public static ProjectAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProjectAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProjectAddressFormBinding>inflateInternal(inflater, R.layout.project_address_form, null, false, component);
  }

  public static ProjectAddressFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectAddressFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProjectAddressFormBinding)bind(component, view, R.layout.project_address_form);
  }
}
