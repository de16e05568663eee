/*
 * Builds ReferralCreateAccountPresenter instances for Dagger from five dependency providers. The
 * constructor and create only store the providers and do not call them. Each get() pulls one value
 * from every provider and hands the values to newInstance, which calls the presenter constructor.
 * newInstance can also be called directly with ready-made values, which skips the providers
 * entirely.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralCreateAccountPresenter_Factory implements Factory<ReferralCreateAccountPresenter> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get() runs. What each
   * provider returns, whether a shared or a fresh object, is decided by whoever supplied it.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReferralCreateAccountPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ReferralCreateAccountPresenter get() {
    // Each call resolves all five providers in this fixed order and constructs a new presenter.
    // Two calls therefore give two distinct presenters, even when the providers return the same
    // dependency objects.
    return newInstance(eventLoggerProvider.get(), authenticationRepositoryProvider.get(), referralRepositoryProvider.get(), consumerManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor that does no checks on the providers. A null provider
   * fails only later, when get() dereferences it.
   */
  public static ReferralCreateAccountPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ReferralCreateAccountPresenter_Factory(eventLoggerProvider, authenticationRepositoryProvider, referralRepositoryProvider, consumerManagerProvider, schedulerProvider);
  }

  public static ReferralCreateAccountPresenter newInstance(EventLogger eventLogger,
      AuthenticationRepository authenticationRepository,
      ReferralRepository referralRepository, ConsumerManager consumerManager,
      SchedulerProvider schedulerProvider) {
    // Argument order must match the presenter constructor's parameters: event logger,
    // authentication repository, referral repository, consumer manager, scheduler provider.
    return new ReferralCreateAccountPresenter(eventLogger, authenticationRepository, referralRepository, consumerManager, schedulerProvider);
  }
}
