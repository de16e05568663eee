/*
 * Creates MembershipViewModel objects. get() reads one AppPropertyManager and one EventLogger from
 * the stored providers and passes them to newInstance, which calls the view model's two-argument
 * constructor.
 */
package com.norrino.consumer.membershippos;

import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public MembershipViewModel_Factory(Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public MembershipViewModel get() {
    // No instance is kept here, so each call yields a new view model with freshly requested
    // dependencies.
    return newInstance(appPropertyManagerProvider.get(), eventLoggerProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new MembershipViewModel_Factory(appPropertyManagerProvider, eventLoggerProvider);
  }

  public static MembershipViewModel newInstance(AppPropertyManager appPropertyManager,
      EventLogger eventLogger) {
    // The argument order must match the MembershipViewModel constructor: property manager first,
    // then logger.
    return new MembershipViewModel(appPropertyManager, eventLogger);
  }
}
