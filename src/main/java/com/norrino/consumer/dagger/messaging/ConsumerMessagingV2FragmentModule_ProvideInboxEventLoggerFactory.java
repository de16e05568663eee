/*
 * Resolves InboxEventLogger by passing an EventLogger from its provider to
 * ConsumerMessagingV2FragmentModule.INSTANCE.provideInboxEventLogger, which wraps it in
 * ConsumerInboxEventLogger.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.library.logging.EventLogger;
import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory implements Factory<InboxEventLogger> {
  /**
   * This is the only input, since the inbox logger takes no Segment logger, unlike the thread
   * logger.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public InboxEventLogger get() {
    // Each call asks the provider again and returns a new logger wrapper.
    return provideInboxEventLogger(eventLoggerProvider.get());
  }

  public static ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory create(Provider<EventLogger> eventLoggerProvider) {
    return new ConsumerMessagingV2FragmentModule_ProvideInboxEventLoggerFactory(eventLoggerProvider);
  }

  public static InboxEventLogger provideInboxEventLogger(EventLogger eventLogger) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2FragmentModule.INSTANCE.provideInboxEventLogger(eventLogger));
  }
}
