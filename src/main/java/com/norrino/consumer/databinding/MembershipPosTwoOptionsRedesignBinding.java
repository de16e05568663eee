/*
 * Abstract data-binding holder for the membership_pos_two_options_redesign layout: it keeps five
 * child views as final fields and one bindable String, mDiscountPercent, whose setter a subclass
 * must supply. Callers get an instance through the static inflate or bind methods, which all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). After creation, setting the
 * discount percent is how data reaches the layout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;
import com.norrino.consumer.membershippos.MembershipPOSMemberOptionRedesign;
import com.norrino.consumer.membershippos.MembershipPOSRegularOption;

public abstract class MembershipPosTwoOptionsRedesignBinding extends ViewDataBinding {
  @NonNull
  public final MembershipPOSMemberOptionRedesign memberPriceOption;

  @NonNull
  public final MembershipPOSRegularOption regularPriceOption;

  @NonNull
  public final ShimmerLayout titleShimmer;

  @NonNull
  public final TextView tvPosSubtitle;

  @NonNull
  public final TextView tvPosTitle;

  @Bindable
  protected String mDiscountPercent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable
   * fields are tracked.
   */
  protected MembershipPosTwoOptionsRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MembershipPOSMemberOptionRedesign memberPriceOption,
      MembershipPOSRegularOption regularPriceOption, ShimmerLayout titleShimmer,
      TextView tvPosSubtitle, TextView tvPosTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberPriceOption = memberPriceOption;
    this.regularPriceOption = regularPriceOption;
    this.titleShimmer = titleShimmer;
    this.tvPosSubtitle = tvPosSubtitle;
    this.tvPosTitle = tvPosTitle;
  }

  /**
   * An implementation must store the value and schedule a rebind; the Impl class does so by
   * setting a dirty bit before requesting it.
   */
  public abstract void setDiscountPercent(@Nullable String DiscountPercent);

  @Nullable
  public String getDiscountPercent() {
    return mDiscountPercent;
  }

  @NonNull
  public static MembershipPosTwoOptionsRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosTwoOptionsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the result's root view stands alone.
    return ViewDataBinding.<MembershipPosTwoOptionsRedesignBinding>inflateInternal(inflater, R.layout.membership_pos_two_options_redesign, null, false, component);
  }

  @NonNull
  public static MembershipPosTwoOptionsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosTwoOptionsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal together with the layout id.
    return ViewDataBinding.<MembershipPosTwoOptionsRedesignBinding>inflateInternal(inflater, R.layout.membership_pos_two_options_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPosTwoOptionsRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosTwoOptionsRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (MembershipPosTwoOptionsRedesignBinding)bind(component, view, R.layout.membership_pos_two_options_redesign);
  }
}
