/*
 * Declares the data-binding class for the edit-profile layout, which holds its views as typed
 * fields and an EditProfileViewModel for layout expressions. It extends ViewDataBinding and leaves
 * inflating and binding to that library. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_edit_profile, and bind casts the result
 * of ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so setViewModel is implemented by
 * a concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.editprofile.EditProfileViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNewAddressButton;

  @NonNull
  public final LinearLayout addressList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final HATextInput emailEntry;

  @NonNull
  public final HATextInput firstNameEntry;

  @NonNull
  public final HATextInput lastNameEntry;

  @NonNull
  public final HATextInput phoneEntry;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView saveButton;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments are stored as
   * given, with no lookup or null check here.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewAddressButton, LinearLayout addressList, ImageView backButton,
      HATextInput emailEntry, HATextInput firstNameEntry, HATextInput lastNameEntry,
      HATextInput phoneEntry, LinearLayout root, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddressButton = addNewAddressButton;
    this.addressList = addressList;
    this.backButton = backButton;
    this.emailEntry = emailEntry;
    this.firstNameEntry = firstNameEntry;
    this.lastNameEntry = lastNameEntry;
    this.phoneEntry = phoneEntry;
    this.root = root;
    this.saveButton = saveButton;
  }

  /**
   * Abstract, so how the model is stored and when expressions refresh is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through to the library, so no separate addView step is
    // needed here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated ones route here
    // with the default component.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the single-argument overload.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed along with the view, and the result is cast to this type, which
    // holds only when the view came from activity_edit_profile.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
