/*
 * Creates LoginEmailCapturePresenter objects for Dagger from four dependency providers. The
 * constructor and create only store those providers. get resolves each one per call, in the order
 * the presenter's constructor expects, and hands the four values to newInstance, which calls that
 * constructor. A change to the presenter's constructor parameters needs matching edits to the
 * fields, the constructor, create, get and newInstance here.
 */
package com.norrino.consumer.account.login.view;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEmailCapturePresenter_Factory implements Factory<LoginEmailCapturePresenter> {
  /**
   * Dependencies are held as providers, so none is resolved until get runs, and each binding's own
   * scope decides whether the instance is new or shared.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RxConsumerManagerInterface> rxConsumerManagerProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  public LoginEmailCapturePresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
  }

  @Override
  public LoginEmailCapturePresenter get() {
    // Each call performs four lookups. The four parameter types all differ, so a mis-ordered
    // argument list fails to compile. A provider that throws stops creation and propagates the
    // exception out of get.
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), rxConsumerManagerProvider.get(), segmentAnalyticsLoggerProvider.get());
  }

  public static LoginEmailCapturePresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RxConsumerManagerInterface> rxConsumerManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    return new LoginEmailCapturePresenter_Factory(schedulerProvider, eventLoggerProvider, rxConsumerManagerProvider, segmentAnalyticsLoggerProvider);
  }

  /**
   * It accepts already-resolved values, so a presenter can be built directly, for example with
   * stubs, without any provider.
   */
  public static LoginEmailCapturePresenter newInstance(SchedulerProvider schedulerProvider,
      EventLogger eventLogger, RxConsumerManagerInterface rxConsumerManager,
      SegmentAnalyticsLogger segmentAnalyticsLogger) {
    return new LoginEmailCapturePresenter(schedulerProvider, eventLogger, rxConsumerManager, segmentAnalyticsLogger);
  }
}
