/*
 * Supplies AbTestStrategy for injection. Each get() resolves the application Context and
 * AuthenticationRepository providers and hands both to AbTestModule.provideAbTestStrategy. The
 * static method applies the non-null check, so a null strategy fails at once.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.belnomex.experiementmanager.domain.AbTestStrategy;
import com.norrino.consumer.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbTestModule_ProvideAbTestStrategyFactory implements Factory<AbTestStrategy> {
  private final AbTestModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AbTestModule_ProvideAbTestStrategyFactory(AbTestModule module,
      Provider<Context> appContextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AbTestStrategy get() {
    // The Context is resolved before the repository, matching the parameter order of
    // provideAbTestStrategy.
    return provideAbTestStrategy(module, appContextProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AbTestModule_ProvideAbTestStrategyFactory create(AbTestModule module,
      Provider<Context> appContextProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AbTestModule_ProvideAbTestStrategyFactory(module, appContextProvider, authenticationRepositoryProvider);
  }

  public static AbTestStrategy provideAbTestStrategy(AbTestModule instance, Context appContext,
      AuthenticationRepository authenticationRepository) {
    // Throws a NullPointerException when the module returns null instead of a strategy.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestStrategy(appContext, authenticationRepository));
  }
}
