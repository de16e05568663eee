/*
 * Holds typed references to the views of the fragment_address layout, plus a bindable slot for an
 * AddressViewModel, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument forwards to its
 * component-taking sibling with DataBindingUtil's default component. Only the deprecated overloads
 * call into ViewDataBinding, which builds and returns the concrete subclass. The view fields are
 * final and set once in the constructor. The view model is written only by the abstract setter a
 * subclass implements, so getAddressViewModel returns null until that setter runs.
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
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressConstraintLayout;

  @NonNull
  public final SpinnerButtonPrimary addressNextButton;

  @NonNull
  public final AppCompatTextView addressTermsAndConditions;

  /**
   * This is a nested binding for an included layout, not a plain view, so the form's own views and
   * rebinding are reached through it.
   */
  @NonNull
  public final ProjectAddressFormBinding projectAddressForm;

  @NonNull
  public final AppCompatTextView projectAddressHeader;

  @NonNull
  public final ScrollView projectAddressRoot;

  @Bindable
  protected AddressViewModel mAddressViewModel;

  /**
   * The subclass maps the inflated hierarchy first and then passes each view in here by position,
   * so the argument order must match the field order. _localFieldCount tells the base class how
   * many observed sources it tracks.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressConstraintLayout, SpinnerButtonPrimary addressNextButton,
      AppCompatTextView addressTermsAndConditions, ProjectAddressFormBinding projectAddressForm,
      AppCompatTextView projectAddressHeader, ScrollView projectAddressRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressConstraintLayout = addressConstraintLayout;
    this.addressNextButton = addressNextButton;
    this.addressTermsAndConditions = addressTermsAndConditions;
    this.projectAddressForm = projectAddressForm;
    this.projectAddressHeader = projectAddressHeader;
    this.projectAddressRoot = projectAddressRoot;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setAddressViewModel(@Nullable AddressViewModel addressViewModel);

  @Nullable
  public AddressViewModel getAddressViewModel() {
    return mAddressViewModel;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated overload below is the one place where the
    // layout is actually inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_address under root and returns the binding tied
    // to the new root view.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout params and is never
    // attached.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_address; the cast assumes the layout resolves to this
    // binding type.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
