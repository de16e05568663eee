/*
 * Builds WhatNextCardViewModelDelegate instances for Dagger from nine dependencies. The factory
 * keeps one Provider per dependency, and the constructor and create only store them. Each get call
 * asks every provider for its value and hands the nine results to newInstance, which calls the
 * delegate's constructor. The factory caches nothing, so every get returns a new delegate; whether
 * the objects inside it are shared depends on how each provider is bound.
 */
package com.norrino.consumer.home.whatnext;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.category.icon.GetCategoryIconUseCase;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.projectaction.ProjectActionRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatNextCardViewModelDelegate_Factory implements Factory<WhatNextCardViewModelDelegate> {
  /**
   * Providers are held instead of resolved values, so nothing is obtained until get runs; the
   * fields follow the order of the delegate's constructor parameters.
   */
  private final Provider<ProjectActionRepository> projectActionRepositoryProvider;

  private final Provider<HAConsumerDatabase> consumerDatabaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<GetCategoryIconUseCase> getCategoryIconUseCaseProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public WhatNextCardViewModelDelegate_Factory(Provider<ProjectActionRepository> projectActionRepositoryProvider, Provider<HAConsumerDatabase> consumerDatabaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<GetCategoryIconUseCase> getCategoryIconUseCaseProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.projectActionRepositoryProvider = projectActionRepositoryProvider;
    this.consumerDatabaseProvider = consumerDatabaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.getCategoryIconUseCaseProvider = getCategoryIconUseCaseProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public WhatNextCardViewModelDelegate get() {
    // Each provider is queried once per call, in parameter order, and the values go straight to
    // newInstance, so a new delegate is built every time.
    return newInstance(projectActionRepositoryProvider.get(), consumerDatabaseProvider.get(), dispatcherProviderProvider.get(), getCategoryIconUseCaseProvider.get(), membershipRepositoryProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, for code that wires factories
   * through a method call.
   */
  public static WhatNextCardViewModelDelegate_Factory create(Provider<ProjectActionRepository> projectActionRepositoryProvider, Provider<HAConsumerDatabase> consumerDatabaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<GetCategoryIconUseCase> getCategoryIconUseCaseProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new WhatNextCardViewModelDelegate_Factory(projectActionRepositoryProvider, consumerDatabaseProvider, dispatcherProviderProvider, getCategoryIconUseCaseProvider, membershipRepositoryProvider, authenticationRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, eventLoggerProvider);
  }

  /**
   * Builds the delegate straight from already resolved dependencies, with no providers involved;
   * get goes through here too, so both routes construct it the same way.
   */
  public static WhatNextCardViewModelDelegate newInstance(ProjectActionRepository projectActionRepository, HAConsumerDatabase consumerDatabase, DispatcherProvider dispatcherProvider, GetCategoryIconUseCase getCategoryIconUseCase, MembershipRepository membershipRepository, AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager, ABTestManager abTestManager, EventLogger eventLogger) {
    return new WhatNextCardViewModelDelegate(projectActionRepository, consumerDatabase, dispatcherProvider, getCategoryIconUseCase, membershipRepository, authenticationRepository, appPropertyManager, abTestManager, eventLogger);
  }
}
