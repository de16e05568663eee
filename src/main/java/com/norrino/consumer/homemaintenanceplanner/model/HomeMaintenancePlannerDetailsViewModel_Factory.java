/*
 * Builds the details view model for Dagger from five dependencies, each held as a Provider and
 * resolved only when get() is called. The static create() wraps the five providers in a new
 * factory. newInstance() is the one place that calls the view model constructor, and get() and
 * outside callers both go through it. Each get() call asks every provider again and returns a new
 * view model object.
 */
package com.norrino.consumer.homemaintenanceplanner.model;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMaintenancePlannerDetailsViewModel_Factory implements Factory<HomeMaintenancePlannerDetailsViewModel> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until a view model is
   * requested.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<HomeMaintenancePlannerRepository> repositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Stores the five providers as given, without resolving or null-checking any of them.
   */
  public HomeMaintenancePlannerDetailsViewModel_Factory(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HomeMaintenancePlannerRepository> repositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public HomeMaintenancePlannerDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the providers after it are never resolved and no view model is built.
    return newInstance(consumerManagerProvider.get(), authenticationRepositoryProvider.get(), repositoryProvider.get(), newProjectManagerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Does the same as the public constructor, with the same parameter order.
   */
  public static HomeMaintenancePlannerDetailsViewModel_Factory create(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<HomeMaintenancePlannerRepository> repositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new HomeMaintenancePlannerDetailsViewModel_Factory(consumerManagerProvider, authenticationRepositoryProvider, repositoryProvider, newProjectManagerProvider, eventLoggerProvider);
  }

  /**
   * Parameter order mirrors the view model constructor: consumer manager, authentication
   * repository, planner repository, new project manager, event logger.
   */
  public static HomeMaintenancePlannerDetailsViewModel newInstance(
      ConsumerManager consumerManager, AuthenticationRepository authenticationRepository,
      HomeMaintenancePlannerRepository repository, NewProjectManager newProjectManager,
      EventLogger eventLogger) {
    return new HomeMaintenancePlannerDetailsViewModel(consumerManager, authenticationRepository, repository, newProjectManager, eventLogger);
  }
}
