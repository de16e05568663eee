/*
 * Supplies ABTestManagerV2 by passing an ExperimentManager, the AuthenticationRepository and an
 * external CoroutineScope to AbTestModule.providesABTestV2. The factory keeps the module and three
 * Providers and resolves them on each get(), and the static method rejects a null manager.
 */
package com.norrino.consumer.dagger;

import com.belnomex.experiementmanager.domain.ExperimentManager;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AbTestModule_ProvidesABTestV2Factory implements Factory<ABTestManagerV2> {
  private final AbTestModule module;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * The scope is supplied through this provider and not created by the factory, so its lifetime is
   * set by whatever binding supplies it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public AbTestModule_ProvidesABTestV2Factory(AbTestModule module,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.module = module;
    this.experimentManagerProvider = experimentManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ABTestManagerV2 get() {
    // Resolves the experiment manager, the repository and the scope in that order, matching the
    // parameters of providesABTestV2.
    return providesABTestV2(module, experimentManagerProvider.get(), authenticationRepositoryProvider.get(), externalScopeProvider.get());
  }

  public static AbTestModule_ProvidesABTestV2Factory create(AbTestModule module,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AbTestModule_ProvidesABTestV2Factory(module, experimentManagerProvider, authenticationRepositoryProvider, externalScopeProvider);
  }

  public static ABTestManagerV2 providesABTestV2(AbTestModule instance,
      ExperimentManager experimentManager, AuthenticationRepository authenticationRepository,
      CoroutineScope externalScope) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesABTestV2(experimentManager, authenticationRepository, externalScope));
  }
}
