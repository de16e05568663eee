/*
 * Gives NorriNoApplication its Hilt singleton component: the manager builds it from the supplier
 * below, and onCreate injects the application through NorriNoApplication_GeneratedInjector before
 * the rest of startup runs.
 */
package com.norrino.consumer;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of NorriNoApplication: owns the app's singleton component and injects the application in
 * onCreate.
 */
public abstract class Hilt_NorriNoApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The component is built from this supplier, with the application itself given to the context
   * module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerNorriNoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_NorriNoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so everything in BaseApplication's onCreate runs after
    // the fields are filled.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Once the flag is set, further calls return without injecting again.
    if (!injected) {
      injected = true;
      ((NorriNoApplication_GeneratedInjector) this.generatedComponent()).injectNorriNoApplication(UnsafeCasts.<NorriNoApplication>unsafeCast(this));
    }
  }
}
