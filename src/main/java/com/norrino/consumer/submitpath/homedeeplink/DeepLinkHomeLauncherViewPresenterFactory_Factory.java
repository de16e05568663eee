/*
 * Builds DeepLinkHomeLauncherViewPresenterFactory instances for Dagger from three providers: an
 * event logger, an app property manager and an A/B test manager. get() asks each provider for a
 * value in that order and passes the values to newInstance, which calls the constructor directly.
 * The static create and newInstance let a component build either this factory or the object itself
 * without calling the constructors.
 */
package com.norrino.consumer.submitpath.homedeeplink;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkHomeLauncherViewPresenterFactory_Factory implements Factory<DeepLinkHomeLauncherViewPresenterFactory> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> aBTestManagerProvider;

  public DeepLinkHomeLauncherViewPresenterFactory_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> aBTestManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.aBTestManagerProvider = aBTestManagerProvider;
  }

  @Override
  public DeepLinkHomeLauncherViewPresenterFactory get() {
    // Each get pulls new values from the providers, so whether dependencies are shared between
    // instances depends on how those providers are scoped.
    return newInstance(eventLoggerProvider.get(), appPropertyManagerProvider.get(), aBTestManagerProvider.get());
  }

  public static DeepLinkHomeLauncherViewPresenterFactory_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> aBTestManagerProvider) {
    return new DeepLinkHomeLauncherViewPresenterFactory_Factory(eventLoggerProvider, appPropertyManagerProvider, aBTestManagerProvider);
  }

  public static DeepLinkHomeLauncherViewPresenterFactory newInstance(EventLogger eventLogger,
      AppPropertyManager appPropertyManager, ABTestManager aBTestManager) {
    return new DeepLinkHomeLauncherViewPresenterFactory(eventLogger, appPropertyManager, aBTestManager);
  }
}
