package com.norrino.consumer.utility.managerfactory

import android.content.Context

import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.AuthenticationRepositoryImpl
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerImpl
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.adjust.AdjustManagerImpl
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepositoryImpl
import com.norrino.consumer.category.servicerequest.CategoryLogicImpl
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.category.servicerequest.CategoryManagerImpl
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.dagger.messaging.getConsumerMessagingV2SingletonEntryPoint
import com.norrino.consumer.directory.DirectorySearchRepository
import com.norrino.consumer.directory.manager.DirectoryProLogic
import com.norrino.consumer.directory.manager.DirectoryProManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.extdeeplink.manager.ExtLinkLogic
import com.norrino.consumer.extdeeplink.manager.ExtManager
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepositoryImpl
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepositoryImpl
import com.norrino.consumer.fixedpricepath.repository.HandyTaskInterviewRepository
import com.norrino.consumer.fixedpricepath.repository.HandyTaskInterviewRepositoryImpl
import com.norrino.consumer.georef.manager.GeoRefDao
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.georef.webservice.GeoRefWebservice
import com.norrino.consumer.homehub.manager.HomeHubManager
import com.norrino.consumer.homehub.repository.HomeHubRepository
import com.norrino.consumer.homehub.repository.HomeHubRepositoryImpl
import com.norrino.consumer.homehub.webservice.HomeHubWebservice
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepositoryImpl
import com.norrino.consumer.ic.manager.IcLogic
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.view.ICBestDecisionResultCache
import com.norrino.consumer.logging.ConsumerEventLoggerImpl
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipCachingRepositoryImpl
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.MembershipRepositoryImpl
import com.norrino.consumer.membership.MembershipWebService
import com.norrino.consumer.memorydatabase.HAMemoryDatabase
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileLogic
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.notification.push.GCMDao
import com.norrino.consumer.notification.push.GCMManager
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.consumer.notification.push.PushNotificationBackgroundServiceWrapper
import com.norrino.consumer.notification.push.PushNotificationManager
import com.norrino.consumer.notification.push.PushNotificationManagerInterface
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PayProRepositoryImpl
import com.norrino.consumer.payapro.model.PaymentStatusCache
import com.norrino.consumer.payapro.model.PaymentStatusCacheSingleton
import com.norrino.consumer.payapro.webservice.PaymentsWebservice
import com.norrino.consumer.payment.history.PaymentHistoryAnalytics
import com.norrino.consumer.payment.history.PaymentHistoryAnalyticsImpl
import com.norrino.consumer.payment.history.details.TransactionDetailsAnalytics
import com.norrino.consumer.payment.history.details.TransactionDetailsAnalyticsImpl
import com.norrino.consumer.payment.sendpayment.SendPaymentAnalytics
import com.norrino.consumer.payment.sendpayment.SendPaymentAnalyticsImpl
import com.norrino.consumer.payments.GooglePaymentRepository
import com.norrino.consumer.payments.GooglePaymentRepositoryImpl
import com.norrino.consumer.payments.StripeRepository
import com.norrino.consumer.payments.StripeRepositoryImpl
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.proprofile.manager.CorporateResponseCache
import com.norrino.consumer.proprofile.manager.ProProfileLogic
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.consumer.proprofile.repository.manager.FullProfileManager
import com.norrino.consumer.proprofile.repository.manager.FullProfileReviewsLogic
import com.norrino.consumer.proprofile.repository.manager.FullProfileReviewsWebService
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepositoryImpl
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepositoryImpl
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.webservice.AdBurnWriteReviewWebService
import com.norrino.consumer.ratingandreview.webservice.RatingAndReviewWebservice
import com.norrino.consumer.requestquote.manager.RequestQuoteLogic
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.reschedule.manager.IbRescheduleLogic
import com.norrino.consumer.reschedule.manager.IbRescheduleManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.savedprojects.SavedProjectRepositorySingleton
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManagerImpl
import com.norrino.consumer.shortlink.LinkConverterManagerImpl
import com.norrino.consumer.shortlink.LinkConverterRepositoryImpl
import com.norrino.consumer.shortlink.ShortLinkService
import com.norrino.consumer.splashscreen.repository.HomeRepository
import com.norrino.consumer.splashscreen.repository.HomeRepositoryImpl
import com.norrino.consumer.splashscreen.webservice.HomeWebService
import com.norrino.consumer.submitpath.NewProjectCategoryList.manager.NewProjectWebserviceLogic
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayLogic
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayWebService
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFixedPriceCategoryRepository
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFixedPriceCategoryRepositoryImpl
import com.norrino.consumer.submitpath.manager.BestMatchLogic
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.InterviewLogic
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.submitpath.manager.LeadCreationLogic
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceLogic
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLoggerImpl
import com.norrino.consumer.submitpath.matchedresults.webservice.OLEventLoggerWebservice
import com.norrino.consumer.userattribute.manager.UserAttributeLogic
import com.norrino.consumer.theme.ThemeManager
import com.norrino.consumer.userattribute.manager.UserAttributeManager
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.RootDetector
import com.norrino.consumer.utility.RootDetectorImpl
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsUtility
import com.norrino.consumer.utility.location.DefaultLocationUtility
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerWebservice
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebserviceRetrofit2
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import com.norrino.consumer.webservice.srpath.ServiceRequestMatchesRestLogic
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepositoryImpl
import com.norrino.consumer.webservice.task.TaskLogicImpl
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.consumer.webservice.task.TaskManagerImpl
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.DefaultNetworkUtility
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import com.norrino.notificationcenter.NotificationCenterRepositoryImpl
import com.stripe.android.PaymentConfiguration

