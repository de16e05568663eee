/*
 * Supplies a ResourceProvider built from an Android Context by ManagerModule.INSTANCE, fetching
 * the Context only when get() is called.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  /**
   * The only dependency; no ManagerFactory is involved in this binding.
   */
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(contextProvider.get());
  }

  public static ManagerModule_ProvideResourceProviderFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideResourceProviderFactory(contextProvider);
  }

  /**
   * Hands the context to the module and throws NullPointerException if it answers null.
   */
  public static ResourceProvider provideResourceProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideResourceProvider(context));
  }
}
