/*
 * Supplies ExperimentManager from AbTestModule by combining an AbTestAnalytics and an
 * AbTestStrategy with the AuthenticationRepository and the application Context. All four arrive as
 * Providers, so each get() asks their bindings for values before the module method runs. The
 * result passes through the same non-null check as the other AbTestModule factories.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.belnomex.experiementmanager.domain.AbTestStrategy;
import com.belnomex.experiementmanager.domain.ExperimentManager;
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics;
import com.norrino.consumer.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbTestModule_ProvideExperimentManagerFactory implements Factory<ExperimentManager> {
  private final AbTestModule module;

  /**
   * Resolved only inside get(), so building this factory does not create the analytics object.
   */
  private final Provider<AbTestAnalytics> analyticsProvider;

  private final Provider<AbTestStrategy> abTestStrategyProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public AbTestModule_ProvideExperimentManagerFactory(AbTestModule module,
      Provider<AbTestAnalytics> analyticsProvider,
      Provider<AbTestStrategy> abTestStrategyProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.abTestStrategyProvider = abTestStrategyProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ExperimentManager get() {
    // All four providers are resolved on every call. Whatever work their own bindings do to build
    // analytics or a strategy happens here, before provideExperimentManager runs.
    return provideExperimentManager(module, analyticsProvider.get(), abTestStrategyProvider.get(), authenticationRepositoryProvider.get(), appContextProvider.get());
  }

  public static AbTestModule_ProvideExperimentManagerFactory create(AbTestModule module,
      Provider<AbTestAnalytics> analyticsProvider,
      Provider<AbTestStrategy> abTestStrategyProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<Context> appContextProvider) {
    return new AbTestModule_ProvideExperimentManagerFactory(module, analyticsProvider, abTestStrategyProvider, authenticationRepositoryProvider, appContextProvider);
  }

  public static ExperimentManager provideExperimentManager(AbTestModule instance,
      AbTestAnalytics analytics, AbTestStrategy abTestStrategy,
      AuthenticationRepository authenticationRepository, Context appContext) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentManager(analytics, abTestStrategy, authenticationRepository, appContext));
  }
}
