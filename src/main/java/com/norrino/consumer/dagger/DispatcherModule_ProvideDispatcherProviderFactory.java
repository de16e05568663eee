/*
 * Supplies DispatcherProvider by calling provideDispatcherProvider on the DispatcherModule
 * instance passed at creation; there are no other inputs.
 */
package com.norrino.consumer.dagger;

import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DispatcherModule module;

  public DispatcherModule_ProvideDispatcherProviderFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DispatcherModule_ProvideDispatcherProviderFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvideDispatcherProviderFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, rather than letting a null
   * DispatcherProvider reach the coroutine-scope, DataStore and repository factories that take
   * one.
   */
  public static DispatcherProvider provideDispatcherProvider(DispatcherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
