/*
 * Provides an ExtManager built by ManagerModule.INSTANCE.provideExt from a Context, with no
 * ManagerFactory involved.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.extdeeplink.manager.ExtManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideExtFactory implements Factory<ExtManager> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideExtFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtManager get() {
    // The Context is taken from the provider on each call, so each get() reruns provideExt.
    return provideExt(contextProvider.get());
  }

  public static ManagerModule_ProvideExtFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideExtFactory(contextProvider);
  }

  public static ExtManager provideExt(Context context) {
    // A null from provideExt is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideExt(context));
  }
}
