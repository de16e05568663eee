/*
 * Resolves MessageThreadEventLogger. It draws an EventLogger and a SegmentAnalyticsLogger from
 * their providers and passes both, in that order, to the module's provideMessageThreadEventLogger,
 * which builds a ConsMessageThreadEventLogger.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.library.logging.EventLogger;
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2FragmentModule_ProvideMessageThreadEventLoggerFactory implements Factory<MessageThreadEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Held as a provider, so the Segment logger is requested only when get runs, not when the
   * factory is built.
   */
  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  public ConsumerMessagingV2FragmentModule_ProvideMessageThreadEventLoggerFactory(Provider<EventLogger> eventLoggerProvider, Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
  }

  @Override
  public MessageThreadEventLogger get() {
    // Both providers are read on every call, and a new logger object comes back each time.
    return provideMessageThreadEventLogger(eventLoggerProvider.get(), segmentAnalyticsLoggerProvider.get());
  }

  public static ConsumerMessagingV2FragmentModule_ProvideMessageThreadEventLoggerFactory create(Provider<EventLogger> eventLoggerProvider, Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider) {
    return new ConsumerMessagingV2FragmentModule_ProvideMessageThreadEventLoggerFactory(eventLoggerProvider, segmentAnalyticsLoggerProvider);
  }

  public static MessageThreadEventLogger provideMessageThreadEventLogger(EventLogger eventLogger, SegmentAnalyticsLogger segmentAnalyticsLogger) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2FragmentModule.INSTANCE.provideMessageThreadEventLogger(eventLogger, segmentAnalyticsLogger));
  }
}
