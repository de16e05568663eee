/*
 * Lets Dagger build MyProsTracker from providers of its three dependencies. get resolves every
 * provider again on each call, so each call returns a new tracker unless the component caches it.
 * newInstance builds one from dependencies already in hand.
 */
package com.norrino.consumer.mypros;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProsTracker_Factory implements Factory<MyProsTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  public MyProsTracker_Factory(Provider<EventLogger> eventLoggerProvider, Provider<AuthenticationRepository> authRepoProvider, Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.authRepoProvider = authRepoProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public MyProsTracker get() {
    // Provider order must match the MyProsTracker constructor: logger, authentication repository,
    // then A/B test manager.
    return newInstance(eventLoggerProvider.get(), authRepoProvider.get(), abTestManagerV2Provider.get());
  }

  public static MyProsTracker_Factory create(Provider<EventLogger> eventLoggerProvider, Provider<AuthenticationRepository> authRepoProvider, Provider<ABTestManagerV2> abTestManagerV2Provider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new MyProsTracker_Factory(eventLoggerProvider, authRepoProvider, abTestManagerV2Provider);
  }

  public static MyProsTracker newInstance(EventLogger eventLogger, AuthenticationRepository authRepo, ABTestManagerV2 abTestManagerV2) {
    return new MyProsTracker(eventLogger, authRepo, abTestManagerV2);
  }
}
