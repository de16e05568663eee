/*
 * Builds ExtLinkPresenterFactory instances through Dagger's Factory contract. It holds one
 * Provider for each of the four constructor dependencies. Each get() call asks every provider for
 * a value and passes the values, in constructor order, to newInstance. create wraps a set of
 * providers in a new factory, while newInstance builds the presenter factory directly from values
 * the caller has already resolved.
 */
package com.norrino.consumer.extdeeplink.factory;

import com.norrino.consumer.extdeeplink.manager.ExtManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtLinkPresenterFactory_Factory implements Factory<ExtLinkPresenterFactory> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ExtManager> extManagerProvider;

  public ExtLinkPresenterFactory_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ExtManager> extManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.extManagerProvider = extManagerProvider;
  }

  @Override
  public ExtLinkPresenterFactory get() {
    // The providers are queried on every get(), so whether dependencies are shared or fresh
    // depends on how each provider is scoped. The argument order must match newInstance and the
    // ExtLinkPresenterFactory constructor.
    return newInstance(eventLoggerProvider.get(), appPropertyManagerProvider.get(), schedulerProvider.get(), extManagerProvider.get());
  }

  public static ExtLinkPresenterFactory_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ExtManager> extManagerProvider) {
    return new ExtLinkPresenterFactory_Factory(eventLoggerProvider, appPropertyManagerProvider, schedulerProvider, extManagerProvider);
  }

  public static ExtLinkPresenterFactory newInstance(EventLogger eventLogger,
      AppPropertyManager appPropertyManager, SchedulerProvider schedulerProvider,
      ExtManager extManager) {
    return new ExtLinkPresenterFactory(eventLogger, appPropertyManager, schedulerProvider, extManager);
  }
}
