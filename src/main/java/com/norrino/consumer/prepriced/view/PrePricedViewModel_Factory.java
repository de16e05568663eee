/*
 * Builds PrePricedViewModel objects from five stored providers: the pre-priced repository, a
 * scheduler provider, the app property manager, an event logger and the consumer manager. Nothing
 * is resolved by the constructor or create. Each get() asks every provider once, in that order,
 * and newInstance passes the values straight to the view model constructor, so each call yields a
 * new view model.
 */
package com.norrino.consumer.prepriced.view;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.prepriced.repository.PrePricedRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrePricedViewModel_Factory implements Factory<PrePricedViewModel> {
  /**
   * Holding the repository as a Provider defers building it, together with its own dependencies,
   * until a view model is requested.
   */
  private final Provider<PrePricedRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  public PrePricedViewModel_Factory(Provider<PrePricedRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  @Override
  public PrePricedViewModel get() {
    // Argument order mirrors newInstance's parameters. The five types all differ, so a mismatch
    // would fail to compile rather than mix up values.
    return newInstance(repositoryProvider.get(), schedulerProvider.get(), appPropertyManagerProvider.get(), eventLoggerProvider.get(), consumerManagerProvider.get());
  }

  public static PrePricedViewModel_Factory create(
      Provider<PrePricedRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    return new PrePricedViewModel_Factory(repositoryProvider, schedulerProvider, appPropertyManagerProvider, eventLoggerProvider, consumerManagerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without any
   * providers.
   */
  public static PrePricedViewModel newInstance(PrePricedRepository repository,
      SchedulerProvider schedulerProvider, AppPropertyManager appPropertyManager,
      EventLogger eventLogger, ConsumerManager consumerManager) {
    return new PrePricedViewModel(repository, schedulerProvider, appPropertyManager, eventLogger, consumerManager);
  }
}
