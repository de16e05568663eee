/*
 * Gives the zip-code answer fragment its own Hilt component and injects its fields. The component
 * manager is created lazily, once, and the first onAttach builds the component-carrying context
 * wrapper and runs injection through generatedComponent. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through this fragment, so contexts, inflated views
 * and view models can reach that component.
 */
package com.norrino.consumer.submitpath.view.interview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ZipCodeAnswerFragment: Hilt injects its fields in onAttach, and its context and layout
 * inflater carry the fragment's component, so views it inflates can be injected too.
 */
public abstract class Hilt_ZipCodeAnswerFragment extends QuestionFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context, on the first attach or getContext call, and kept after.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with the wrapper. When true, getContext hands back the wrapper even after the
   * fragment has lost its host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked first read in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice when both onAttach overloads run for one attach, or on a later
   * re-attach.
   */
  private boolean injected = false;

  Hilt_ZipCodeAnswerFragment() {
    super();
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
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built on the base context, so its LayoutInflater is a new one rather than
      // a clone of the fragment's own.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Called at most once per instance, from componentManager; a subclass may return its own
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists, and the
    // inner one stops two threads that both saw null from each building a manager.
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
      injected = true;
      ((ZipCodeAnswerFragment_GeneratedInjector) this.generatedComponent()).injectZipCodeAnswerFragment(UnsafeCasts.<ZipCodeAnswerFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested here can come from Hilt, with the
    // superclass factory passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
