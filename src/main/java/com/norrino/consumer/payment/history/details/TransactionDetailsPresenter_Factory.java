/*
 * Builds TransactionDetailsPresenter instances for Dagger from five providers kept as final
 * fields. get() reads each provider once and forwards the values to newInstance, which calls the
 * presenter constructor in the same order. create() just stores the providers in a new factory, so
 * building the graph creates no dependency until get() is called.
 */
package com.norrino.consumer.payment.history.details;

import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailsPresenter_Factory implements Factory<TransactionDetailsPresenter> {
  private final Provider<TransactionDetailsAnalytics> analyticsProvider;

  private final Provider<ProProfileManager> profileManagerProvider;

  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PayProRepository> paymentRepositoryProvider;

  public TransactionDetailsPresenter_Factory(
      Provider<TransactionDetailsAnalytics> analyticsProvider,
      Provider<ProProfileManager> profileManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PayProRepository> paymentRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public TransactionDetailsPresenter get() {
    // Providers are read in constructor order: analytics, profile manager, messaging eligibility,
    // scheduler, then repository. Whether instances are shared across presenters depends on each
    // provider's scope.
    return newInstance(analyticsProvider.get(), profileManagerProvider.get(), proMessagingEligibilityRepositoryProvider.get(), schedulerProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Same as the constructor; it exists so wiring code has one static entry point and never calls
   * any provider.
   */
  public static TransactionDetailsPresenter_Factory create(
      Provider<TransactionDetailsAnalytics> analyticsProvider,
      Provider<ProProfileManager> profileManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PayProRepository> paymentRepositoryProvider) {
    return new TransactionDetailsPresenter_Factory(analyticsProvider, profileManagerProvider, proMessagingEligibilityRepositoryProvider, schedulerProvider, paymentRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, bypassing providers; nothing here guards
   * against null arguments.
   */
  public static TransactionDetailsPresenter newInstance(TransactionDetailsAnalytics analytics,
      ProProfileManager profileManager,
      ProMessagingEligibilityRepository proMessagingEligibilityRepository,
      SchedulerProvider schedulerProvider, PayProRepository paymentRepository) {
    return new TransactionDetailsPresenter(analytics, profileManager, proMessagingEligibilityRepository, schedulerProvider, paymentRepository);
  }
}
