/*
 * Builds CreateFreeAccountPresenter for Dagger from an EventLogger, the ReferralRepository, a
 * SchedulerProvider and the ConsumerManager. The four providers are stored at construction. Each
 * get() resolves all four and hands them to newInstance, which calls the presenter's constructor,
 * so every call produces a separate presenter. newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFreeAccountPresenter_Factory implements Factory<CreateFreeAccountPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  /**
   * The dependency type is itself a SchedulerProvider, so this field is a provider of that
   * provider. get() unwraps only one level and returns the SchedulerProvider object.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  public CreateFreeAccountPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  @Override
  public CreateFreeAccountPresenter get() {
    // The order must follow the constructor: logger, referral repository, scheduler provider, then
    // consumer manager.
    return newInstance(eventLoggerProvider.get(), referralRepositoryProvider.get(), schedulerProvider.get(), consumerManagerProvider.get());
  }

  public static CreateFreeAccountPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    return new CreateFreeAccountPresenter_Factory(eventLoggerProvider, referralRepositoryProvider, schedulerProvider, consumerManagerProvider);
  }

  public static CreateFreeAccountPresenter newInstance(EventLogger eventLogger,
      ReferralRepository referralRepository, SchedulerProvider schedulerProvider,
      ConsumerManager consumerManager) {
    return new CreateFreeAccountPresenter(eventLogger, referralRepository, schedulerProvider, consumerManager);
  }
}
