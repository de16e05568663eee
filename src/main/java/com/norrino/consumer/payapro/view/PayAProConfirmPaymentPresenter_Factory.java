/*
 * Builds confirm-payment presenters from fifteen providers, one for each constructor argument. The
 * constructor and create only store the providers. get pulls one value from each provider and
 * passes them to newInstance, which calls the presenter constructor. No presenter or dependency is
 * kept here, so each get returns a new presenter built from whatever the providers return at that
 * moment. The dependencies appear in one fixed sequence in the constructor, create, get and
 * newInstance, and that sequence has to stay the same in all four.
 */
package com.norrino.consumer.payapro.view;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.webservice.bff.MobileBFFRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayAProConfirmPaymentPresenter_Factory implements Factory<PayAProConfirmPaymentPresenter> {
  /**
   * The fields hold providers, not resolved objects, so no dependency is obtained until get runs.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PayProRepository> paymentRepositoryProvider;

  /**
   * This field is itself a provider of a SchedulerProvider, so get calls schedulerProvider.get()
   * to reach the SchedulerProvider that the presenter receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MobileBFFRepository> mobileBFFRepositoryProvider;

  /**
   * Supplies PayAProConfirmPaymentAnalytics, which is a different type from the
   * PayAProConfirmationAnalytics built by its own factory in this package.
   */
  private final Provider<PayAProConfirmPaymentAnalytics> analyticsProvider;

  private final Provider<GeoRefManager> geoRefManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * Stores each provider exactly as given, with no null check. A null provider is only noticed
   * later, when get calls it and throws a NullPointerException.
   */
  public PayAProConfirmPaymentPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<PayProRepository> paymentRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<PayAProConfirmPaymentAnalytics> analyticsProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.mobileBFFRepositoryProvider = mobileBFFRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.geoRefManagerProvider = geoRefManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public PayAProConfirmPaymentPresenter get() {
    // Each provider is asked once per call, in constructor order from eventLogger to
    // loadTimeLogger. If one of them throws, the exception escapes and no presenter is built, but
    // the providers before it have already run.
    return newInstance(eventLoggerProvider.get(), paymentRepositoryProvider.get(), schedulerProvider.get(), crashlyticsLoggerProvider.get(), rxConsumerManagerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get(), membershipRepositoryProvider.get(), referralRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), mobileBFFRepositoryProvider.get(), analyticsProvider.get(), geoRefManagerProvider.get(), loadTimeLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call and does not
   * reuse an earlier one.
   */
  public static PayAProConfirmPaymentPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<PayProRepository> paymentRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<PayAProConfirmPaymentAnalytics> analyticsProvider,
      Provider<GeoRefManager> geoRefManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new PayAProConfirmPaymentPresenter_Factory(eventLoggerProvider, paymentRepositoryProvider, schedulerProvider, crashlyticsLoggerProvider, rxConsumerManagerProvider, consumerManagerProvider, authenticationRepositoryProvider, membershipRepositoryProvider, referralRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, mobileBFFRepositoryProvider, analyticsProvider, geoRefManagerProvider, loadTimeLoggerProvider);
  }

  /**
   * Takes values that are already resolved and forwards them unchanged to the presenter
   * constructor, with no provider involved. The argument order here must match that constructor
   * parameter for parameter.
   */
  public static PayAProConfirmPaymentPresenter newInstance(EventLogger eventLogger,
      PayProRepository paymentRepository, SchedulerProvider schedulerProvider,
      CrashlyticsLogger crashlyticsLogger, RxConsumerManager rxConsumerManager,
      ConsumerManager consumerManager, AuthenticationRepository authenticationRepository,
      MembershipRepository membershipRepository, ReferralRepository referralRepository,
      AppPropertyManager appPropertyManager, ABTestManager abTestManager,
      MobileBFFRepository mobileBFFRepository, PayAProConfirmPaymentAnalytics analytics,
      GeoRefManager geoRefManager, LoadTimeLogger loadTimeLogger) {
    return new PayAProConfirmPaymentPresenter(eventLogger, paymentRepository, schedulerProvider, crashlyticsLogger, rxConsumerManager, consumerManager, authenticationRepository, membershipRepository, referralRepository, appPropertyManager, abTestManager, mobileBFFRepository, analytics, geoRefManager, loadTimeLogger);
  }
}
