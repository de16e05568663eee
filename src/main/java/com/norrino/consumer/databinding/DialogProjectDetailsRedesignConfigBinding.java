/*
 * Declares the data-binding class for a project-details configuration dialog. It exposes text
 * inputs, date and time pickers and a button, alongside a ServiceRequest variable. Unlike the
 * plain view bindings, it extends ViewDataBinding: inflating and binding go through the library's
 * inflateInternal and bind helpers, keyed by the layout resource. The instance they return must be
 * a concrete subclass, since this class is abstract, and that subclass implements
 * setServiceRequest. Each non-deprecated overload forwards to a deprecated one, passing
 * DataBindingUtil's default component.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class DialogProjectDetailsRedesignConfigBinding extends ViewDataBinding {
  @NonNull
  public final HATextInput cityEt;

  @NonNull
  public final HATextInput serviceoidEt;

  @NonNull
  public final AppCompatButton showProjectDetailsBtn;

  @NonNull
  public final DatePicker startDatePicker;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final HATextInput stateEt;

  @NonNull
  public final HATextInput streetAddrEt;

  @NonNull
  public final HATextInput taskNameEt;

  @NonNull
  public final HATextInput taskoidEt;

  @NonNull
  public final HATextInput zipcodeEt;

  /**
   * Starts null, since the constructor never assigns it. getServiceRequest returns it as is, so
   * callers must handle a null request.
   */
  @Bindable
  protected ServiceRequest mServiceRequest;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding. The view arguments
   * must follow the parameter order, because six of them share the HATextInput type and a swap
   * would still compile.
   */
  protected DialogProjectDetailsRedesignConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HATextInput cityEt, HATextInput serviceoidEt,
      AppCompatButton showProjectDetailsBtn, DatePicker startDatePicker,
      TimePicker startTimePicker, HATextInput stateEt, HATextInput streetAddrEt,
      HATextInput taskNameEt, HATextInput taskoidEt, HATextInput zipcodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityEt = cityEt;
    this.serviceoidEt = serviceoidEt;
    this.showProjectDetailsBtn = showProjectDetailsBtn;
    this.startDatePicker = startDatePicker;
    this.startTimePicker = startTimePicker;
    this.stateEt = stateEt;
    this.streetAddrEt = streetAddrEt;
    this.taskNameEt = taskNameEt;
    this.taskoidEt = taskoidEt;
    this.zipcodeEt = zipcodeEt;
  }

  public abstract void setServiceRequest(@Nullable ServiceRequest serviceRequest);

  @Nullable
  public ServiceRequest getServiceRequest() {
    return mServiceRequest;
  }

  @NonNull
  public static DialogProjectDetailsRedesignConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProjectDetailsRedesignConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The single-argument inflate ends here with no parent and attachToRoot false, so the returned
    // binding's root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<DialogProjectDetailsRedesignConfigBinding>inflateInternal(inflater, R.layout.dialog_project_details_redesign_config, null, false, component);
  }

  @NonNull
  public static DialogProjectDetailsRedesignConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProjectDetailsRedesignConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProjectDetailsRedesignConfigBinding>inflateInternal(inflater, R.layout.dialog_project_details_redesign_config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProjectDetailsRedesignConfigBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so bindings made by inflating or by
    // binding get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProjectDetailsRedesignConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind is keyed by this layout id. The cast assumes the view was inflated from
    // dialog_project_details_redesign_config.
    return (DialogProjectDetailsRedesignConfigBinding)bind(component, view, R.layout.dialog_project_details_redesign_config);
  }
}
