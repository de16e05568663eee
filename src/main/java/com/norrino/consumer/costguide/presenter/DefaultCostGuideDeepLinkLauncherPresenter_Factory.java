/*
 * Dagger factory for DefaultCostGuideDeepLinkLauncherPresenter that keeps providers for a
 * CostGuideManager and an EventLogger. get draws one value from each provider and builds the
 * presenter through newInstance. create wraps the providers in a factory, and newInstance builds
 * directly from values already in hand.
 */
package com.norrino.consumer.costguide.presenter;

import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DefaultCostGuideDeepLinkLauncherPresenter_Factory implements Factory<DefaultCostGuideDeepLinkLauncherPresenter> {
  private final Provider<CostGuideManager> costGuideManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DefaultCostGuideDeepLinkLauncherPresenter_Factory(
      Provider<CostGuideManager> costGuideManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.costGuideManagerProvider = costGuideManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DefaultCostGuideDeepLinkLauncherPresenter get() {
    // Nothing is cached, so each get call creates a fresh presenter.
    return newInstance(costGuideManagerProvider.get(), eventLoggerProvider.get());
  }

  public static DefaultCostGuideDeepLinkLauncherPresenter_Factory create(
      Provider<CostGuideManager> costGuideManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new DefaultCostGuideDeepLinkLauncherPresenter_Factory(costGuideManagerProvider, eventLoggerProvider);
  }

  public static DefaultCostGuideDeepLinkLauncherPresenter newInstance(
      CostGuideManager costGuideManager, EventLogger eventLogger) {
    // Manager first, logger second, matching the presenter's constructor.
    return new DefaultCostGuideDeepLinkLauncherPresenter(costGuideManager, eventLogger);
  }
}
