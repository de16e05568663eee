/*
 * Creates LoginMethodPresenter objects for Dagger from six dependency providers. The constructor
 * and create only store the providers. get resolves all six on every call, in the order the
 * presenter's constructor takes them, and passes them to newInstance, which calls that
 * constructor. newInstance can also be called directly with ready values. A change to the
 * presenter's constructor parameters needs matching edits to the fields, the constructor, create,
 * get and newInstance here.
 */
package com.norrino.consumer.account.login.view;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginMethodPresenter_Factory implements Factory<LoginMethodPresenter> {
  /**
   * Each dependency is stored as a provider, so nothing is resolved when the factory is built,
   * only when get runs.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public LoginMethodPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public LoginMethodPresenter get() {
    // Each call performs six provider lookups, so unscoped bindings give a fresh object every time
    // and scoped ones return their shared instance. All six types differ, so a wrong argument
    // order is a compile error. If any provider throws, no presenter is built and the exception
    // leaves get.
    return newInstance(schedulerProvider.get(), rxConsumerManagerProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get(), segmentAnalyticsLoggerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static LoginMethodPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new LoginMethodPresenter_Factory(schedulerProvider, rxConsumerManagerProvider, eventLoggerProvider, conversionEventManagerProvider, segmentAnalyticsLoggerProvider, authenticationRepositoryProvider);
  }

  /**
   * It takes resolved dependencies, so a presenter can be built with chosen values, such as stubs
   * in a test, without any provider.
   */
  public static LoginMethodPresenter newInstance(SchedulerProvider schedulerProvider,
      RxConsumerManagerInterface rxConsumerManager, EventLogger eventLogger,
      ConversionEventManager conversionEventManager, SegmentAnalyticsLogger segmentAnalyticsLogger,
      AuthenticationRepository authenticationRepository) {
    return new LoginMethodPresenter(schedulerProvider, rxConsumerManager, eventLogger, conversionEventManager, segmentAnalyticsLogger, authenticationRepository);
  }
}
