package com.norrino.consumer.decline_payment.reasons;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclinePaymentReasonPresenter_Factory implements Factory<DeclinePaymentReasonPresenter> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PayProRepository> payRepositoryProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  public DeclinePaymentReasonPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PayProRepository> payRepositoryProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
  }

  @Override
  public DeclinePaymentReasonPresenter get() {
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), payRepositoryProvider.get(), segmentAnalyticsLoggerProvider.get());
  }

  public static DeclinePaymentReasonPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<PayProRepository> payRepositoryProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    return new DeclinePaymentReasonPresenter_Factory(schedulerProvider, eventLoggerProvider, payRepositoryProvider, segmentAnalyticsLoggerProvider);
  }

  public static DeclinePaymentReasonPresenter newInstance(SchedulerProvider schedulerProvider,
      EventLogger eventLogger, PayProRepository payRepository,
      SegmentAnalyticsLogger segmentAnalyticsLogger) {
    return new DeclinePaymentReasonPresenter(schedulerProvider, eventLogger, payRepository, segmentAnalyticsLogger);
  }
}