import io.reactivex.schedulers.Schedulers

/**
 * Service locator that builds each dependency by hand. Getters that call a constructor return a
 * new object on every call, while those that call getInstance or read a singleton hand back shared
 * state. Callers must not assume two calls share caches or subscriptions unless the getter goes
 * through a singleton. The class is open, so a subclass can override individual getters. Other
 * getters here only see those overrides when they call the getter rather than constructing the
 * object inline.
 */
@Deprecated("Inject dependencies with Hilt")
open class DefaultManagerFactory(context: Context) : ManagerFactory {

    /**
     * Only the application context is kept, so the factory never holds an Activity alive.
     * getApplication later casts this value to BaseApplication, so the app's Application class
     * must be a BaseApplication or that cast throws.
     */
    private val context = context.applicationContext

    /**
     * Assigned exactly once in the init block below. Until that assignment runs, it is not
     * initialized, so nothing may call getNotificationCenterRepository during construction before
     * that point.
     */
    private val notificationCenterRepositoryLazy: Lazy<NotificationCenterRepository>
    init {
        // Inside an init block the constructor parameter shadows the property of the same name. So
        // Stripe receives the context passed in, not the applicationContext stored above.
        PaymentConfiguration.init(context, context.resources.getString(R.string.stripe_api_key))


        // Hands out this factory before construction has finished. At this point
        // notificationCenterRepositoryLazy is still unassigned, and no subclass initializer has
        // run yet. Anything this call invokes on the factory during init must avoid both.
        RatingAndReviewManager.init(this, RatingAndReviewWebservice.Factory)

        // Built on the first getNotificationCenterRepository call, not at construction. The lambda
        // therefore runs only after the whole factory, including subclasses, is ready. Kotlin's
        // default lazy is synchronized, so concurrent first calls still build it once per factory
        // instance.
        notificationCenterRepositoryLazy = lazy {
            val application = getApplication()

            // All collaborators are obtained through this factory's getters at the moment the lazy
            // value is first read. Overrides in a subclass are honoured here.
            NotificationCenterRepositoryImpl.getInstance(
                application = application,
                payProRepository = getPayProRepository(),
                managerFactory = this@DefaultManagerFactory,
                authenticationRepository = getAuthenticationRepository(),
                paymentStatusCache = getPaymentStatusCache(),
                savedProjectRepository = getSavedProjectRepository(),
                unreadMessageRepository = application.getConsumerMessagingV2SingletonEntryPoint().unreadMessageRepository
            )
        }
    }

    /**
     * Builds a fresh GeoRef web service and DAO on every call. The location, network and scheduler
     * dependencies go through the overridable getters.
     */
    override fun getGeoRefManager() =
        GeoRefManager(GeoRefDao(GeoRefWebservice.Util.createWebService(context)), getLocationUtility(), getNetworkUtility(), getSchedulerProvider())

    override fun getLocationUtility(): LocationUtility = DefaultLocationUtility(context)

