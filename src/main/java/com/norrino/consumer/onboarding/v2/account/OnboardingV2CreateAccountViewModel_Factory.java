/*
 * Creates OnboardingV2CreateAccountViewModel objects for a Dagger graph, holding one Provider for
 * each of the five constructor arguments. create only stores the providers. Each get call asks
 * every provider for a value in parameter order and hands the values to newInstance, which calls
 * the constructor. Callers that already hold the dependencies can call newInstance directly and
 * skip the providers.
 */
package com.norrino.consumer.onboarding.v2.account;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingV2CreateAccountViewModel_Factory implements Factory<OnboardingV2CreateAccountViewModel> {
  /**
   * No provider is called until get runs, so building the factory does no dependency work.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  public OnboardingV2CreateAccountViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public OnboardingV2CreateAccountViewModel get() {
    // Whether each call gets a shared or a new EventLogger, GeoRefManager and the rest depends on
    // how each Provider is bound, not on this factory.
    return newInstance(eventLoggerProvider.get(), geoRefManagerProvider.get(), rxConsumerManagerProvider.get(), schedulerProvider.get(), abTestManagerV2Provider.get());
  }

  public static OnboardingV2CreateAccountViewModel_Factory create(
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefManager> geoRefManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new OnboardingV2CreateAccountViewModel_Factory(eventLoggerProvider, geoRefManagerProvider, rxConsumerManagerProvider, schedulerProvider, abTestManagerV2Provider);
  }

  public static OnboardingV2CreateAccountViewModel newInstance(EventLogger eventLogger,
      GeoRefManager geoRefManager, RxConsumerManager rxConsumerManager,
      SchedulerProvider schedulerProvider, ABTestManagerV2 abTestManagerV2) {
    // Both construction paths end here, so a change to the view model's constructor signature has
    // to be matched in this call and in get.
    return new OnboardingV2CreateAccountViewModel(eventLogger, geoRefManager, rxConsumerManager, schedulerProvider, abTestManagerV2);
  }
}
