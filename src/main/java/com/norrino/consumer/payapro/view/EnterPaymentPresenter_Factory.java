/*
 * Creates EnterPaymentPresenter objects for dependency injection from eight providers covering app
 * properties, A/B tests, messaging eligibility, referrals, membership, schedulers, event logging
 * and load-time logging. get resolves every provider on each call and passes the values to the
 * static newInstance in the exact order of the EnterPaymentPresenter constructor. create wraps a
 * set of providers in a new factory without resolving any of them, so building the factory is
 * cheap and dependencies are only created when a presenter is requested. newInstance can also be
 * called directly with already resolved dependencies. Whether two presenters share a dependency
 * depends on how that dependency's provider is scoped.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnterPaymentPresenter_Factory implements Factory<EnterPaymentPresenter> {
  // The eight providers are stored unresolved, in the same order as the constructor parameters.
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  // Supplies the ProMessagingEligibilityRepository passed third to the presenter.
  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  // Supplies the LoadTimeLogger passed last to the presenter.
  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  // Only stores the providers; none is called here.
  public EnterPaymentPresenter_Factory(Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public EnterPaymentPresenter get() {
    // Each call resolves all eight providers again and returns a new EnterPaymentPresenter; if any
    // provider throws, no presenter is created.
    return newInstance(appPropertyManagerProvider.get(), abTestManagerProvider.get(), proMessagingEligibilityRepositoryProvider.get(), referralRepositoryProvider.get(), membershipRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), loadTimeLoggerProvider.get());
  }

  public static EnterPaymentPresenter_Factory create(
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    // Only forwards the providers to the constructor; resolution waits until get.
    return new EnterPaymentPresenter_Factory(appPropertyManagerProvider, abTestManagerProvider, proMessagingEligibilityRepositoryProvider, referralRepositoryProvider, membershipRepositoryProvider, schedulerProvider, eventLoggerProvider, loadTimeLoggerProvider);
  }

  public static EnterPaymentPresenter newInstance(AppPropertyManager appPropertyManager,
      ABTestManager abTestManager,
      ProMessagingEligibilityRepository proMessagingEligibilityRepository,
      ReferralRepository referralRepository, MembershipRepository membershipRepository,
      SchedulerProvider schedulerProvider, EventLogger eventLogger,
      LoadTimeLogger loadTimeLogger) {
    // The argument order must match the EnterPaymentPresenter constructor exactly; swapping two
    // parameters of the same type here would compile but hand the presenter the wrong object.
    return new EnterPaymentPresenter(appPropertyManager, abTestManager, proMessagingEligibilityRepository, referralRepository, membershipRepository, schedulerProvider, eventLogger, loadTimeLogger);
  }
}
