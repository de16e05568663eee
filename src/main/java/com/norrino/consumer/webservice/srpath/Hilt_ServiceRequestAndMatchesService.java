/*
 * Injects the service before any of its own startup runs. onCreate calls inject first, and inject
 * asks the lazily built component manager for its component and hands this service to it once;
 * later calls do nothing.
 */
package com.norrino.consumer.webservice.srpath;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ServiceRequestAndMatchesService: Hilt injects its fields in onCreate, before the service
 * does any work.
 */
public abstract class Hilt_ServiceRequestAndMatchesService extends JobIntentService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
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
      // Set before injecting, so a repeated onCreate or subclass call skips a second injection.
      injected = true;
      ((ServiceRequestAndMatchesService_GeneratedInjector) this.generatedComponent()).injectServiceRequestAndMatchesService(UnsafeCasts.<ServiceRequestAndMatchesService>unsafeCast(this));
    }
  }
}
