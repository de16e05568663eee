/*
 * Builds confirmation presenters from four dependencies: a scheduler source, an A/B test manager,
 * a referral repository and confirmation analytics. create and the constructor store the four
 * providers. get resolves each one and passes the values to newInstance, which calls the presenter
 * constructor with the arguments in that same order.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayAProConfirmationPresenter_Factory implements Factory<PayAProConfirmationPresenter> {
  /**
   * A provider of a SchedulerProvider. Like the other three fields, it is resolved again on every
   * get.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<PayAProConfirmationAnalytics> analyticsProvider;

  public PayAProConfirmationPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<PayAProConfirmationAnalytics> analyticsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PayAProConfirmationPresenter get() {
    // Resolves all four providers on every call and builds a new presenter with new, so repeated
    // calls never return the same presenter from this factory.
    return newInstance(schedulerProvider.get(), abTestManagerProvider.get(), referralRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PayAProConfirmationPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<PayAProConfirmationAnalytics> analyticsProvider) {
    return new PayAProConfirmationPresenter_Factory(schedulerProvider, abTestManagerProvider, referralRepositoryProvider, analyticsProvider);
  }

  /**
   * Static path for values the caller already has. No provider is consulted, and arguments go to
   * the constructor in the order they are received.
   */
  public static PayAProConfirmationPresenter newInstance(SchedulerProvider schedulerProvider,
      ABTestManager abTestManager, ReferralRepository referralRepository,
      PayAProConfirmationAnalytics analytics) {
    return new PayAProConfirmationPresenter(schedulerProvider, abTestManager, referralRepository, analytics);
  }
}
