/*
 * Exposes the views of the membership_angi_key_regular_option layout as final fields: a
 * ConstraintLayout root holding a RadioButton and two TextViews. The inflate and bind overloads
 * resolve a component, either the default or a given one, and hand the layout id to
 * ViewDataBinding. ViewDataBinding creates the concrete binding and maps the views into it. No
 * variables are declared, so nothing here is bound from data.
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

public abstract class MembershipAngiKeyRegularOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRegularPrice;

  @NonNull
  public final RadioButton rbRegular;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvRegularTitle;

  /**
   * The parameter order is clRegularPrice, rbRegular, tvRegularPrice, tvRegularTitle. The subclass
   * passes array slots 0, 1, 3 and 2 in that order, so price comes before title.
   */
  protected MembershipAngiKeyRegularOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRegularPrice, RadioButton rbRegular,
      TextView tvRegularPrice, TextView tvRegularTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRegularPrice = clRegularPrice;
    this.rbRegular = rbRegular;
    this.tvRegularPrice = tvRegularPrice;
    this.tvRegularTitle = tvRegularTitle;
  }

  @NonNull
  public static MembershipAngiKeyRegularOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so a component set through DataBindingUtil applies
    // here too.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_angi_key_regular_option, parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyRegularOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to the parent during inflation; the binding is
    // returned in either case.
    return ViewDataBinding.<MembershipAngiKeyRegularOptionBinding>inflateInternal(inflater, R.layout.membership_angi_key_regular_option, parent, attachToParent, component);
  }

  @NonNull
  public static MembershipAngiKeyRegularOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, and the caller attaches the root later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.membership_angi_key_regular_option, null, false, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyRegularOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipAngiKeyRegularOptionBinding>inflateInternal(inflater, R.layout.membership_angi_key_regular_option, null, false, component);
  }

  @NonNull
  public static MembershipAngiKeyRegularOptionBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout, such as a recycled item
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static MembershipAngiKeyRegularOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (MembershipAngiKeyRegularOptionBinding)bind(component, view, R.layout.membership_angi_key_regular_option);
  }
}
