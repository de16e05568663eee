/*
 * Builds VerifyOtpTracker instances for Dagger from providers of an EventLogger, a ConsumerManager
 * and a SessionManager. The constructor or create stores the three providers. Each get call reads
 * one value from each provider, in constructor order, and passes them to newInstance, which calls
 * the tracker constructor.
 */
package com.norrino.consumer.fixedpricepath.verifyotp;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyOtpTracker_Factory implements Factory<VerifyOtpTracker> {
  // Providers are kept rather than values, so each get obtains instances under the providers' own
  // scoping.
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VerifyOtpTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public VerifyOtpTracker get() {
    return newInstance(eventLoggerProvider.get(), consumerManagerProvider.get(), sessionManagerProvider.get());
  }

  public static VerifyOtpTracker_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VerifyOtpTracker_Factory(eventLoggerProvider, consumerManagerProvider, sessionManagerProvider);
  }

  // Static entry point that builds a tracker from ready values, bypassing the providers.
  public static VerifyOtpTracker newInstance(EventLogger eventLogger,
      ConsumerManager consumerManager, SessionManager sessionManager) {
    return new VerifyOtpTracker(eventLogger, consumerManager, sessionManager);
  }
}
