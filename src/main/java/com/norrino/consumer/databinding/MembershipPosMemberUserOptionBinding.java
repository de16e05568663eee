/*
 * Exposes the views of the membership_pos_member_user_option layout and two bindable values:
 * discountPercent, a string, and isAngiKeyBranding, a nullable Boolean. The inflate and bind
 * overloads pass this layout id and a component to ViewDataBinding, which builds the subclass.
 * Both setters are abstract; the subclass stores into mDiscountPercent and mIsAngiKeyBranding, and
 * the getters here read those fields back.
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

import com.norrino.consumer.R;

public abstract class MembershipPosMemberUserOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMemberPrice;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvMemberDescr;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberTitle;

  /**
   * Read for display only when branding is on; with branding off, the subclass shows a fixed
   * string.
   */
  @Bindable
  protected String mDiscountPercent;

  /**
   * Boxed so that null is possible; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsAngiKeyBranding;

  /**
   * Six views arrive in alphabetical order of field name, and the subclass passes slots 0, 2, 1,
   * 4, 5, 3 to match.
   */
  protected MembershipPosMemberUserOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMemberPrice, RadioButton rbMember,
      TextView tvBestValue, TextView tvMemberDescr, TextView tvMemberPrice, TextView tvMemberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMemberPrice = clMemberPrice;
    this.rbMember = rbMember;
    this.tvBestValue = tvBestValue;
    this.tvMemberDescr = tvMemberDescr;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberTitle = tvMemberTitle;
  }

  @NonNull
  public static MembershipPosMemberUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes the default component from DataBindingUtil, then calls the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_pos_member_user_option, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns the binding for its root.
    return ViewDataBinding.<MembershipPosMemberUserOptionBinding>inflateInternal(inflater, R.layout.membership_pos_member_user_option, parent, attachToParent, component);
  }

  @NonNull
  public static MembershipPosMemberUserOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_pos_member_user_option, null, false, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipPosMemberUserOptionBinding>inflateInternal(inflater, R.layout.membership_pos_member_user_option, null, false, component);
  }

  @NonNull
  public static MembershipPosMemberUserOptionBinding bind(@NonNull View view) {
    // For a root that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static MembershipPosMemberUserOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MembershipPosMemberUserOptionBinding)bind(component, view, R.layout.membership_pos_member_user_option);
  }

  /**
   * The subclass sets dirty bit 0x1, notifies id 6 and requests a rebind.
   */
  public abstract void setDiscountPercent(@Nullable String discountPercent);

  @Nullable
  public String getDiscountPercent() {
    return mDiscountPercent;
  }

  /**
   * The subclass sets dirty bit 0x2 and notifies id 7. This one value switches the text,
   * background and paddings of tvBestValue.
   */
  public abstract void setIsAngiKeyBranding(@Nullable Boolean isAngiKeyBranding);

  @Nullable
  public Boolean getIsAngiKeyBranding() {
    // Returns the boxed field as stored, null included, not the unboxed value used for display.
    return mIsAngiKeyBranding;
  }
}
