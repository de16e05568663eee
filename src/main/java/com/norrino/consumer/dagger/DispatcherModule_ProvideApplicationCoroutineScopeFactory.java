/*
 * Supplies the application CoroutineScope from a DispatcherModule instance held by the factory,
 * unlike the AppModule and DataModule factories, which call a single shared module object. get()
 * resolves the DispatcherProvider and passes it to the module's provideApplicationCoroutineScope.
 * A null scope raises a NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.library.utils.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatcherModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final DispatcherModule module;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DispatcherModule_ProvideApplicationCoroutineScopeFactory(DispatcherModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here, so every get() reaches the module with the provider's current
    // DispatcherProvider.
    return provideApplicationCoroutineScope(module, dispatcherProviderProvider.get());
  }

  public static DispatcherModule_ProvideApplicationCoroutineScopeFactory create(DispatcherModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DispatcherModule_ProvideApplicationCoroutineScopeFactory(module, dispatcherProviderProvider);
  }

  public static CoroutineScope provideApplicationCoroutineScope(DispatcherModule instance, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCoroutineScope(dispatcherProvider));
  }
}
