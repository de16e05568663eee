package com.norrino.consumer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.adjust.AdjustManager;
import com.norrino.consumer.appidentifier.AppIdentifierRepo;
import com.norrino.consumer.appproperty.ConsumerAppPropertyModule;
import com.norrino.consumer.authentication.oidc.KeycloakUtils;
import com.norrino.consumer.authentication.oidc.KeycloakUtilsInterface;
import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.dagger.AbTestModule;
import com.norrino.consumer.dagger.AffirmModule_ProvideAffirmEnvironmentFactory;
import com.norrino.consumer.dagger.AffirmModule_ProvideHAAffirmConfFactory;
import com.norrino.consumer.dagger.AnalyticsModule;
import com.norrino.consumer.dagger.AppModule_ProvideAppIdentifierRepoFactory;
import com.norrino.consumer.dagger.AppModule_ProvideContextFactory;
import com.norrino.consumer.dagger.DispatcherModule;
import com.norrino.consumer.dagger.ManagerModule_ProvideABTestManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideAddressManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideAdjustManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideCategoryManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideCompanyInfoRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideComprehensiveLeadsManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideConsumerManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideConversionEventManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideCostGuideManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideCrashlyticsLoggerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideDirectoryProManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideExtFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideHandyBookingsRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideIcManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideLocationUtilityFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideMixpanelManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideNewProjectManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideNotificationCenterRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideOLEventLoggerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideProProfileManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideRequestQuoteManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideResourceProviderFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideRxConsumerManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideSchedulerProviderFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideServiceRequestResultsManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideSrResultsLogicFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvideWelcomeSharePreferencesFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesGenericProProfileManagerFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesHAConsumerDatabaseFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory;
import com.norrino.consumer.dagger.ManagerModule_ProvidesSessionManagerFactory;
import com.norrino.consumer.dagger.WebserviceModule;
import com.norrino.consumer.dagger.WebserviceModule_ProvideBffWebserviceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideHandyBookingWebServiceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideInstantBookingRxWebserviceFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory;
import com.norrino.consumer.dagger.WebserviceModule_ProvideOpportunityLeadWebserviceFactory;
import com.norrino.consumer.dagger.authentication.AuthenticationModule;
import com.norrino.consumer.dagger.authentication.AuthenticationModule_ProvideKeycloakUtilsFactory;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory;
import com.norrino.consumer.dagger.ic.InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory;
import com.norrino.consumer.dagger.messaging.ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory;
import com.norrino.consumer.directory.manager.DirectoryProManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.extdeeplink.manager.ExtManager;
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding;
import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.georef.webservice.GeoRefWebserviceFactory;
import com.norrino.consumer.handy.model.HandyBookingWebService;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.ic.view.ICBestDecisionResultCache;
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager;
import com.norrino.consumer.performancetracer.PerformanceTracerModule;
import com.norrino.consumer.persistence.HAConsumerDatabase;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker;
import com.norrino.consumer.proprofile.manager.ProProfileManager;
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository;
import com.norrino.consumer.requestquote.manager.RequestQuoteManager;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.utility.affirm.AffirmUtility;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.bff.BffWebService;
import com.norrino.consumer.webservice.bff.MobileBFFRepositoryImpl;
import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice;
import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.notificationcenter.NotificationCenterRepository;
import com.norrino.notificationcenter.UnreadMessageRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

  /**
   * Holds the module instances and provider fields for the application-wide component. Each
   * private accessor assembles one dependency on demand from those.
   */
  private static final class SingletonCImpl extends NorriNoApplication_HiltComponents.SingletonC {

    /**
     * Provider fields are not final and get no value in the constructor, so they stay null until
     * initialize assigns them. Any accessor below that calls get() on one must not run before
     * initialize returns, or it throws a NullPointerException.
     */
    private Provider<KeycloakUtils> keycloakUtilsProvider;

    private Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;

    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

    private Provider<DataStore<Preferences>> provideDatastoreModuleProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<ManagerFactory> provideManagerFactoryProvider;

    private Provider<RescheduleTracker> rescheduleTrackerProvider;

    private Provider<UnassignProTracker> unassignProTrackerProvider;

    private Provider<UnreadMessageRepository> unreadMessageRepositoryProvider;

    /**
     * Modules are kept as fields because accessors call module methods on them at lookup time, not
     * only during construction.
     */
    private final ApplicationContextModule applicationContextModule;

    private final WebserviceModule webserviceModule;

    private final DispatcherModule dispatcherModule;

    private final AbTestModule abTestModule;

    private final AuthenticationModule authenticationModule;

    private final ConsumerAppPropertyModule consumerAppPropertyModule;

    private final InstantConnectDataModule instantConnectDataModule;

    private final AnalyticsModule analyticsModule;

    private final PerformanceTracerModule performanceTracerModule;

    /**
     * Always the same object as this.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Parameters arrive in alphabetical order by type, which differs from the order of the field
     * assignments below. Callers must match this signature exactly.
     */
    private SingletonCImpl(AbTestModule abTestModuleParam, AnalyticsModule analyticsModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        AuthenticationModule authenticationModuleParam,
        ConsumerAppPropertyModule consumerAppPropertyModuleParam,
        DispatcherModule dispatcherModuleParam,
        InstantConnectDataModule instantConnectDataModuleParam,
        PerformanceTracerModule performanceTracerModuleParam, WebserviceModule webserviceModuleParam) {
      // Module fields are final and assigned exactly once here. The assignment order does not
      // matter, because no accessor is called until initialize.
      this.applicationContextModule = applicationContextModuleParam;
      this.dispatcherModule = dispatcherModuleParam;
      this.authenticationModule = authenticationModuleParam;
      this.abTestModule = abTestModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.webserviceModule = webserviceModuleParam;
      this.consumerAppPropertyModule = consumerAppPropertyModuleParam;
      this.instantConnectDataModule = instantConnectDataModuleParam;
      this.performanceTracerModule = performanceTracerModuleParam;
      // Runs last on purpose: every module field is already assigned, so any accessor reached
      // while the provider fields are set up sees non-null modules. Moving this call above the
      // assignments would leave those fields null for that work.
      initialize(abTestModuleParam, analyticsModuleParam, applicationContextModuleParam, authenticationModuleParam, consumerAppPropertyModuleParam, dispatcherModuleParam, instantConnectDataModuleParam, performanceTracerModuleParam, webserviceModuleParam);

    }

    /**
     * Wraps the shared EventLogger in a messaging logger. A new wrapper may result per call, but
     * it is always built over the provider's current EventLogger.
     */
    private MessagingAnalyticsLogger messagingAnalyticsLogger() {
      return ConsumerMessagingV2SingletonModule_ProvideMessagingAnalyticsLoggerFactory.provideMessagingAnalyticsLogger(provideEventLoggerProvider.get());
    }

    /**
     * Passes the module together with the KeycloakUtils from the provider. The module method
     * decides what is returned as the interface.
     */
    private KeycloakUtilsInterface keycloakUtilsInterface() {
      return AuthenticationModule_ProvideKeycloakUtilsFactory.provideKeycloakUtils(authenticationModule, keycloakUtilsProvider.get());
    }

    /**
     * Takes the context through the Application and AppModule. The web service and data accessors
     * below instead take ApplicationContextModule's context directly. Both paths start from the
     * same applicationContextModule.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Most manager accessors only forward to the single ManagerFactory held in
     * provideManagerFactoryProvider. Whether the returned object is shared is decided by that
     * factory, not by this component.
     */
    private MixpanelManager mixpanelManager() {
      return ManagerModule_ProvideMixpanelManagerFactory.provideMixpanelManager(provideManagerFactoryProvider.get());
    }

    private AdjustManager adjustManager() {
      return ManagerModule_ProvideAdjustManagerFactory.provideAdjustManager(provideManagerFactoryProvider.get());
    }

    private ConsumerManager consumerManager() {
      return ManagerModule_ProvideConsumerManagerFactory.provideConsumerManager(provideManagerFactoryProvider.get());
    }

    private SessionManager sessionManager() {
      return ManagerModule_ProvidesSessionManagerFactory.providesSessionManager(provideManagerFactoryProvider.get());
    }

    private RxConsumerManager rxConsumerManager() {
      return ManagerModule_ProvideRxConsumerManagerFactory.provideRxConsumerManager(provideManagerFactoryProvider.get());
    }

    /**
     * Each web service accessor passes webserviceModule and a context on every call. Callers get
     * whatever the module method returns, with no caching in this class.
     */
    private HandyBookingWebService handyBookingWebService() {
      return WebserviceModule_ProvideHandyBookingWebServiceFactory.provideHandyBookingWebService(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private BffWebService bffWebService() {
      return WebserviceModule_ProvideBffWebserviceFactory.provideBffWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private SchedulerProvider schedulerProvider() {
      return ManagerModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(provideManagerFactoryProvider.get());
    }

    /**
     * Constructed with new, so every call returns a distinct Decoding bound to context().
     */
    private Decoding decoding() {
      return new Decoding(context());
    }

    /**
     * Each call builds a fresh chain: GeoRefDao, then a new GeoRefWebserviceFactory, then
     * context().
     */
    private GeoRefDao geoRefDao() {
      return new GeoRefDao(geoRefWebserviceFactory());
    }

    private HAConsumerDatabase hAConsumerDatabase() {
      return ManagerModule_ProvidesHAConsumerDatabaseFactory.providesHAConsumerDatabase(provideManagerFactoryProvider.get());
    }

    private ABTestManager aBTestManager() {
      return ManagerModule_ProvideABTestManagerFactory.provideABTestManager(provideManagerFactoryProvider.get());
    }

    /**
     * Builds a new repository on every call. It also builds a new HandyBookingWebService,
     * BffWebService and Decoding each time, because those accessors construct afresh rather than
     * reading a cached field. Nine arguments are passed positionally, so a reorder in the factory
     * signature must be matched here.
     */
    private HandyBookingsRepository handyBookingsRepository() {
      return ManagerModule_ProvideHandyBookingsRepositoryFactory.provideHandyBookingsRepository(context(), schedulerProvider(), provideAuthenticationRepositoryProvider.get(), handyBookingWebService(), rescheduleTrackerProvider.get(), consumerManager(), provideDispatcherProvider.get(), bffWebService(), decoding());
    }

    private InstantBookingRxWebservice instantBookingRxWebservice() {
      return WebserviceModule_ProvideInstantBookingRxWebserviceFactory.provideInstantBookingRxWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built with new on every call. The web service factory comes from webserviceModule alone,
     * without a context, unlike the other web service accessors here.
     */
    private MobileBFFRepositoryImpl mobileBFFRepositoryImpl() {
      return new MobileBFFRepositoryImpl(context(), provideAuthenticationRepositoryProvider.get(), consumerManager(), WebserviceModule_ProvideMobileBFFWebserviceFactoryFactory.provideMobileBFFWebserviceFactory(webserviceModule), provideDispatcherProvider.get());
    }

    private NewProjectManager newProjectManager() {
      return ManagerModule_ProvideNewProjectManagerFactory.provideNewProjectManager(provideManagerFactoryProvider.get());
    }

    private CostGuideManager costGuideManager() {
      return ManagerModule_ProvideCostGuideManagerFactory.provideCostGuideManager(provideManagerFactoryProvider.get());
    }

    private GenericProProfileManager genericProProfileManager() {
      return ManagerModule_ProvidesGenericProProfileManagerFactory.providesGenericProProfileManager(provideManagerFactoryProvider.get());
    }

    private ServiceRequestInterviewRepository serviceRequestInterviewRepository() {
      return ManagerModule_ProvidesServiceRequestInterviewRepositoryFactory.providesServiceRequestInterviewRepository(provideManagerFactoryProvider.get());
    }

    private AppIdentifierRepo appIdentifierRepo() {
      // Needs both the preferences DataStore and the dispatcher provider. Both are read through
      // provider fields, so initialize must have run before this is called.
      return AppModule_ProvideAppIdentifierRepoFactory.provideAppIdentifierRepo(provideDatastoreModuleProvider.get(), provideDispatcherProvider.get());
    }

    private ExtManager extManager() {
      return ManagerModule_ProvideExtFactory.provideExt(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DirectoryProManager directoryProManager() {
      return ManagerModule_ProvideDirectoryProManagerFactory.provideDirectoryProManager(provideManagerFactoryProvider.get());
    }

    private NotificationCenterRepository notificationCenterRepository() {
      return ManagerModule_ProvideNotificationCenterRepositoryFactory.provideNotificationCenterRepository(provideManagerFactoryProvider.get());
    }

    private ServiceRequestResultsLogic serviceRequestResultsLogic() {
      return ManagerModule_ProvideSrResultsLogicFactory.provideSrResultsLogic(provideManagerFactoryProvider.get());
    }

    /**
     * Calls proProfileManager() on each call, so the manager comes from ManagerFactory at that
     * moment and is not held here. The context passed is the module context, not the one from
     * context().
     */
    private ProCompanyInfoRepository proCompanyInfoRepository() {
      return ManagerModule_ProvideCompanyInfoRepositoryFactory.provideCompanyInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAuthenticationRepositoryProvider.get(), proProfileManager(), proMessagingEligibilityRepositoryProvider.get());
    }

    private CrashlyticsLogger crashlyticsLogger() {
      return ManagerModule_ProvideCrashlyticsLoggerFactory.provideCrashlyticsLogger(provideManagerFactoryProvider.get());
    }

    private LocationUtility locationUtility() {
      return ManagerModule_ProvideLocationUtilityFactory.provideLocationUtility(provideManagerFactoryProvider.get());
    }

    private OpportunityLeadWebservice opportunityLeadWebservice() {
      return WebserviceModule_ProvideOpportunityLeadWebserviceFactory.provideOpportunityLeadWebservice(webserviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OLEventLogger oLEventLogger() {
      return ManagerModule_ProvideOLEventLoggerFactory.provideOLEventLogger(provideManagerFactoryProvider.get());
    }

    private ServiceRequestResultsManager serviceRequestResultsManager() {
      return ManagerModule_ProvideServiceRequestResultsManagerFactory.provideServiceRequestResultsManager(provideManagerFactoryProvider.get());
    }

    private IcSurveyFlagDAO icSurveyFlagDAO() {
      return InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory.providesIcSurveyFlagDAO(instantConnectDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The SharedPreferences file is chosen inside the welcome-preferences factory method. This
     * accessor only supplies the context.
     */
    private SharedPreferences namedSharedPreferences() {
      return ManagerModule_ProvideWelcomeSharePreferencesFactory.provideWelcomeSharePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ICBestDecisionResultCache iCBestDecisionResultCache() {
      return InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory.providesIcBestDecisionResultCache(instantConnectDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private IcManager icManager() {
      return ManagerModule_ProvideIcManagerFactory.provideIcManager(provideManagerFactoryProvider.get());
    }

    private AddressManager addressManager() {
      return ManagerModule_ProvideAddressManagerFactory.provideAddressManager(provideManagerFactoryProvider.get());
    }

    private ComprehensiveLeadCreationManager comprehensiveLeadCreationManager() {
      return ManagerModule_ProvideComprehensiveLeadsManagerFactory.provideComprehensiveLeadsManager(provideManagerFactoryProvider.get());
    }

    /**
     * The Affirm environment comes from a static call with no arguments. The configuration
     * therefore depends only on that call and the context, never on caller state.
     */
    private AffirmUtility.AffirmConfiguration namedAffirmConfiguration() {
      return AffirmModule_ProvideHAAffirmConfFactory.provideHAAffirmConf(AffirmModule_ProvideAffirmEnvironmentFactory.provideAffirmEnvironment(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New factory per call; nothing here shares one instance between GeoRefDao objects.
     */
    private GeoRefWebserviceFactory geoRefWebserviceFactory() {
      return new GeoRefWebserviceFactory(context());
    }

    private RequestQuoteManager requestQuoteManager() {
      return ManagerModule_ProvideRequestQuoteManagerFactory.provideRequestQuoteManager(provideManagerFactoryProvider.get());
    }

    private CategoryManager categoryManager() {
      return ManagerModule_ProvideCategoryManagerFactory.provideCategoryManager(provideManagerFactoryProvider.get());
    }

    private ResourceProvider resourceProvider() {
      return ManagerModule_ProvideResourceProviderFactory.provideResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ConversionEventManager conversionEventManager() {
      return ManagerModule_ProvideConversionEventManagerFactory.provideConversionEventManager(provideManagerFactoryProvider.get());
    }

    /**
     * New LoadTimeLogger per call. Only the EventLogger inside it is read from a shared provider.
     */
    private LoadTimeLogger loadTimeLogger() {
      return new LoadTimeLogger(provideEventLoggerProvider.get());
    }

    private ProProfileManager proProfileManager() {
      return ManagerModule_ProvideProProfileManagerFactory.provideProProfileManager(provideManagerFactoryProvider.get());
    }
  }
}