    override fun getNetworkUtility(): NetworkUtility = DefaultNetworkUtility(context)

    override fun getFppServiceRequestRepository(): FPPServiceRequestRepository = FPPServiceRequestRepositoryImpl.getInstance()

    override fun getFavoriteProsManager(): FavoriteProsManager = FavoriteProsManager.getInstance()

    /**
     * Managers built with Schedulers.io() directly, as here, ignore any override of
     * getSchedulerProvider.
     */
    override fun getExtManager() = ExtManager(ExtLinkLogic(context), Schedulers.io())

    override fun getIcManager() = IcManager(IcLogic(context, getAuthenticationRepository()), Schedulers.io())

    override fun getNewProjectManager() = NewProjectManager.getInstance(context)

    override fun getDirectoryProManager() = DirectoryProManager(DirectoryProLogic(context), Schedulers.io())

    override fun getInterviewManager() = InterviewManager(InterviewLogic(context, ServiceRequestSubmitWebservice.Factory()), Schedulers.io())

    override fun getIbRescheduleManager() = IbRescheduleManager(IbRescheduleLogic(context, getAuthenticationRepository()), Schedulers.io())

    override val themeManager = ThemeManager()

    override fun getUserAttributeManager() = UserAttributeManager(UserAttributeLogic(context, getAuthenticationRepository()), Schedulers.io())


    override fun getEventLogger(): EventLogger = ConsumerEventLoggerImpl.getInstance()

    override fun getRootDetector(): RootDetector = RootDetectorImpl(context)

    /**
     * Returns the shared CrashlyticsUtility instance on every access. Nothing is cached in the
     * factory.
     */
    @Deprecated("Error logs are consolidated through Timber", ReplaceWith("Timber", "timber.log.Timber"))
    override val crashlyticsLogger: CrashlyticsLogger
        get() = CrashlyticsUtility.getInstance()

    /**
     * Every getter that needs authentication goes through this one shared instance. Login state is
     * therefore consistent across all managers built here.
     */
    override fun getAuthenticationRepository(): AuthenticationRepository = AuthenticationRepositoryImpl.instance

    override fun getProProfileManager() = ProProfileManager(
        ProProfileLogic(context, CorporateResponseCache.getInstance(), ServiceProviderWebservice.Util.createWebService(context)),
        Schedulers.io(),
        getAuthenticationRepository()
    )

    /**
     * Each call creates a new results logic through getDefaultServiceRequestResultsLogic,
     * including its own web service and DAO.
     */
    override fun getServiceRequestResultsManager(): ServiceRequestResultsManager = ServiceRequestResultsManagerImpl(getDefaultServiceRequestResultsLogic(), Schedulers.io())

    override fun getAbandonedCartNotificationManager() = AbandonedCartNotificationManager(
        context,
        getDefaultServiceRequestResultsLogic(),
        getAuthenticationRepository(),
        getTaskManager(),
        getSchedulerProvider(),
        getEventLogger()
    )

    /**
     * The DAO comes from the global ManagerFactory instance rather than from this object's
     * getDb(). A subclass that overrides getDb does not change the database this logic uses.
     */
    override fun getDefaultServiceRequestResultsLogic() = DefaultServiceRequestResultsLogic(
        context,
        ManagerFactory.getInstance().getDb().serviceRequestDao(),
        ConsumerServiceRequestWebservice.Util.createWebservice(context),
        getAuthenticationRepository(),
        ServiceRequestMatchesRestLogic.getInstance(),
        getEventLogger(),
        GeoRefDao(GeoRefWebservice.Util.createWebService(context)),
        TaskLogicImpl(context),
        ConsumerChoiceLogic(context, getAuthenticationRepository())
    )

    override fun getComprehensiveLeadsManager() = ComprehensiveLeadCreationManager(LeadCreationLogic(context, getAuthenticationRepository()), Schedulers.io())

    /**
     * Uses a new DefaultSchedulerProvider directly instead of getSchedulerProvider(), so scheduler
     * overrides do not reach push handling.
     */
    override fun getPushNotificationManager(): PushNotificationManagerInterface = PushNotificationManager(
        context,
        getGCMManager(),
        getAuthenticationRepository(),
        getContactMethodManager(),
        DefaultSchedulerProvider()
    )

    override fun getGCMManager(): GCMManagerInterface = GCMManager(context, Schedulers.io(), GCMDao(context))

