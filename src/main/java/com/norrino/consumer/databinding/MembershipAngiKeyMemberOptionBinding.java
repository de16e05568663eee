/*
 * Gives typed access to the views of the membership_angi_key_member_option layout: a
 * ConstraintLayout, a RadioButton and four TextViews. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the binding instance from the layout resource id. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated ones. No bindable variables are declared, so text and checked state are set on the
 * exposed views directly.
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

import com.norrino.consumer.R;

/**
 * Abstract, so instances come from the data binding library and cannot be created directly here.
 */
public abstract class MembershipAngiKeyMemberOptionBinding extends ViewDataBinding {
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
   * Receives the views in alphabetical order of their field names, after the superclass has
   * recorded the component, root and watched-field count. A subclass that swaps two TextView
   * arguments would still compile but point the fields at the wrong views.
   */
  protected MembershipAngiKeyMemberOptionBinding(Object _bindingComponent, View _root,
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
  public static MembershipAngiKeyMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters, and the caller adds
    // the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_angi_key_member_option, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects what is inflated, and inflateInternal returns the result typed as this
    // binding.
    return ViewDataBinding.<MembershipAngiKeyMemberOptionBinding>inflateInternal(inflater, R.layout.membership_angi_key_member_option, parent, attachToParent, component);
  }

  @NonNull
  public static MembershipAngiKeyMemberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_angi_key_member_option, null, false, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipAngiKeyMemberOptionBinding>inflateInternal(inflater, R.layout.membership_angi_key_member_option, null, false, component);
  }

  @NonNull
  public static MembershipAngiKeyMemberOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyMemberOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the cast relies on the layout id resolving to
    // this binding type.
    return (MembershipAngiKeyMemberOptionBinding)bind(component, view, R.layout.membership_angi_key_member_option);
  }
}
