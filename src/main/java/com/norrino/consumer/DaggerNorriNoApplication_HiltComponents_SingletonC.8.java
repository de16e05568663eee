package com.norrino.consumer;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import com.norrino.consumer.actionrules.ActionRuleManager;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository;
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface;
import com.norrino.consumer.contactmethod.model.ContactMethodManager;
import com.norrino.consumer.dagger.AppModule_ProvideAssetManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideActionRuleManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideAdburnV2FeatureManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideBestMatchManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideCCBookingOverlayManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideConsumerChoiceManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideDirectorySearchRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideFPPServiceRequestRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideFullProfileManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideGCMManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideHandyRatingReviewRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideHomeRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideMembershipRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideMyReviewsRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidePayProRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideProReviewsRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidePromoCodeSharePreferencesFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideRatingAndReviewManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideRxConsumerManagerInterfaceFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideSavedProjectRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesAbandonedCartNotificationManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesAppMessageManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesAppSessionSharePreferencesFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesClientIdentificationRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesContactMethodManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesDirectToBookNowManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesGeoRefManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesIbRescheduleManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesInterviewManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesSendPaymentsAnalyticsFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesTaskManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesTransactionDetailsAnalyticsFactory;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.WebserviceModule_ProvideActionRuleWebserviceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideCombinedMatchWebserviceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideImminentServiceRequestWebServiceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideMyProjectsWebServiceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideMyProsWebServiceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideReferralWebserviceFactoryFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideServiceProviderWebserviceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory;
import com.norrino.consumer.dagger.mypros.MyProsModule_Companion_ProvideMyProsDaoFactory;
import com.norrino.consumer.dagger.pagination.PaginationProvider_ProvideRemoteKeysDaoFactory;
import com.norrino.consumer.directory.DirectorySearchRepository;
import com.norrino.consumer.entity.DirectToBookNowManager;
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.FlexSchedulingRepositoryImpl;
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository;
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository;
import com.norrino.consumer.georef.manager.GeoRefManager;
import com.norrino.consumer.home.carousel.RatingReviewCarouselRepository;
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.mypros.data.local.MyProsDao;
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager;
import com.norrino.consumer.notification.push.GCMManagerInterface;
import com.norrino.consumer.pagination.RemoteKeysDao;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentAnalytics;
import com.norrino.consumer.payment.history.PaymentHistoryAnalytics;
import com.norrino.consumer.payment.history.details.TransactionDetailsAnalytics;
import com.norrino.consumer.payment.sendpayment.SendPaymentAnalytics;
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepositoryImpl;
import com.norrino.consumer.proprofile.repository.ProReviewsRepository;
import com.norrino.consumer.proprofile.repository.manager.FullProfileManagerInterface;
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository;
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository;
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.consumer.referralsandcredits.ReferralRepositoryImpl;
import com.norrino.consumer.reschedule.manager.IbRescheduleManager;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.consumer.splashscreen.repository.HomeRepository;
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager;
import com.norrino.consumer.submitpath.manager.BestMatchManager;
import com.norrino.consumer.submitpath.manager.InterviewManager;
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice;
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice;
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService;
import com.norrino.consumer.webservice.mypros.MyProsWebService;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;
import com.norrino.consumer.webservice.servicerequest.ImminentServiceRequestWebservice;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.appmessaging.AppMessageManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.library.logging.EventLogger;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