    override fun getContactMethodManager() = ContactMethodManager(context, getAuthenticationRepository())

    override fun getMixpanelManager(): MixpanelManager = MixpanelManager.getInstance(context)

    override fun getBestMatchManager() = BestMatchManager(BestMatchLogic(context), Schedulers.io())

    override fun getLinkConverterManager() = LinkConverterManagerImpl(LinkConverterRepositoryImpl(context, ShortLinkService.Factory()), Schedulers.io())

    override fun getGenericProProfileManager() = GenericProProfileManager(context, GenericProProfileLogic(ServiceProviderWebservice.Util.createWebService(context)), Schedulers.io())

    override fun getRequestQuoteManager() = RequestQuoteManager(RequestQuoteLogic(context, getAuthenticationRepository()), Schedulers.io())

    /**
     * The argument expressions run before getInstance is called. So every call still looks up the
     * database, mixpanel, logger and session instances, even when an ABTestManager already exists.
     */
    override fun getABTestManager(): ABTestManager = ABTestManagerImpl.getInstance(
        HAConsumerDatabase.getInstance(getApplication()),
        AppPropertyManager.getInstance(),
        getMixpanelManager(),
        getEventLogger(),
        SessionManager.getInstance(),
        getAuthenticationRepository()
        )

    override fun getCCBookingOverlayManager() = CCBookingOverlayManager(
        CCBookingOverlayLogic(
            context,
            CCBookingOverlayWebService.Util.createWebservice(context)
        )
    )

    /**
     * Builds its own ProProfileLogic, configured the same way as in getProProfileManager, but not
     * shared with it.
     */
    override fun getFullProfileReviewsManager() = FullProfileManager(
            FullProfileReviewsLogic(FullProfileReviewsWebService.Util.createWebservice(context)),
            ProProfileLogic(
                context,
                CorporateResponseCache.getInstance(),
                ServiceProviderWebservice.Util.createWebService(context)
            ),
            DefaultSchedulerProvider()
    )

    /**
     * getAuthenticationRepository is called twice. Both calls yield the same shared instance.
     */
    override fun getConsumerChoiceManager() = ConsumerChoiceManager(
        ConsumerChoiceLogic(context, getAuthenticationRepository()),
        Schedulers.io(),
        context,
        getAuthenticationRepository()
    )

    /**
     * The scheduler provider is constructed inline, so it is not affected by getSchedulerProvider
     * overrides.
     */
    override fun getOLEventLogger(): OLEventLogger = OLEventLoggerImpl(OLEventLoggerWebservice.FactoryImpl(), context, DefaultSchedulerProvider())

    /**
     * A new provider per call. Stateless use is assumed by every caller that stores the result.
     */
    override fun getSchedulerProvider(): SchedulerProvider = DefaultSchedulerProvider()

    override fun getAppMessageManager(): AppMessageManager = AppMessageManager.getInstance()

    override fun getAppMessageRemindMeLaterRepository(): AppMessageRemindMeLaterRepository = AppMessageRemindMeLaterRepositoryImpl(context)

    /**
     * The list builder is created inline rather than through getPopularCategoriesListBuilder, so
     * overriding that getter does not affect this manager.
     */
    override fun getCategoryManager(): CategoryManager = CategoryManagerImpl(
        CategoryLogicImpl(context),
        Schedulers.io(),
            popularCategoriesListBuilder = PopularCategoriesListBuilder()
    )

    override fun getTaskManager(): TaskManager = TaskManagerImpl(TaskLogicImpl(context))

    override fun getConversionEventManager(): ConversionEventManager = ConversionEventManager.getInstance(context)

    /**
     * Reads the deprecated crashlyticsLogger property, which always resolves to the
     * CrashlyticsUtility singleton.
     */
    override fun getRxConsumerManager() = RxConsumerManager(
        ConsumerManager.getInstance(),
        context,
        getAuthenticationRepository(),
        crashlyticsLogger,
        getSessionManager())

    override fun getICBestDecisionCache() = ICBestDecisionResultCache(context)

    /**
     * Unchecked cast. It succeeds only when the stored application context is a BaseApplication,
     * and throws ClassCastException otherwise.
     */
    override fun getApplication(): BaseApplication = context as BaseApplication

