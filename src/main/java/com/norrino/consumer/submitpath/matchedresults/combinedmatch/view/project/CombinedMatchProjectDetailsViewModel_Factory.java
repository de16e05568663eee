/*
 * Creates CombinedMatchProjectDetailsViewModel objects for Dagger from fourteen dependency
 * providers. They cover the project-details repository, authentication, app properties, A/B
 * testing, payments, referrals, notifications, membership, two event loggers, SharedPreferences, a
 * dispatcher provider and two Affirm values. The constructor only stores the providers. get()
 * resolves all fourteen and passes them to newInstance, which calls the view model constructor.
 * create wraps the constructor so a component can obtain the factory through a static call.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project;

import android.content.SharedPreferences;

import com.affirm.android.Affirm;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsRepository;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.consumer.utility.affirm.AffirmUtility;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedMatchProjectDetailsViewModel_Factory implements Factory<CombinedMatchProjectDetailsViewModel> {
  /**
   * Every provider field is read only inside get(), so a dependency that fails to resolve surfaces
   * when a view model is requested, not when this factory is made.
   */
  private final Provider<CombinedMatchProjectDetailsRepository> combinedMatchProjectDetailsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  /**
   * Which preferences file this refers to is decided by whatever binding supplies the provider;
   * this factory only forwards the instance.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * PromoRequestData is a type nested in the Affirm Android library's Affirm class. Whatever
   * instance the provider returns is passed on without being inspected.
   */
  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  /**
   * Like the promo request, this nested AffirmUtility configuration is forwarded untouched, as the
   * last constructor argument.
   */
  private final Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider;

  /**
   * The parameters here, in create and in newInstance all follow the same sequence, and the fields
   * are assigned one to one below. A null provider is kept and only fails when get() calls it.
   */
  public CombinedMatchProjectDetailsViewModel_Factory(
      Provider<CombinedMatchProjectDetailsRepository> combinedMatchProjectDetailsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<OLEventLogger> olEventLoggerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider) {
    this.combinedMatchProjectDetailsRepositoryProvider = combinedMatchProjectDetailsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.affirmConfigHAProvider = affirmConfigHAProvider;
  }

  @Override
  public CombinedMatchProjectDetailsViewModel get() {
    // Resolves the fourteen providers left to right. If any provider throws, the remaining ones
    // are not asked and no view model is created. Each call yields a new view model; dependencies
    // are shared between view models only if a provider hands back the same object.
    return newInstance(combinedMatchProjectDetailsRepositoryProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), payProRepositoryProvider.get(), referralRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), membershipRepositoryProvider.get(), eventLoggerProvider.get(), olEventLoggerProvider.get(), sharedPrefsProvider.get(), dispatcherProvider.get(), affirmPromoRequestProvider.get(), affirmConfigHAProvider.get());
  }

  /**
   * Static equivalent of the public constructor, letting a component get a factory without naming
   * the constructor.
   */
  public static CombinedMatchProjectDetailsViewModel_Factory create(
      Provider<CombinedMatchProjectDetailsRepository> combinedMatchProjectDetailsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<OLEventLogger> olEventLoggerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider) {
    return new CombinedMatchProjectDetailsViewModel_Factory(combinedMatchProjectDetailsRepositoryProvider, authenticationRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, payProRepositoryProvider, referralRepositoryProvider, notificationCenterRepositoryProvider, membershipRepositoryProvider, eventLoggerProvider, olEventLoggerProvider, sharedPrefsProvider, dispatcherProvider, affirmPromoRequestProvider, affirmConfigHAProvider);
  }

  /**
   * Usable without providers when a caller already holds all fourteen objects. It performs no
   * checks and simply forwards them.
   */
  public static CombinedMatchProjectDetailsViewModel newInstance(
      CombinedMatchProjectDetailsRepository combinedMatchProjectDetailsRepository,
      AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager,
      ABTestManager abTestManager, PayProRepository payProRepository,
      ReferralRepository referralRepository,
      NotificationCenterRepository notificationCenterRepository,
      MembershipRepository membershipRepository, EventLogger eventLogger,
      OLEventLogger olEventLogger, SharedPreferences sharedPrefs,
      DispatcherProvider dispatcherProvider, Affirm.PromoRequestData affirmPromoRequest,
      AffirmUtility.AffirmConfiguration affirmConfigHA) {
    // The view model constructor receives its arguments in this method's parameter order. Adding a
    // dependency means changing that constructor, this method, get(), create and this factory's
    // constructor together.
    return new CombinedMatchProjectDetailsViewModel(combinedMatchProjectDetailsRepository, authenticationRepository, appPropertyManager, abTestManager, payProRepository, referralRepository, notificationCenterRepository, membershipRepository, eventLogger, olEventLogger, sharedPrefs, dispatcherProvider, affirmPromoRequest, affirmConfigHA);
  }
}
