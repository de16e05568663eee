/*
 * Builds the list view model for Dagger from five dependencies, each held as a Provider and
 * resolved only when get() is called. The static create() wraps the five providers in a new
 * factory. newInstance() is the one place that calls the view model constructor, and get() and
 * outside callers share it. Each get() call asks every provider again and returns a new view model
 * object.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMaintenancePlannerListViewModel_Factory implements Factory<HomeMaintenancePlannerListViewModel> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until a view model is
   * requested.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<HomeMaintenancePlannerRepository> repositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * Stores the providers as given, without resolving or checking them.
   */
  public HomeMaintenancePlannerListViewModel_Factory(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HomeMaintenancePlannerRepository> repositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public HomeMaintenancePlannerListViewModel get() {
    // Arguments are evaluated left to right, so the A/B test manager provider is asked last. If an
    // earlier provider throws, the later ones are never reached.
    return newInstance(consumerManagerProvider.get(), authenticationRepositoryProvider.get(), repositoryProvider.get(), eventLoggerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Does the same as the public constructor, with the same parameter order.
   */
  public static HomeMaintenancePlannerListViewModel_Factory create(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HomeMaintenancePlannerRepository> repositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new HomeMaintenancePlannerListViewModel_Factory(consumerManagerProvider, authenticationRepositoryProvider, repositoryProvider, eventLoggerProvider, abTestManagerV2Provider);
  }

  /**
   * Parameter order mirrors the view model constructor: consumer manager, authentication
   * repository, planner repository, event logger, A/B test manager.
   */
  public static HomeMaintenancePlannerListViewModel newInstance(ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository, HomeMaintenancePlannerRepository repository,
      EventLogger eventLogger, ABTestManagerV2 abTestManagerV2) {
    return new HomeMaintenancePlannerListViewModel(consumerManager, authenticationRepository, repository, eventLogger, abTestManagerV2);
  }
}
