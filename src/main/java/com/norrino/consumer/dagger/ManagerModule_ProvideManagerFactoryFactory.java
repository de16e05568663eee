/*
 * Turns an Android Context into a ManagerFactory via ManagerModule.INSTANCE. Most other factories
 * in this document take a ManagerFactory as their input.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideManagerFactoryFactory implements Factory<ManagerFactory> {
  /**
   * Unlike most of its neighbours, this factory depends on a Context, not on a ManagerFactory.
   */
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideManagerFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManagerFactory get() {
    return provideManagerFactory(contextProvider.get());
  }

  public static ManagerModule_ProvideManagerFactoryFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideManagerFactoryFactory(contextProvider);
  }

  /**
   * Passes the context straight through and throws NullPointerException if the module returns
   * null.
   */
  public static ManagerFactory provideManagerFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideManagerFactory(context));
  }
}
