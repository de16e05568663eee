/*
 * Creates InviteAFriendViewModel for Dagger from five dependencies: EventLogger,
 * SchedulerProvider, ConsumerManager, AuthenticationRepository and ReferralRepository. Each is
 * held as a Provider in a final field. get() resolves all five on every call and forwards them to
 * newInstance, which invokes the view model's constructor, so get() never reuses an earlier
 * instance. create wraps the constructor of this factory, and newInstance skips providers
 * altogether.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteAFriendViewModel_Factory implements Factory<InviteAFriendViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * This holds a Provider of a SchedulerProvider. Calling get() on it returns the
   * SchedulerProvider object itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  public InviteAFriendViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public InviteAFriendViewModel get() {
    // The arguments follow constructor order, with ConsumerManager and AuthenticationRepository in
    // the middle. Adding a dependency means updating the fields, constructor, get, create and
    // newInstance together.
    return newInstance(eventLoggerProvider.get(), schedulerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get(), referralRepositoryProvider.get());
  }

  public static InviteAFriendViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new InviteAFriendViewModel_Factory(eventLoggerProvider, schedulerProvider, consumerManagerProvider, authenticationRepositoryProvider, referralRepositoryProvider);
  }

  public static InviteAFriendViewModel newInstance(EventLogger eventLogger,
      SchedulerProvider schedulerProvider, ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository, ReferralRepository referralRepository) {
    return new InviteAFriendViewModel(eventLogger, schedulerProvider, consumerManager, authenticationRepository, referralRepository);
  }
}
