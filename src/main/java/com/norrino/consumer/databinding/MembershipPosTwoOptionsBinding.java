/*
 * Declares the binding for membership_pos_two_options: final references to the two option views
 * and two title texts, plus four bindable values that the subclass stores through the abstract
 * setters and turns into view updates. The getters only read the protected fields, so they return
 * the last value set, or null before any set. The static inflate and bind overloads funnel into
 * ViewDataBinding with this layout id, using the default component where none is given.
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

import com.norrino.consumer.R;
import com.norrino.consumer.membershippos.MembershipPOSMemberOption;
import com.norrino.consumer.membershippos.MembershipPOSRegularOption;

public abstract class MembershipPosTwoOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MembershipPOSMemberOption memberPriceOption;

  @NonNull
  public final MembershipPOSRegularOption regularPriceOption;

  @NonNull
  public final TextView tvPosSubtitle;

  @NonNull
  public final TextView tvPosTitle;

  /**
   * The four fields below are written only by the subclass setters, which also mark them dirty;
   * assigning a field directly would skip the rebind.
   */
  @Bindable
  protected String mDiscountPercent;

  @Bindable
  protected Boolean mIsAngiKeyBranding;

  @Bindable
  protected Boolean mIsMemberPriceLower;

  @Bindable
  protected String mSavingAmount;

  /**
   * Subclasses pass views already located; the four bindable fields start as null.
   */
  protected MembershipPosTwoOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MembershipPOSMemberOption memberPriceOption,
      MembershipPOSRegularOption regularPriceOption, TextView tvPosSubtitle, TextView tvPosTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberPriceOption = memberPriceOption;
    this.regularPriceOption = regularPriceOption;
    this.tvPosSubtitle = tvPosSubtitle;
    this.tvPosTitle = tvPosTitle;
  }

  /**
   * The implementation stores the value, flags it dirty and schedules a rebind; reading through a
   * getter never updates any view.
   */
  public abstract void setDiscountPercent(@Nullable String discountPercent);

  @Nullable
  public String getDiscountPercent() {
    return mDiscountPercent;
  }

  public abstract void setIsAngiKeyBranding(@Nullable Boolean isAngiKeyBranding);

  @Nullable
  public Boolean getIsAngiKeyBranding() {
    return mIsAngiKeyBranding;
  }

  public abstract void setIsMemberPriceLower(@Nullable Boolean isMemberPriceLower);

  @Nullable
  public Boolean getIsMemberPriceLower() {
    return mIsMemberPriceLower;
  }

  public abstract void setSavingAmount(@Nullable String savingAmount);

  @Nullable
  public String getSavingAmount() {
    return mSavingAmount;
  }

  @NonNull
  public static MembershipPosTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<MembershipPosTwoOptionsBinding>inflateInternal(inflater, R.layout.membership_pos_two_options, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPosTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPosTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<MembershipPosTwoOptionsBinding>inflateInternal(inflater, R.layout.membership_pos_two_options, null, false, component);
  }

  public static MembershipPosTwoOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPosTwoOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from membership_pos_two_options.
    return (MembershipPosTwoOptionsBinding)bind(component, view, R.layout.membership_pos_two_options);
  }
}
