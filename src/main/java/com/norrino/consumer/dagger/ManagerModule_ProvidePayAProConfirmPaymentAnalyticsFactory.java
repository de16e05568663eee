/*
 * Builds PayAProConfirmPaymentAnalytics for Dagger from two loggers, a SegmentAnalyticsLogger and
 * an EventLogger. Both arrive as Providers stored at construction. get resolves them and passes
 * the pair to ManagerModule.INSTANCE.providePayAProConfirmPaymentAnalytics, and a null result is
 * rejected.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentAnalytics;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory implements Factory<PayAProConfirmPaymentAnalytics> {
  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory(
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PayAProConfirmPaymentAnalytics get() {
    // Java evaluates arguments left to right, so the SegmentAnalyticsLogger is resolved before the
    // EventLogger; if the first lookup throws, the second is never requested.
    return providePayAProConfirmPaymentAnalytics(segmentAnalyticsLoggerProvider.get(), eventLoggerProvider.get());
  }

  public static ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory create(
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Argument order matches the constructor: segment logger first, event logger second.
    return new ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory(segmentAnalyticsLoggerProvider, eventLoggerProvider);
  }

  public static PayAProConfirmPaymentAnalytics providePayAProConfirmPaymentAnalytics(
      SegmentAnalyticsLogger segmentAnalyticsLogger, EventLogger eventLogger) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.providePayAProConfirmPaymentAnalytics(segmentAnalyticsLogger, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
