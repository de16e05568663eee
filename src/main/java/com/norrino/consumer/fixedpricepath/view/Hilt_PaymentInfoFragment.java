/*
 * Hooks PaymentInfoFragment into Hilt: each attach ensures a context wrapper exists and runs field
 * injection once, getContext serves that wrapper, and onGetLayoutInflater clones the usual
 * inflater into a wrapper of the fragment.
 */
package com.norrino.consumer.fixedpricepath.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of PaymentInfoFragment: HaBaseFragment (under BaseFixedPricePathFragment) already owns the component manager, so this only
 * adds the injection of PaymentInfoFragment's own fields.
 */
public abstract class Hilt_PaymentInfoFragment extends BaseFixedPricePathFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * False until the first inject; a later attach, including a reattach to the same activity, skips
   * injection.
   */
  private boolean injected = false;

  Hilt_PaymentInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is null only before the first attach, so the activity comparison applies
    // from the second attach on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Builds the wrapper only once; later attaches keep the first wrapper, which is why
    // onAttach(Activity) compares against its activity.
    if (componentContext == null) {
      // The wrapper is built on the base context, so its LayoutInflater is a new one rather than
      // a clone of the fragment's own.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after onDetach, super.getContext is null, so with the fix on this returns null;
    // with it off the old wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Casts this to a component holder, takes its component, and passes this fragment, cast to
      // PaymentInfoFragment, to the injector.
      injected = true;
      ((PaymentInfoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPaymentInfoFragment(UnsafeCasts.<PaymentInfoFragment>unsafeCast(this));
    }
  }
}
