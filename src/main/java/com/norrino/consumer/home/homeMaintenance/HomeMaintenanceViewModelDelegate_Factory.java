/*
 * Builds HomeMaintenanceViewModelDelegate instances for Dagger. The two providers are stored at
 * construction. Each get() call takes one value from each provider and passes both through
 * newInstance to the constructor, so every call yields a new delegate.
 */
package com.norrino.consumer.home.homeMaintenance;

import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMaintenanceViewModelDelegate_Factory implements Factory<HomeMaintenanceViewModelDelegate> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public HomeMaintenanceViewModelDelegate_Factory(Provider<AppPropertyManager> appPropertyManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public HomeMaintenanceViewModelDelegate get() {
    // Providers are read in constructor order. Whether repeated calls share the property manager
    // or logger depends on how those bindings are scoped.
    return newInstance(appPropertyManagerProvider.get(), eventLoggerProvider.get());
  }

  public static HomeMaintenanceViewModelDelegate_Factory create(Provider<AppPropertyManager> appPropertyManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new HomeMaintenanceViewModelDelegate_Factory(appPropertyManagerProvider, eventLoggerProvider);
  }

  public static HomeMaintenanceViewModelDelegate newInstance(AppPropertyManager appPropertyManager, EventLogger eventLogger) {
    return new HomeMaintenanceViewModelDelegate(appPropertyManager, eventLogger);
  }
}
