/*
 * Dagger factory supplying a device-id String: each get pulls a Context from its provider and
 * passes it with the held AbTestModule to provideDeviceId, which delegates to the module and
 * rejects a null result.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AbTestModule_ProvideDeviceIdFactory implements Factory<String> {
  /**
   * The module instance is supplied by the caller and is not made here.
   */
  private final AbTestModule module;

  private final Provider<Context> contextProvider;

  public AbTestModule_ProvideDeviceIdFactory(AbTestModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static AbTestModule_ProvideDeviceIdFactory create(AbTestModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is wrapped as a Dagger provider, so both create overloads build
    // the same kind of factory.
    return new AbTestModule_ProvideDeviceIdFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AbTestModule_ProvideDeviceIdFactory create(AbTestModule module,
      Provider<Context> contextProvider) {
    return new AbTestModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(AbTestModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
