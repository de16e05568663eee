/*
 * Creates LoginCreateAccountPresenter objects for Dagger from nine dependency providers. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * asks each provider once per call and passes the nine results, in constructor order, to
 * newInstance. newInstance is the only place here that calls the presenter's constructor. A change
 * to that constructor's parameters therefore needs matching edits to the fields, the constructor,
 * create, get and newInstance in this class.
 */
package com.norrino.consumer.account.login.view;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCreateAccountPresenter_Factory implements Factory<LoginCreateAccountPresenter> {
  /**
   * Each dependency is held as a provider, so the factory can exist before those objects do and
   * resolves them only when get runs.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  public LoginCreateAccountPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
  }

  @Override
  public LoginCreateAccountPresenter get() {
    // Each call performs nine provider lookups. Unscoped bindings yield a fresh object each time,
    // and scoped ones return their shared instance. The nine parameter types are all different, so
    // a wrong order fails to compile rather than swapping values. If any provider throws, the
    // presenter is not created and the exception propagates from get.
    return newInstance(eventLoggerProvider.get(), geoRefManagerProvider.get(), schedulerProvider.get(), networkUtilityProvider.get(), rxConsumerManagerProvider.get(), mixpanelManagerProvider.get(), conversionEventManagerProvider.get(), consumerManagerProvider.get(), segmentAnalyticsLoggerProvider.get());
  }

  /**
   * This static counterpart to the constructor takes the same nine providers in the same order and
   * adds no checks of its own.
   */
  public static LoginCreateAccountPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefManager> geoRefManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    return new LoginCreateAccountPresenter_Factory(eventLoggerProvider, geoRefManagerProvider, schedulerProvider, networkUtilityProvider, rxConsumerManagerProvider, mixpanelManagerProvider, conversionEventManagerProvider, consumerManagerProvider, segmentAnalyticsLoggerProvider);
  }

  /**
   * It takes resolved values, so a presenter can be built with hand-picked dependencies, such as
   * stubs in a test, without going through any provider.
   */
  public static LoginCreateAccountPresenter newInstance(EventLogger eventLogger,
      GeoRefManager geoRefManager, SchedulerProvider schedulerProvider,
      NetworkUtility networkUtility, RxConsumerManagerInterface rxConsumerManager,
      MixpanelManager mixpanelManager, ConversionEventManager conversionEventManager,
      ConsumerManager consumerManager, SegmentAnalyticsLogger segmentAnalyticsLogger) {
    return new LoginCreateAccountPresenter(eventLogger, geoRefManager, schedulerProvider, networkUtility, rxConsumerManager, mixpanelManager, conversionEventManager, consumerManager, segmentAnalyticsLogger);
  }
}