// Generated Dagger component. Its singleton implementation's private accessor methods
// build the app's managers, repositories, webservices and analytics objects from
// the shared modules and the providers held as fields.
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {
  /**
   * None of these private accessors keeps its result. Every call goes back through the module
   * factory or constructor, so two calls are two separate requests to the factory. Whether they
   * share an object depends on the factory or Provider, not on this class.
   */
  private static final class SingletonCImpl extends NorriNoApplication_HiltComponents.SingletonC {
    /**
     * Fixed at construction. Every accessor that needs the application context reads it through
     * this module instance.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Webservice factories take this module instance as their first argument. Keep it the same
     * object so all webservices are built by one configuration.
     */
    private final WebserviceModule webserviceModule;

    /**
     * The Provider fields are not final, so they are assigned after the instance exists. Any
     * accessor that calls .get() on one before it is assigned throws NullPointerException.
     */
    private Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

    private Provider<ConsumerOKHttp3Framework> provideConsumerOKHttp3FrameworkProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<ManagerFactory> provideManagerFactoryProvider;

    private Provider<SegmentAnalyticsLogger> provideSegmentLoggerProvider;

    private ServiceProviderWebservice serviceProviderWebservice() {
      // Webservice accessors pass the module instance and the application context. The context
      // comes from applicationContextModule on every call.
      return WebserviceModule_ProvideServiceProviderWebserviceFactory.provideServiceProviderWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AdburnV2FeatureManager adburnV2FeatureManager() {
      // Combines the A/B test manager with the app property manager. Both are resolved on each
      // call.
      return ManagerModule_ProvideAdburnV2FeatureManagerFactory.provideAdburnV2FeatureManager(aBTestManager(), provideAppPropertyManagerProvider.get());
    }

    /**
     * Built with its constructor, not a module method, so the argument order must match that
     * constructor. Note that it takes context() rather than the application-context module used by
     * the other accessors.
     */
    private ReferralRepositoryImpl referralRepositoryImpl() {
      return new ReferralRepositoryImpl(context(), provideAuthenticationRepositoryProvider.get(), provideAppPropertyManagerProvider.get(), WebserviceModule_ProvideReferralWebserviceFactoryFactory.provideReferralWebserviceFactory(webserviceModule), WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory.provideMobileBFFWebserviceFactory(webserviceModule));
    }

    private IbRescheduleManager ibRescheduleManager() {
      // Like most manager and repository accessors here, this passes only the ManagerFactory to
      // the module. The object's own dependencies are whatever that factory supplies, so changing
      // them means changing the ManagerFactory, not this method.
      return ManagerModule_ProvidesIbRescheduleManagerFactory.providesIbRescheduleManager(provideManagerFactoryProvider.get());
    }

    private GeoRefManager geoRefManager() {
      return ManagerModule_ProvidesGeoRefManagerFactory.providesGeoRefManager(provideManagerFactoryProvider.get());
    }

    private CCBookingOverlayManager cCBookingOverlayManager() {
      return ManagerModule_ProvideCCBookingOverlayManagerFactory.provideCCBookingOverlayManager(provideManagerFactoryProvider.get());
    }

    private CombinedMatchWebservice combinedMatchWebservice() {
      return WebserviceModule_ProvideCombinedMatchWebserviceFactory.provideCombinedMatchWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private InterviewManager interviewManager() {
      return ManagerModule_ProvidesInterviewManagerFactory.providesInterviewManager(provideManagerFactoryProvider.get());
    }

    private ConsumerChoiceManager consumerChoiceManager() {
      return ManagerModule_ProvideConsumerChoiceManagerFactory.provideConsumerChoiceManager(provideManagerFactoryProvider.get());
    }

    private PayProRepository payProRepository() {
      return ManagerModule_ProvidePayProRepositoryFactory.providePayProRepository(provideManagerFactoryProvider.get());
    }

    private MembershipRepository membershipRepository() {
      return ManagerModule_ProvideMembershipRepositoryFactory.provideMembershipRepository(provideManagerFactoryProvider.get());
    }

    private AbandonedCartNotificationManager abandonedCartNotificationManager() {
      return ManagerModule_ProvidesAbandonedCartNotificationManagerFactory.providesAbandonedCartNotificationManager(provideManagerFactoryProvider.get());
    }

    private SavedProjectRepository savedProjectRepository() {
      return ManagerModule_ProvideSavedProjectRepositoryFactory.provideSavedProjectRepository(provideManagerFactoryProvider.get());
    }

    private DirectToBookNowManager directToBookNowManager() {
      return ManagerModule_ProvidesDirectToBookNowManagerFactory.providesDirectToBookNowManager(provideManagerFactoryProvider.get());
    }

    private GCMManagerInterface gCMManagerInterface() {
      return ManagerModule_ProvideGCMManagerFactory.provideGCMManager(provideManagerFactoryProvider.get());
    }

    /**
     * Both this and namedSharedPreferences3() return a plain SharedPreferences. Only the factory
     * each one calls tells them apart: app-session preferences here, promo-code preferences there.
     * Pick the accessor by name, because swapping them reads and writes the wrong preference store
     * with no type error.
     */
    private SharedPreferences namedSharedPreferences2() {
      return ManagerModule_ProvidesAppSessionSharePreferencesFactory.providesAppSessionSharePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private RxConsumerManagerInterface rxConsumerManagerInterface() {
      return ManagerModule_ProvideRxConsumerManagerInterfaceFactory.provideRxConsumerManagerInterface(provideManagerFactoryProvider.get());
    }

    private DirectorySearchRepository directorySearchRepository() {
      return ManagerModule_ProvideDirectorySearchRepositoryFactory.provideDirectorySearchRepository(provideManagerFactoryProvider.get());
    }

    private MyProjectsWebService myProjectsWebService() {
      return WebserviceModule_ProvideMyProjectsWebServiceFactory.provideMyProjectsWebService(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Reads its DAO from the database returned by hAConsumerDatabase(), the same source
     * myProsDao() uses.
     */
    private RemoteKeysDao remoteKeysDao() {
      return PaginationProvider_ProvideRemoteKeysDaoFactory.provideRemoteKeysDao(hAConsumerDatabase());
    }

    private PayAProConfirmPaymentAnalytics payAProConfirmPaymentAnalytics() {
      // Unlike the other payment analytics objects, which come from ManagerFactory, this one is
      // wired directly to the Segment and event loggers. Both Providers must be assigned before
      // the call.
      return ManagerModule_ProvidePayAProConfirmPaymentAnalyticsFactory.providePayAProConfirmPaymentAnalytics(provideSegmentLoggerProvider.get(), provideEventLoggerProvider.get());
    }

    private PaymentHistoryAnalytics paymentHistoryAnalytics() {
      // Routed through ManagerFactory, not through the logger Providers. Compare
      // payAProConfirmPaymentAnalytics().
      return ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory.providesPaymentsHistoryAnalytics(provideManagerFactoryProvider.get());
    }

    private TransactionDetailsAnalytics transactionDetailsAnalytics() {
      return ManagerModule_ProvidesTransactionDetailsAnalyticsFactory.providesTransactionDetailsAnalytics(provideManagerFactoryProvider.get());
    }

    private SendPaymentAnalytics sendPaymentAnalytics() {
      return ManagerModule_ProvidesSendPaymentsAnalyticsFactory.providesSendPaymentsAnalytics(provideManagerFactoryProvider.get());
    }

    private BestMatchManager bestMatchManager() {
      return ManagerModule_ProvideBestMatchManagerFactory.provideBestMatchManager(provideManagerFactoryProvider.get());
    }

    private FullProfileManagerInterface fullProfileManagerInterface() {
      return ManagerModule_ProvideFullProfileManagerFactory.provideFullProfileManager(provideManagerFactoryProvider.get());
    }

    private AdBurnWriteReviewRepository adBurnWriteReviewRepository() {
      return ManagerModule_ProvideAdBurnWriteAReviewRepositoryFactory.provideAdBurnWriteAReviewRepository(provideManagerFactoryProvider.get());
    }

    private ProReviewsRepository proReviewsRepository() {
      // Composes two other accessors, so each call also asks for a new FullProfileManagerInterface
      // and AdBurnWriteReviewRepository. Arguments are positional and must keep the module
      // method's order: context, profile manager, scheduler, authentication, review repository.
      return ManagerModule_ProvideProReviewsRepositoryFactory.provideProReviewsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), fullProfileManagerInterface(), schedulerProvider(), provideAuthenticationRepositoryProvider.get(), adBurnWriteReviewRepository());
    }

    private AppMessageManager appMessageManager() {
      return ManagerModule_ProvidesAppMessageManagerFactory.providesAppMessageManager(provideManagerFactoryProvider.get());
    }

    private AppMessageRemindMeLaterRepository appMessageRemindMeLaterRepository() {
      return ManagerModule_ProvidesAppMessageRemindMeLaterRepositoryFactory.providesAppMessageRemindMeLaterRepository(provideManagerFactoryProvider.get());
    }

    private HandyRatingReviewRepository handyRatingReviewRepository() {
      return ManagerModule_ProvideHandyRatingReviewRepositoryFactory.provideHandyRatingReviewRepository(provideManagerFactoryProvider.get());
    }

    private ImminentServiceRequestWebservice imminentServiceRequestWebservice() {
      return WebserviceModule_ProvideImminentServiceRequestWebServiceFactory.provideImminentServiceRequestWebService(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Constructor-built. Each call obtains its webservice through
     * imminentServiceRequestWebservice(), so the repository never shares a webservice instance
     * with another caller of that accessor through this path.
     */
    private ImminentServiceRequestRepositoryImpl imminentServiceRequestRepositoryImpl() {
      return new ImminentServiceRequestRepositoryImpl(provideAuthenticationRepositoryProvider.get(), imminentServiceRequestWebservice());
    }

    private ActionRuleWebservice actionRuleWebservice() {
      // Unlike most webservice accessors, this one also needs the ConsumerOKHttp3Framework
      // Provider, so it cannot run before that field is set.
      return WebserviceModule_ProvideActionRuleWebserviceFactory.provideActionRuleWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConsumerOKHttp3FrameworkProvider.get());
    }

    private ActionRuleManager actionRuleManager() {
      // Asks actionRuleWebservice() afresh on each call. The manager therefore depends on the
      // OkHttp framework Provider having been assigned.
      return ManagerModule_ProvideActionRuleManagerFactory.provideActionRuleManager(actionRuleWebservice());
    }

    private AssetManager assetManager() {
      // The AssetManager is obtained from the application context each time, so it follows the
      // context held by applicationContextModule.
      return AppModule_ProvideAssetManagerFactory.provideAssetManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MyReviewsRepository myReviewsRepository() {
      return ManagerModule_ProvideMyReviewsRepositoryFactory.provideMyReviewsRepository(provideManagerFactoryProvider.get());
    }

    private RatingAndReviewManager ratingAndReviewManager() {
      return ManagerModule_ProvideRatingAndReviewManagerFactory.provideRatingAndReviewManager(provideManagerFactoryProvider.get());
    }

    private ClientIdentificationRepository clientIdentificationRepository() {
      return ManagerModule_ProvidesClientIdentificationRepositoryFactory.providesClientIdentificationRepository(provideManagerFactoryProvider.get());
    }

    private FPPServiceRequestRepository fPPServiceRequestRepository() {
      return ManagerModule_ProvideFPPServiceRequestRepositoryFactory.provideFPPServiceRequestRepository(provideManagerFactoryProvider.get());
    }

    private HomeRepository homeRepository() {
      return ManagerModule_ProvideHomeRepositoryFactory.provideHomeRepository(provideManagerFactoryProvider.get());
    }

    /**
     * Same type as namedSharedPreferences2() but a different factory, the promo-code store. The
     * numeric suffix is the only thing separating the two accessors.
     */
    private SharedPreferences namedSharedPreferences3() {
      return ManagerModule_ProvidePromoCodeSharePreferencesFactory.providePromoCodeSharePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ContactMethodManager contactMethodManager() {
      return ManagerModule_ProvidesContactMethodManagerFactory.providesContactMethodManager(provideManagerFactoryProvider.get());
    }

    private TaskManager taskManager() {
      return ManagerModule_ProvidesTaskManagerFactory.providesTaskManager(provideManagerFactoryProvider.get());
    }

    private ServiceRequestSubmitWebservice serviceRequestSubmitWebservice() {
      // A new ServiceRequestSubmitWebservice.Factory is created on every call and handed to the
      // module, so no factory state carries over between calls.
      return WebserviceModule_ProvideServiceRequestSubmitWebserviceFactory.provideServiceRequestSubmitWebservice(webserviceModule, new ServiceRequestSubmitWebservice.Factory(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FlexSchedulingRepositoryImpl flexSchedulingRepositoryImpl() {
      // Constructor-built with positional dependencies, in the order booking webservice, BFF
      // webservice, decoder. Reordering must follow the constructor signature.
      return new FlexSchedulingRepositoryImpl(handyBookingWebService(), bffWebService(), decoding());
    }

    private HomeMaintenancePlannerRepository homeMaintenancePlannerRepository() {
      return ManagerModule_ProvideHomeMaintenancePlannerRepositoryFactory.provideHomeMaintenancePlannerRepository(provideManagerFactoryProvider.get());
    }

    private RatingReviewCarouselRepository ratingReviewCarouselRepository() {
      // The only repository here built from the application context alone, without ManagerFactory.
      return ManagerModule_ProvidesRatingReviewCarouselRepositoryFactory.providesRatingReviewCarouselRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MyProsDao myProsDao() {
      // Shares hAConsumerDatabase() as its source with remoteKeysDao().
      return MyProsModule_Companion_ProvideMyProsDaoFactory.provideMyProsDao(hAConsumerDatabase());
    }

    private MyProsWebService myProsWebService() {
      // Needs the ConsumerOKHttp3Framework Provider as well as the context, like
      // actionRuleWebservice().
      return WebserviceModule_ProvideMyProsWebServiceFactory.provideMyProsWebService(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConsumerOKHttp3FrameworkProvider.get());
    }
  }
}
