/*
 * Data-binding class for the fragment_web_wrap_url_overrides layout, holding nineteen view
 * references and a WebWrapUrlOverridesViewModel. It extends ViewDataBinding and is abstract, with
 * no body for setViewModel, so the objects returned by inflateInternal and by the inherited bind
 * are instances of a concrete subclass. Each non-deprecated factory supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes an
 * explicit component. That overload then calls the library with this layout's resource ID.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.testsettings.webwrapurloverrides.WebWrapUrlOverridesViewModel;

public abstract class FragmentWebWrapUrlOverridesBinding extends ViewDataBinding {
  /**
   * View fields come in per-area groups. bookNow has a launch button, bookNowSroidInput, URL text
   * and a suffix input. proSelection has a button, URL text and a suffix input. inbox, projects,
   * reviews and srPath each have URL text, a suffix input and a switch.
   */
  @NonNull
  public final Button bookNowLaunchExperienceButton;

  @NonNull
  public final EditText bookNowSroidInput;

  @NonNull
  public final TextView bookNowWebWrapUrlString;

  @NonNull
  public final EditText bookNowWebWrapUrlSuffixInput;

  @NonNull
  public final TextView inboxWebWrapUrlString;

  @NonNull
  public final EditText inboxWebWrapUrlSuffixInput;

  @NonNull
  public final SwitchCompat inboxWebWrapUrlSwitch;

  @NonNull
  public final Button proSelectionLaunchExperienceButton;

  @NonNull
  public final TextView proSelectionWebWrapUrlString;

  @NonNull
  public final EditText proSelectionWebWrapUrlSuffixInput;

  @NonNull
  public final TextView projectsWrapUrlString;

  @NonNull
  public final EditText projectsWrapUrlSuffixInput;

  @NonNull
  public final SwitchCompat projectsWrapUrlSwitch;

  @NonNull
  public final TextView reviewsWebWrapUrlString;

  @NonNull
  public final EditText reviewsWebWrapUrlSuffixInput;

  @NonNull
  public final SwitchCompat reviewsWebWrapUrlSwitch;

  @NonNull
  public final TextView srPathWebWrapUrlString;

  @NonNull
  public final EditText srPathWebWrapUrlSuffixInput;

  @NonNull
  public final SwitchCompat srPathWebWrapUrlSwitch;

  @Bindable
  protected WebWrapUrlOverridesViewModel mViewModel;

  protected FragmentWebWrapUrlOverridesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bookNowLaunchExperienceButton, EditText bookNowSroidInput,
      TextView bookNowWebWrapUrlString, EditText bookNowWebWrapUrlSuffixInput,
      TextView inboxWebWrapUrlString, EditText inboxWebWrapUrlSuffixInput,
      SwitchCompat inboxWebWrapUrlSwitch, Button proSelectionLaunchExperienceButton,
      TextView proSelectionWebWrapUrlString, EditText proSelectionWebWrapUrlSuffixInput,
      TextView projectsWrapUrlString, EditText projectsWrapUrlSuffixInput,
      SwitchCompat projectsWrapUrlSwitch, TextView reviewsWebWrapUrlString,
      EditText reviewsWebWrapUrlSuffixInput, SwitchCompat reviewsWebWrapUrlSwitch,
      TextView srPathWebWrapUrlString, EditText srPathWebWrapUrlSuffixInput,
      SwitchCompat srPathWebWrapUrlSwitch) {
    // _localFieldCount goes unchanged to ViewDataBinding. Views are then assigned by position, so
    // swapping two same-typed parameters, such as two EditText inputs, would wire the wrong widget
    // to a field without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNowLaunchExperienceButton = bookNowLaunchExperienceButton;
    this.bookNowSroidInput = bookNowSroidInput;
    this.bookNowWebWrapUrlString = bookNowWebWrapUrlString;
    this.bookNowWebWrapUrlSuffixInput = bookNowWebWrapUrlSuffixInput;
    this.inboxWebWrapUrlString = inboxWebWrapUrlString;
    this.inboxWebWrapUrlSuffixInput = inboxWebWrapUrlSuffixInput;
    this.inboxWebWrapUrlSwitch = inboxWebWrapUrlSwitch;
    this.proSelectionLaunchExperienceButton = proSelectionLaunchExperienceButton;
    this.proSelectionWebWrapUrlString = proSelectionWebWrapUrlString;
    this.proSelectionWebWrapUrlSuffixInput = proSelectionWebWrapUrlSuffixInput;
    this.projectsWrapUrlString = projectsWrapUrlString;
    this.projectsWrapUrlSuffixInput = projectsWrapUrlSuffixInput;
    this.projectsWrapUrlSwitch = projectsWrapUrlSwitch;
    this.reviewsWebWrapUrlString = reviewsWebWrapUrlString;
    this.reviewsWebWrapUrlSuffixInput = reviewsWebWrapUrlSuffixInput;
    this.reviewsWebWrapUrlSwitch = reviewsWebWrapUrlSwitch;
    this.srPathWebWrapUrlString = srPathWebWrapUrlString;
    this.srPathWebWrapUrlSuffixInput = srPathWebWrapUrlSuffixInput;
    this.srPathWebWrapUrlSwitch = srPathWebWrapUrlSwitch;
  }

  /**
   * Has no body here. Any instance supplies the implementation through its concrete class, and a
   * null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable WebWrapUrlOverridesViewModel viewModel);

  @Nullable
  public WebWrapUrlOverridesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebWrapUrlOverridesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one. The root and attach
    // arguments flow unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static FragmentWebWrapUrlOverridesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this class's layout resource under the given root and returns it
    // typed as this binding.
    return ViewDataBinding.<FragmentWebWrapUrlOverridesBinding>inflateInternal(inflater, R.layout.fragment_web_wrap_url_overrides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebWrapUrlOverridesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which inflates with a null root
    // and no attachment, so the view gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static FragmentWebWrapUrlOverridesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebWrapUrlOverridesBinding>inflateInternal(inflater, R.layout.fragment_web_wrap_url_overrides, null, false, component);
  }

  @NonNull
  public static FragmentWebWrapUrlOverridesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentWebWrapUrlOverridesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the inherited ViewDataBinding.bind which layout the view comes from, and
    // the result is cast to this class before it is returned.
    return (FragmentWebWrapUrlOverridesBinding)bind(component, view, R.layout.fragment_web_wrap_url_overrides);
  }
}
