/*
 * Holds typed references to the seven views of the membership_pos_regular_user_option layout and
 * offers static factories that inflate that layout or wrap an already inflated view of it. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * which produce the concrete subclass; overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public abstract class MembershipPosRegularUserOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRegularPrice;

  @NonNull
  public final RadioButton rbRegular;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final ShimmerLayout tvPriceShimmer;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvRegularTitle;

  @NonNull
  public final ShimmerLayout tvRegularTitleShimmer;

  /**
   * Only subclasses call this, passing views already located in the inflated hierarchy; each goes
   * into a final field, so the references never change for the binding's life.
   */
  protected MembershipPosRegularUserOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRegularPrice, RadioButton rbRegular,
      TextView tvBestValue, ShimmerLayout tvPriceShimmer, TextView tvRegularPrice,
      TextView tvRegularTitle, ShimmerLayout tvRegularTitleShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRegularPrice = clRegularPrice;
    this.rbRegular = rbRegular;
    this.tvBestValue = tvBestValue;
    this.tvPriceShimmer = tvPriceShimmer;
    this.tvRegularPrice = tvRegularPrice;
    this.tvRegularTitle = tvRegularTitle;
    this.tvRegularTitleShimmer = tvRegularTitleShimmer;
  }

  @NonNull
  public static MembershipPosRegularUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosRegularUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent and attaches the result to it only when attachToRoot is
    // true.
    return ViewDataBinding.<MembershipPosRegularUserOptionBinding>inflateInternal(inflater, R.layout.membership_pos_regular_user_option, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPosRegularUserOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosRegularUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned binding's root view is detached.
    return ViewDataBinding.<MembershipPosRegularUserOptionBinding>inflateInternal(inflater, R.layout.membership_pos_regular_user_option, null, false, component);
  }

  public static MembershipPosRegularUserOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPosRegularUserOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from membership_pos_regular_user_option; the binding is
    // built around that existing view rather than a new one.
    return (MembershipPosRegularUserOptionBinding)bind(component, view, R.layout.membership_pos_regular_user_option);
  }
}
