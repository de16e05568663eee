/*
 * Builds DefaultMatchedResultsPresenter instances for Dagger by holding one javax.inject.Provider
 * for each constructor dependency, twenty-one in all. The static create method wraps the Providers
 * in a factory. Each later call to get() asks every Provider for its current value, in constructor
 * order, and hands the values to the static newInstance, which is the only place that calls the
 * presenter's constructor. No dependency is resolved until get() runs, so the factory can exist
 * before the objects it needs. Its only state is the final Provider references, and it never
 * caches a presenter it has built.
 */
package com.norrino.consumer.submitpath.matchedresults.view;

import android.content.SharedPreferences;

import com.affirm.android.Affirm;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.affirm.AffirmRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.requestquote.manager.RequestQuoteManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.consumer.utility.affirm.AffirmUtility;
import com.norrino.consumer.webservice.bff.MobileBFFRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so it can be used wherever a Provider of
 * the presenter is expected. The fields, the constructor parameters, the create parameters and the
 * newInstance arguments all follow one order, and that order puts each value in the right
 * constructor slot.
 */
public final class DefaultMatchedResultsPresenter_Factory implements Factory<DefaultMatchedResultsPresenter> {
  /**
   * Each Provider field is read only inside get(). None is checked for null here, so a null
   * Provider fails with a NullPointerException on the first get() rather than at construction.
   */
  private final Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider;

  private final Provider<ComprehensiveLeadCreationManager> compLeadsManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

  private final Provider<RequestQuoteManager> requestQuoteManagerProvider;

  private final Provider<ConsumerChoiceManager> consumerChoiceManagerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Holds a Provider of a SchedulerProvider. get() unwraps only the outer Provider, so the
   * presenter receives the SchedulerProvider object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<MobileBFFRepository> mobileBFFRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  /**
   * Supplies an Android SharedPreferences. Which preferences file it yields is decided by the
   * binding behind this Provider, not here.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  /**
   * Supplies an Affirm.PromoRequestData from the Affirm Android SDK, which is handed to the
   * presenter unchanged.
   */
  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  private final Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider;

  private final Provider<AffirmRepository> affirmRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * Only stores the references and calls no Provider. Construction therefore stays cheap, and the
   * factory can be wired before the dependencies themselves can be built.
   */
  public DefaultMatchedResultsPresenter_Factory(
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadsManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<ConsumerChoiceManager> consumerChoiceManagerProvider,
      Provider<IcManager> icManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    // The order of these assignments has no effect. Because the fields are final, the Providers
    // cannot be replaced once the factory is built.
    this.serviceRequestResultsManagerProvider = serviceRequestResultsManagerProvider;
    this.compLeadsManagerProvider = compLeadsManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.proMessagingEligibilityRepositoryProvider = proMessagingEligibilityRepositoryProvider;
    this.requestQuoteManagerProvider = requestQuoteManagerProvider;
    this.consumerChoiceManagerProvider = consumerChoiceManagerProvider;
    this.icManagerProvider = icManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.mobileBFFRepositoryProvider = mobileBFFRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.affirmConfigHAProvider = affirmConfigHAProvider;
    this.affirmRepositoryProvider = affirmRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
  }

  @Override
  public DefaultMatchedResultsPresenter get() {
    // Java evaluates the arguments left to right, so the twenty-one Providers are resolved in that
    // order on every call, and each get() yields a new presenter. Whether the dependencies inside
    // it are shared with earlier presenters depends on each Provider's binding. If any Provider
    // throws, no presenter is built and the exception reaches the caller.
    return newInstance(serviceRequestResultsManagerProvider.get(), compLeadsManagerProvider.get(), appPropertyManagerProvider.get(), proMessagingEligibilityRepositoryProvider.get(), requestQuoteManagerProvider.get(), consumerChoiceManagerProvider.get(), icManagerProvider.get(), authenticationRepositoryProvider.get(), referralRepositoryProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), olEventLoggerProvider.get(), payProRepositoryProvider.get(), mobileBFFRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), membershipRepositoryProvider.get(), sharedPrefsProvider.get(), affirmPromoRequestProvider.get(), affirmConfigHAProvider.get(), affirmRepositoryProvider.get(), consumerManagerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same twenty-one Providers in the same
   * order and does no extra work.
   */
  public static DefaultMatchedResultsPresenter_Factory create(
      Provider<ServiceRequestResultsManager> serviceRequestResultsManagerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadsManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<ConsumerChoiceManager> consumerChoiceManagerProvider,
      Provider<IcManager> icManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<MobileBFFRepository> mobileBFFRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider) {
    // Returns a new factory on each call. Two factories built from the same Providers create their
    // presenters independently.
    return new DefaultMatchedResultsPresenter_Factory(serviceRequestResultsManagerProvider, compLeadsManagerProvider, appPropertyManagerProvider, proMessagingEligibilityRepositoryProvider, requestQuoteManagerProvider, consumerChoiceManagerProvider, icManagerProvider, authenticationRepositoryProvider, referralRepositoryProvider, eventLoggerProvider, schedulerProvider, olEventLoggerProvider, payProRepositoryProvider, mobileBFFRepositoryProvider, notificationCenterRepositoryProvider, membershipRepositoryProvider, sharedPrefsProvider, affirmPromoRequestProvider, affirmConfigHAProvider, affirmRepositoryProvider, consumerManagerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing Providers entirely.
   * Because get() funnels through here, a change to the presenter's constructor signature needs
   * matching edits here, in the fields, the constructor, create and get.
   */
  public static DefaultMatchedResultsPresenter newInstance(
      ServiceRequestResultsManager serviceRequestResultsManager,
      ComprehensiveLeadCreationManager compLeadsManager, AppPropertyManager appPropertyManager,
      ProMessagingEligibilityRepository proMessagingEligibilityRepository,
      RequestQuoteManager requestQuoteManager, ConsumerChoiceManager consumerChoiceManager,
      IcManager icManager, AuthenticationRepository authenticationRepository,
      ReferralRepository referralRepository, EventLogger eventLogger,
      SchedulerProvider schedulerProvider, OLEventLogger olEventLogger,
      PayProRepository payProRepository, MobileBFFRepository mobileBFFRepository,
      NotificationCenterRepository notificationCenterRepository,
      MembershipRepository membershipRepository, SharedPreferences sharedPrefs,
      Affirm.PromoRequestData affirmPromoRequest, AffirmUtility.AffirmConfiguration affirmConfigHA,
      AffirmRepository affirmRepository, ConsumerManager consumerManager) {
    // Arguments are passed by position, so their order must match the presenter constructor's
    // parameter order. A value placed in the wrong slot is caught by the compiler only when the
    // two types are incompatible.
    return new DefaultMatchedResultsPresenter(serviceRequestResultsManager, compLeadsManager, appPropertyManager, proMessagingEligibilityRepository, requestQuoteManager, consumerChoiceManager, icManager, authenticationRepository, referralRepository, eventLogger, schedulerProvider, olEventLogger, payProRepository, mobileBFFRepository, notificationCenterRepository, membershipRepository, sharedPrefs, affirmPromoRequest, affirmConfigHA, affirmRepository, consumerManager);
  }
}
