/*
 * Exposes the views of the membership_pos_member_option_view layout and one bindable string,
 * discountPercent. The inflate and bind overloads pass this layout id, with the default or a given
 * component, to ViewDataBinding, which creates the subclass. setDiscountPercent is left abstract:
 * the subclass stores the value in mDiscountPercent, flags it dirty and rebinds.
 * getDiscountPercent reads the field back here.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnomex.ui.components.ShimmerLayout;
import com.norrino.consumer.R;

public abstract class MembershipPosMemberOptionViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMemberPrice;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvMemberDescr;

  /**
   * One of three ShimmerLayout fields; the subclass fills them from array slots 5, 3 and 7 for
   * description, title and price.
   */
  @NonNull
  public final ShimmerLayout tvMemberDescrShimmer;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final ShimmerLayout tvMemberTitleShimmer;

  @NonNull
  public final ShimmerLayout tvPriceShimmer;

  @Bindable
  protected String mDiscountPercent;

  /**
   * Nine views arrive in alphabetical order of field name, mixing TextViews and ShimmerLayouts. A
   * slot cast to the wrong type fails with ClassCastException at construction.
   */
  protected MembershipPosMemberOptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMemberPrice, RadioButton rbMember,
      TextView tvBestValue, TextView tvMemberDescr, ShimmerLayout tvMemberDescrShimmer,
      TextView tvMemberPrice, TextView tvMemberTitle, ShimmerLayout tvMemberTitleShimmer,
      ShimmerLayout tvPriceShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMemberPrice = clMemberPrice;
    this.rbMember = rbMember;
    this.tvBestValue = tvBestValue;
    this.tvMemberDescr = tvMemberDescr;
    this.tvMemberDescrShimmer = tvMemberDescrShimmer;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMemberTitleShimmer = tvMemberTitleShimmer;
    this.tvPriceShimmer = tvPriceShimmer;
  }

  @NonNull
  public static MembershipPosMemberOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_pos_member_option_view, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Hands this layout id to ViewDataBinding, which inflates it and builds the binding around the
    // new root.
    return ViewDataBinding.<MembershipPosMemberOptionViewBinding>inflateInternal(inflater, R.layout.membership_pos_member_option_view, parent, attachToParent, component);
  }

  @NonNull
  public static MembershipPosMemberOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_pos_member_option_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipPosMemberOptionViewBinding>inflateInternal(inflater, R.layout.membership_pos_member_option_view, null, false, component);
  }

  @NonNull
  public static MembershipPosMemberOptionViewBinding bind(@NonNull View view) {
    // Wraps an already-inflated root of this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberOptionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MembershipPosMemberOptionViewBinding)bind(component, view, R.layout.membership_pos_member_option_view);
  }

  /**
   * Implemented by the subclass, which also notifies listeners and schedules the view update.
   */
  public abstract void setDiscountPercent(@Nullable String discountPercent);

  @Nullable
  public String getDiscountPercent() {
    // Reads the stored field, so the value is current even before the scheduled rebind writes it
    // to tvBestValue.
    return mDiscountPercent;
  }
}
