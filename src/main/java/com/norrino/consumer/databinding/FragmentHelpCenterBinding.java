/*
 * Declares the data binding contract for the help center screen as eleven final view references.
 * The data binding library chooses and builds the concrete subclass when inflating or binding.
 * Each static entry point either uses the library's default component or takes one explicitly. All
 * of them pass the same layout resource, so the library can pick the matching implementation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public abstract class FragmentHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView callUsHeaderText;

  @NonNull
  public final TextView emailUsHeaderText;

  @NonNull
  public final TextView faqHeaderText;

  @NonNull
  public final LinearLayout helpCenterCallCta;

  @NonNull
  public final LinearLayout helpCenterEmailCta;

  @NonNull
  public final LinearLayout helpCenterFaqCta;

  @NonNull
  public final TextView helpCenterHeaderTv;

  @NonNull
  public final ConstraintLayout helpCenterSection;

  @NonNull
  public final ImageView icEmailImage;

  @NonNull
  public final ImageView icFaqImage;

  @NonNull
  public final ImageView icPhoneImage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass tracks; the views arrive already resolved by the subclass.
   */
  protected FragmentHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callUsHeaderText, TextView emailUsHeaderText, TextView faqHeaderText,
      LinearLayout helpCenterCallCta, LinearLayout helpCenterEmailCta,
      LinearLayout helpCenterFaqCta, TextView helpCenterHeaderTv,
      ConstraintLayout helpCenterSection, ImageView icEmailImage, ImageView icFaqImage,
      ImageView icPhoneImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUsHeaderText = callUsHeaderText;
    this.emailUsHeaderText = emailUsHeaderText;
    this.faqHeaderText = faqHeaderText;
    this.helpCenterCallCta = helpCenterCallCta;
    this.helpCenterEmailCta = helpCenterEmailCta;
    this.helpCenterFaqCta = helpCenterFaqCta;
    this.helpCenterHeaderTv = helpCenterHeaderTv;
    this.helpCenterSection = helpCenterSection;
    this.icEmailImage = icEmailImage;
    this.icFaqImage = icFaqImage;
    this.icPhoneImage = icPhoneImage;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the explicit type argument fixes
    // the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentHelpCenterBinding>inflateInternal(inflater, R.layout.fragment_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with a null root and no attachment, so the returned view
    // hierarchy is detached.
    return ViewDataBinding.<FragmentHelpCenterBinding>inflateInternal(inflater, R.layout.fragment_help_center, null, false, component);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view, and the result
    // is cast to this type.
    return (FragmentHelpCenterBinding)bind(component, view, R.layout.fragment_help_center);
  }
}
