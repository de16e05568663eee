/*
 * On attach, the dialog builds one wrapped context from its base context and then injects its
 * fields. getContext, onGetLayoutInflater and generatedComponent resolve through that wrapper or a
 * lazily made FragmentComponentManager. Each onAttach calls super first because
 * initializeComponentContext reads super.getContext(), which is null before attach.
 */
package com.belnomex.feature.reviews.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * WriteProReviewFormDialog extends this class so that its fields are injected when it is attached,
 * and so that its context and default view model factory come from its Hilt component.
 */
public abstract class Hilt_WriteProReviewFormDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then kept and returned by getContext.
   */
  private ContextWrapper componentContext;

  /**
   * Read once with componentContext; when true, getContext keeps returning the wrapper after
   * super.getContext() has gone null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked read in componentManager() sees a manager another thread finished
   * making.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Fragment.onAttach(Context) itself calls onAttach(Activity) when hosted by an activity, so both
   * overloads run; this flag keeps injection to one pass.
   */
  private boolean injected = false;

  Hilt_WriteProReviewFormDialog() {
    super();
  }

  @ContentView
  Hilt_WriteProReviewFormDialog(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach or when the existing wrapper resolves to this same activity; any
    // other activity fails the check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper's LayoutInflater comes from the base context, not from a clone of the
      // fragment's own inflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and null is returned, unless the fix is disabled,
    // in which case the earlier wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two threads from each making one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a re-entrant call cannot inject a second time.
      injected = true;
      ((WriteProReviewFormDialog_GeneratedInjector) this.generatedComponent()).injectWriteProReviewFormDialog(UnsafeCasts.<WriteProReviewFormDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
