/*
 * Abstract binding for the promo code landing layout, exposing its task list and footer as final
 * fields that its subclass fills through the protected constructor. Every inflate overload ends in
 * inflateInternal with fragment_promo_code_landing. Every bind overload ends in the base class
 * bind with the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;

/**
 * Holds the views of fragment_promo_code_landing: the promo tasks list and the terms footer.
 * Instances come only from inflateInternal or bind, which return the concrete binding.
 */
public abstract class FragmentPromoCodeLandingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvFooter;

  protected FragmentPromoCodeLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTasks, TextView tvFooter) {
    // _localFieldCount is passed straight to the base class, which sizes its observer slots from
    // it. The concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTasks = rvTasks;
    this.tvFooter = tvFooter;
  }

  @NonNull
  public static FragmentPromoCodeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoCodeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks and constructs the binding class registered for this layout id, and the
    // result is typed as this class.
    return ViewDataBinding.<FragmentPromoCodeLandingBinding>inflateInternal(inflater, R.layout.fragment_promo_code_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoCodeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // This path has no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoCodeLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentPromoCodeLandingBinding>inflateInternal(inflater, R.layout.fragment_promo_code_landing, null, false, component);
  }

  public static FragmentPromoCodeLandingBinding bind(@NonNull View view) {
    // Resolves against the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoCodeLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentPromoCodeLandingBinding)bind(component, view, R.layout.fragment_promo_code_landing);
  }
}
