/*
 * Resolves the messaging library's MessagingAnalyticsLogger by passing an EventLogger from its
 * provider to ConsumerMessagingV2SingletonModule.INSTANCE.provideMessagingAnalyticsLogger.
 */
package com.norrino.consumer.dagger.messaging;

import com.norrino.library.logging.EventLogger;
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory implements Factory<MessagingAnalyticsLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public MessagingAnalyticsLogger get() {
    // The EventLogger is fetched anew on every call, and a new logger comes back unless the graph
    // scopes this binding.
    return provideMessagingAnalyticsLogger(eventLoggerProvider.get());
  }

  public static ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory create(Provider<EventLogger> eventLoggerProvider) {
    // Static creator for the graph that only wraps the provider.
    return new ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory(eventLoggerProvider);
  }

  public static MessagingAnalyticsLogger provideMessagingAnalyticsLogger(EventLogger eventLogger) {
    // A null logger from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConsumerMessagingV2SingletonModule.INSTANCE.provideMessagingAnalyticsLogger(eventLogger));
  }
}
