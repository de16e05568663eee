/*
 * Dagger factory for DefaultCostGuideHomePresenter, wired from four providers: resources, an event
 * logger, promo request data and the CostGuideManager. The constructor only keeps the providers.
 * get asks each provider for a value in that order and hands the values to newInstance, which
 * calls the presenter's constructor. create is the static way to build the factory itself.
 */
package com.norrino.consumer.costguide.presenter;

import com.affirm.android.Affirm;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DefaultCostGuideHomePresenter_Factory implements Factory<DefaultCostGuideHomePresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  private final Provider<CostGuideManager> costGuideManagerProvider;

  public DefaultCostGuideHomePresenter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<CostGuideManager> costGuideManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.costGuideManagerProvider = costGuideManagerProvider;
  }

  @Override
  public DefaultCostGuideHomePresenter get() {
    // Providers are read on every call, so each get returns a new presenter holding whatever
    // values the providers give at that moment.
    return newInstance(resourceProvider.get(), eventLoggerProvider.get(), affirmPromoRequestProvider.get(), costGuideManagerProvider.get());
  }

  public static DefaultCostGuideHomePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<CostGuideManager> costGuideManagerProvider) {
    return new DefaultCostGuideHomePresenter_Factory(resourceProvider, eventLoggerProvider, affirmPromoRequestProvider, costGuideManagerProvider);
  }

  public static DefaultCostGuideHomePresenter newInstance(ResourceProvider resourceProvider,
      EventLogger eventLogger, Affirm.PromoRequestData affirmPromoRequest,
      CostGuideManager costGuideManager) {
    // Argument order follows the constructor, so the constructor, get and newInstance must change
    // together if a dependency is added.
    return new DefaultCostGuideHomePresenter(resourceProvider, eventLogger, affirmPromoRequest, costGuideManager);
  }
}
