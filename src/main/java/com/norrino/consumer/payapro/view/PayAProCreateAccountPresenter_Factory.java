/*
 * Builds create-account presenters from six providers: a reactive consumer manager, a plain
 * consumer manager, a Mixpanel manager, a conversion event manager, an event logger and a
 * scheduler source. The constructor and create only store the providers. get resolves each
 * provider once and passes the values to newInstance, which calls the presenter constructor.
 * Nothing is cached, so every get returns a new presenter with freshly requested dependencies.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayAProCreateAccountPresenter_Factory implements Factory<PayAProCreateAccountPresenter> {
  /**
   * The reactive and plain consumer managers come from two separate providers and reach the
   * presenter as two separate arguments.
   */
  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PayAProCreateAccountPresenter_Factory(Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PayAProCreateAccountPresenter get() {
    // Providers are asked in the same order as the constructor parameters. If the presenter's
    // constructor signature changes, this call, create and newInstance must all be changed to
    // match.
    return newInstance(rxConsumerManagerProvider.get(), consumerManagerProvider.get(), mixpanelManagerProvider.get(), conversionEventManagerProvider.get(), eventLoggerProvider.get(), schedulerProvider.get());
  }

  public static PayAProCreateAccountPresenter_Factory create(
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PayAProCreateAccountPresenter_Factory(rxConsumerManagerProvider, consumerManagerProvider, mixpanelManagerProvider, conversionEventManagerProvider, eventLoggerProvider, schedulerProvider);
  }

  /**
   * Calls the presenter constructor directly with values already in hand; no provider is used.
   */
  public static PayAProCreateAccountPresenter newInstance(RxConsumerManager rxConsumerManager,
      ConsumerManager consumerManager, MixpanelManager mixpanelManager,
      ConversionEventManager conversionEventManager, EventLogger eventLogger,
      SchedulerProvider schedulerProvider) {
    return new PayAProCreateAccountPresenter(rxConsumerManager, consumerManager, mixpanelManager, conversionEventManager, eventLogger, schedulerProvider);
  }
}