    /**
     * Every getter that needs the consumer database should resolve to this same instance. Several
     * getters below call HAConsumerDatabase.getInstance directly with the same application.
     */
    override fun getDb(): HAConsumerDatabase = HAConsumerDatabase.getInstance(getApplication())

    override fun getAppPropertyManager() = AppPropertyManager.getInstance()

    override fun getHandyTaskInterviewRepository(): HandyTaskInterviewRepository = HandyTaskInterviewRepositoryImpl(getApplication())

    override fun getHandyRatingReviewRepository(): HandyRatingReviewRepository = HandyRatingReviewRepositoryImpl(getApplication(), getAuthenticationRepository())

    override fun getSessionManager() = SessionManager.getInstance()

    override fun getClientIdentificationRepository(): ClientIdentificationRepository = ClientIdentificationRepositoryFactory.getInstance()

    /**
     * The Google Pay client always targets the production environment, whatever the build type. A
     * new PaymentsClient is created on every call.
     */
    override fun getGooglePaymentsRepository(): GooglePaymentRepository = GooglePaymentRepositoryImpl(
        paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()),
        application = getApplication()
    )

    override fun getStripeRepository(): StripeRepository = StripeRepositoryImpl(getApplication())

    /**
     * A new repository per call. The payment status cache inside it is the shared singleton, so
     * status written through one instance is visible to the others.
     */
    override fun getPayProRepository(): PayProRepository = PayProRepositoryImpl(
        context = context,
        authenticationRepository = getAuthenticationRepository(),
        paymentsWebserviceFactory = PaymentsWebservice.FactoryImpl(),
        appPropertyManager = getAppPropertyManager(),
        paymentStatusCache = getPaymentStatusCache(),
        serviceProviderWebserviceFactory = ServiceProviderWebserviceRetrofit2.FactoryImpl(context),
        consumerDatabase = HAConsumerDatabase.getInstance(getApplication())
    )

    override fun getAdjustManager(): AdjustManager = AdjustManagerImpl.getInstance(getEventLogger(), getMixpanelManager())

    /**
     * Shared instance. getRxConsumerManager, getMembershipRepository and getHomeHubManager all
     * wrap this same object.
     */
    override fun getConsumerManager(): ConsumerManager {
        return ConsumerManager.getInstance()
    }

    override fun getHugeFixedPriceCategoryRepository(): HugeFixedPriceCategoryRepository = HugeFixedPriceCategoryRepositoryImpl(
        context = context
    )

    override fun getRatingAndReviewManager() = RatingAndReviewManager.getInstance()

    override fun getNewProjectWebserviceLogic() = NewProjectWebserviceLogic(context)

    override fun getPopularCategoriesListBuilder() = PopularCategoriesListBuilder()

    override fun getPushNotificationBackgroundServiceWrapper(): PushNotificationBackgroundServiceWrapper {
        return PushNotificationBackgroundServiceWrapper.Impl()
    }

    /**
     * Always the same instance for a given factory, because the lazy value is computed only once.
     */
    override fun getNotificationCenterRepository(): NotificationCenterRepository {
        return notificationCenterRepositoryLazy.value
    }

    override fun getPaymentStatusCache(): PaymentStatusCache {
        return PaymentStatusCacheSingleton.getInstance()
    }

    override fun getSavedProjectRepository(): SavedProjectRepository {
        return SavedProjectRepositorySingleton.getInstance(context)
    }

    override fun getDirectorySearchRepository(): DirectorySearchRepository {
        return DirectorySearchRepository(context, getNetworkUtility())
    }

    /**
     * Each call builds a full object graph: a new web service, a caching repository and an
     * ABTestManager lookup. Keep the result rather than calling this repeatedly.
     */
    override fun getMembershipRepository(): MembershipRepository {
        return MembershipRepositoryImpl(
            context = context,
            authenticationRepository = getAuthenticationRepository(),
            membershipWebService = MembershipWebService.FactoryImpl().createWebservice(context),
            consumerManager = getConsumerManager(),
            mixpanelManager = getMixpanelManager(),
            ABTestManager = getABTestManager(),
            schedulerProvider = getSchedulerProvider(),
            membershipCachingRepository = getMembershipCachingRepository()
        )
    }

    /**
     * The memory database is the shared HAMemoryDatabase instance, so cached membership data
     * survives across repository instances.
     */
    override fun getMembershipCachingRepository(): MembershipCachingRepository {
        return MembershipCachingRepositoryImpl(
            appPropertyManager = getAppPropertyManager(),
            authenticationRepository = getAuthenticationRepository(),
            haMemoryDatabase = getHaMemoryDatabase()
        )
    }

    override fun getHomeHubRepository(): HomeHubRepository {
        return HomeHubRepositoryImpl(
            context = context,
            homeHubWebserviceFactory = HomeHubWebservice.FactoryImpl(),
            addressManager = AddressManager.getInstance()
        )
    }

    override fun getSrInterviewRepository(): ServiceRequestInterviewRepository {
        return ServiceRequestInterviewRepositoryImpl(
            context = context,
            authenticationRepository = getAuthenticationRepository(),
            networkUtility = getNetworkUtility(),
            sessionManager = getSessionManager()
        )
    }

    /**
     * As with getABTestManager, a new HomeHubRepository is constructed on every call before
     * getInstance decides whether to use it.
     */
    override fun getHomeHubManager(): HomeHubManager {
        return HomeHubManager.getInstance(
            consumerManager = getConsumerManager(),
            homeHubRepository = getHomeHubRepository(),
            addressManager = AddressManager.getInstance()
        )
    }

    override fun getCostGuideManager(): CostGuideManager {
        return CostGuideManager.getInstance()
    }

    override fun getAdBurnWriteReviewRepository(): AdBurnWriteReviewRepository {
        return AdBurnWriteReviewRepositoryImpl(
            context = context,
            authenticationRepository = getAuthenticationRepository(),
            adBurnWriteReviewWebServiceFactory = AdBurnWriteReviewWebService.FactoryImpl(),
            consumerDatabase = HAConsumerDatabase.getInstance(getApplication())
        )
    }

    override fun getHomeRepository(): HomeRepository {
        return HomeRepositoryImpl(context, HomeWebService.FactoryImpl())
    }

    override fun getAddressManager(): AddressManager {
        return AddressManager.getInstance()
    }

    override fun getPaymentsHistoryAnalytics(): PaymentHistoryAnalytics {
        return PaymentHistoryAnalyticsImpl(getEventLogger())
    }

    override fun getTransactionDetailsAnalytics(): TransactionDetailsAnalytics {
        return TransactionDetailsAnalyticsImpl(getEventLogger())
    }

    override fun getSendPaymentAnalytics(): SendPaymentAnalytics {
        return SendPaymentAnalyticsImpl(getEventLogger())
    }

    /**
     * All five arguments are evaluated on every call, including a full getMembershipRepository
     * graph and a new InterviewManager. This happens even when getInstance returns an existing
     * manager.
     */
    override fun getDirectToBookNowManager(): DirectToBookNowManager {
        return DirectToBookNowManager.getInstance(
            membershipRepository = getMembershipRepository(),
            abTestManager = getABTestManager(),
            appPropertyManager = getAppPropertyManager(),
            interviewManager = getInterviewManager(),
            schedulerProvider = getSchedulerProvider()
        )
    }

    override fun getMyReviewsRepository(): MyReviewsRepository {
        return MyReviewsRepositoryImpl(
            ratingAndReviewWebservice  = RatingAndReviewWebservice.Factory.create(context),
            authenticationRepository = getAuthenticationRepository(),
            consumerDatabase = HAConsumerDatabase.getInstance(getApplication())
        )
    }

    override fun getLoadTimeLogger(): LoadTimeLogger {
        return LoadTimeLogger(getEventLogger())
    }

    /**
     * Returns a fresh DTO with all three fields null on each call. Filling one does not affect
     * another caller's copy.
     */
    override fun getBookingSurveyResponses(): BookingSurveyResponsesDto {
        return BookingSurveyResponsesDto(null, null, null)
    }

    /**
     * Shared in-memory database tied to the application. getMembershipCachingRepository relies on
     * it to share cached data.
     */
    override fun getHaMemoryDatabase(): HAMemoryDatabase {
        return HAMemoryDatabase.getInstance(getApplication())
    }

    override fun getHomeMaintenancePlannerRepository(): HomeMaintenancePlannerRepository {
        return HomeMaintenancePlannerRepositoryImpl(
            webservice = HomeMaintenancePlannerWebservice.Factory.createWebservice(context)
        )
    }
}
