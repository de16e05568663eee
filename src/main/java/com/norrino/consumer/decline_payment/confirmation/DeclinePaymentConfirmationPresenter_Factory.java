package com.norrino.consumer.decline_payment.confirmation;

import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclinePaymentConfirmationPresenter_Factory implements Factory<DeclinePaymentConfirmationPresenter> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ProProfileManager> profileManagerProvider;

  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeclinePaymentConfirmationPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<ProProfileManager> profileManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeclinePaymentConfirmationPresenter get() {
    return newInstance(schedulerProvider.get(), eventLoggerProvider.get(), profileManagerProvider.get(), proMessagingEligibilityRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeclinePaymentConfirmationPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ProProfileManager> profileManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeclinePaymentConfirmationPresenter_Factory(schedulerProvider, eventLoggerProvider, profileManagerProvider, proMessagingEligibilityRepositoryProvider, dispatcherProvider);
  }

  public static DeclinePaymentConfirmationPresenter newInstance(
      SchedulerProvider schedulerProvider, EventLogger eventLogger,
      ProProfileManager profileManager,
      ProMessagingEligibilityRepository proMessagingEligibilityRepository,
      DispatcherProvider dispatcherProvider) {
    return new DeclinePaymentConfirmationPresenter(schedulerProvider, eventLogger, profileManager, proMessagingEligibilityRepository, dispatcherProvider);
  }
}
