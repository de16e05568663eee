/*
 * Builds managers, repositories, loggers and caches by hand for callers that still ask a
 * ManagerFactory for them instead of having Hilt inject them. Most members are getters that either
 * construct a new object on every read or return whatever a getInstance call or Hilt entry point
 * hands back. The factory itself holds only the application context, themeManager and a lazily
 * built notification-center repository. Getters call one another, so reading one getter, such as
 * serviceRequestSubmitManager, resolves authenticationRepository, eventLogger, consumerManager and
 * many others anew at that moment. The class is open, so overriding a getter in a subclass changes
 * every object built through it, but not the ones that call getInstance directly. Construction
 * sets up Stripe's PaymentConfiguration and registers this factory with RatingAndReviewManager
 * before any member is read.
 */
package com.norrino.consumer.utility.managerfactory

import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.appidentifier.AppIdentifierRepo
import com.norrino.consumer.dagger.DispatcherEntryPoint
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding
import com.norrino.consumer.handy.model.HandyBookingRepositoryImpl
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestSubmitLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManagerImpl
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory
import com.norrino.consumer.webservice.bff.BffWebService
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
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
import com.norrino.consumer.favoritepros.model.DefaultFollowUpPopupPrefsDao
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.favoritepros.model.FollowUpPopupPrefsDao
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
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepository
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryImpl
import com.norrino.consumer.myprojects.manager.UpdateSrStatusRepository
import com.norrino.consumer.myprojects.manager.UpdateSrStatusRepositoryImpl
import com.norrino.consumer.myprojects.rxmanager.MyProjectsFilterRepository
import com.norrino.consumer.myprojects.rxmanager.MyProjectsFilterRepositoryImpl
import com.norrino.consumer.webservice.servicerequest.UpdateServiceRequestWebservice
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
 * Apart from themeManager and the notification-center repository, the class stores no results, so
 * two reads of one getter usually give two objects. For example, reading geoRefManager twice
 * yields two GeoRefManager instances, each with its own GeoRefDao and web service. Getters that
 * call getInstance return whatever that function keeps.
 */
@Deprecated("Inject dependencies with Hilt")
open class DefaultManagerFactory(context: Context) : ManagerFactory {

    /**
     * Every getter uses this application context, never the argument passed in, so the objects
     * they build hold no reference to a short-lived context such as an activity. Inside the init
     * block the constructor parameter shadows this property.
     */
    private val context = context.applicationContext

    /**
     * Assigned exactly once in init. Wrapping the repository in a Lazy puts off building it until
     * notificationCenterRepository is first read.
     */
    private val notificationCenterRepositoryLazy: Lazy<NotificationCenterRepository>
    init {
        // Runs once per construction. It uses the constructor's context argument, which shadows
        // the property in init blocks, and the key from the stripe_api_key string resource.
        PaymentConfiguration.init(context, context.resources.getString(R.string.stripe_api_key))


        // This line passes this while the constructor is still running. themeManager is declared
        // after the init block, so its initializer has not run yet. Until construction ends, only
        // the getters return usable values.
        RatingAndReviewManager.init(this, RatingAndReviewWebservice.Factory)

        // lazy defaults to synchronized mode, so concurrent first reads build the repository once.
        // Its dependencies are read through the getters at that first read, not at construction,
        // so a subclass's overrides are already in effect.
        notificationCenterRepositoryLazy = lazy {
            // The application getter casts the stored context to BaseApplication. A context of any
            // other type throws ClassCastException here on first access.
            val application = this@DefaultManagerFactory.application

            // The lazy block means this runs at most once per factory. Still, each argument is a
            // freshly built object from its getter; for example, payProRepository constructs a new
            // PayProRepositoryImpl. unreadMessageRepository comes from a messaging entry point on
            // the application, not from this factory.
            NotificationCenterRepositoryImpl.getInstance(
                application = application,
                payProRepository = payProRepository,
                managerFactory = this@DefaultManagerFactory,
                authenticationRepository = authenticationRepository,
                paymentStatusCache = paymentStatusCache,
                savedProjectRepository = savedProjectRepository,
                unreadMessageRepository = application.getConsumerMessagingV2SingletonEntryPoint().unreadMessageRepository
            )
        }
    }

    /**
     * Each read builds a new GeoRefManager, GeoRefDao and GeoRef web service. locationUtility,
     * networkUtility and schedulerProvider also come back as new instances from their getters.
     */
    override val geoRefManager get() =
        GeoRefManager(GeoRefDao(GeoRefWebservice.Util.createWebService(context)), locationUtility, networkUtility, schedulerProvider)

    /**
     * A new instance on every read, bound to the application context. networkUtility below works
     * the same way.
     */
    override val locationUtility: LocationUtility get() = DefaultLocationUtility(context)

    override val networkUtility: NetworkUtility get() = DefaultNetworkUtility(context)

    /**
     * Both this getter and hugeFPPServiceRequestRepository return the repository's shared instance
     * instead of constructing one, unlike most getters here.
     */
    override val fppServiceRequestRepository: FPPServiceRequestRepository get() = FPPServiceRequestRepositoryImpl.getInstance()

    override val hugeFPPServiceRequestRepository: HugeFPPServiceRequestRepository get() = HugeFPPServiceRequestRepositoryImpl.instance

    /**
     * Each read builds a new repository. Android returns the same SharedPreferences object for the
     * same name within a process, so every instance reads and writes one private store named by
     * MyProjectsFilterRepository.SHARED_PREFS.
     */
    override val myProjectsFilterRepository: MyProjectsFilterRepository get() = MyProjectsFilterRepositoryImpl(
        context.getSharedPreferences(MyProjectsFilterRepository.SHARED_PREFS, Context.MODE_PRIVATE), authenticationRepository)

    /**
     * The repository receives a newly created web service factory, not a built web service, and a
     * new one is created on each read.
     */
    override val updateSrStatusRepository: UpdateSrStatusRepository get() =
        UpdateSrStatusRepositoryImpl(authenticationRepository, UpdateServiceRequestWebservice.FactoryImpl(), context)

    /**
     * Each read constructs a full graph, including a new RescheduleTracker and two web services.
     * The dispatcher provider comes from Hilt through DispatcherEntryPoint, so this getter needs
     * the application context to host Hilt's singleton component.
     */
    override val handyBookingsRepository: HandyBookingsRepository get() = HandyBookingRepositoryImpl(
        context, schedulerProvider, authenticationRepository, HandyBookingWebService.Util.createWebservice(context),
        BffWebService.Util.createRetrofit2AuthWebservice(context), RescheduleTracker(eventLogger, loadTimeLogger, authenticationRepository),
        consumerManager, EntryPoints.get(context, DispatcherEntryPoint::class.java).dispatcherProvider, Decoding(context)
    )

    /**
     * A new submit logic per call, as Hilt builds one per retained activity; the A/B test manager
     * v2 and the installation id store are the app-wide ones.
     */
    override val serviceRequestSubmitManager: ServiceRequestSubmitManager get() {
        // EntryPoints.get looks up the component held by the application context. If Hilt has not
        // been set up for that context, this call fails before anything is built.
        val entryPoint = EntryPoints.get(context, DefaultManagerFactoryEntryPoint::class.java)
        // One factory instance feeds both the logic and the web service passed as the manager's
        // second argument.
        val webserviceFactory = ServiceRequestSubmitWebservice.Factory()
        // Every dependency getter in this argument list runs once per call, so a single read
        // builds many objects. Among them are a GeoRefDao, an SRInterviewCardLogger with its own
        // LoadTimeLogger, a DefaultServiceRequestResultsLogic and a
        // ServiceRequestInterviewRepositoryImpl. newProjectManager is read twice, and both times
        // it comes from NewProjectManager.getInstance(context).
        return ServiceRequestSubmitManagerImpl(
            DefaultServiceRequestSubmitLogic(
                context, appPropertyManager, authenticationRepository, eventLogger,
                GeoRefDao(GeoRefWebservice.Util.createWebService(context)), BestMatchWebServiceFactory(), sessionManager,
                webserviceFactory, crashlyticsLogger, consumerManager, addressManager, conversionEventManager, aBTestManager,
                mixpanelManager, defaultServiceRequestResultsLogic, srInterviewRepository,
                SRInterviewCardLogger(eventLogger, consumerManager, sessionManager, newProjectManager, authenticationRepository, loadTimeLogger),
                networkUtility, newProjectManager, entryPoint.appIdentifierRepo(), entryPoint.abTestManagerV2()
            ),
            webserviceFactory.createWebservice(context)
        )
    }

    /** The app-wide bindings the hand-built submit logic shares with the Hilt graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DefaultManagerFactoryEntryPoint {
        fun abTestManagerV2(): ABTestManagerV2
        fun appIdentifierRepo(): AppIdentifierRepo
    }

    override val favoriteProsManager: FavoriteProsManager get() = FavoriteProsManager.getInstance()

    override val followUpPopupPrefsDao: FollowUpPopupPrefsDao get() = DefaultFollowUpPopupPrefsDao(context)

    /**
     * This manager and several that follow pair a new logic object with Schedulers.io() passed
     * directly. An override of schedulerProvider therefore does not reach them.
     */
    override val extManager get() = ExtManager(ExtLinkLogic(context), Schedulers.io())

    override val icManager get() = IcManager(IcLogic(context, authenticationRepository), Schedulers.io())

    override val newProjectManager get() = NewProjectManager.getInstance(context)

    override val directoryProManager get() = DirectoryProManager(DirectoryProLogic(context), Schedulers.io())

    /**
     * Creates its own ServiceRequestSubmitWebservice.Factory, separate from the one
     * serviceRequestSubmitManager builds.
     */
    override val interviewManager get() = InterviewManager(InterviewLogic(context, ServiceRequestSubmitWebservice.Factory()), Schedulers.io())

    override val ibRescheduleManager get() = IbRescheduleManager(IbRescheduleLogic(context, authenticationRepository), Schedulers.io())

    /**
     * The only plain stored manager. It is initialized once, after the init block has run, and the
     * same ThemeManager is returned for the factory's lifetime.
     */
    override val themeManager = ThemeManager()

    override val userAttributeManager get() = UserAttributeManager(UserAttributeLogic(context, authenticationRepository), Schedulers.io())


    /**
     * Many getters below pass this logger on, so overriding it in a subclass changes the logger
     * those objects receive.
     */
    override val eventLogger: EventLogger get() = ConsumerEventLoggerImpl.getInstance()

    override val rootDetector: RootDetector get() = RootDetectorImpl(context)

    @Deprecated("Error logs are consolidated through Timber", ReplaceWith("Timber", "timber.log.Timber"))
    override val crashlyticsLogger: CrashlyticsLogger
        get() = CrashlyticsUtility.instance

    /**
     * Most getters pass this value down. It is read afresh at each use, and each read returns
     * AuthenticationRepositoryImpl.instance.
     */
    override val authenticationRepository: AuthenticationRepository get() = AuthenticationRepositoryImpl.instance

    /**
     * This ProProfileLogic and the separate one inside fullProfileReviewsManager both take
     * CorporateResponseCache.getInstance(). Each also builds its own service-provider web service.
     */
    override val proProfileManager get() = ProProfileManager(
        ProProfileLogic(context, CorporateResponseCache.getInstance(), ServiceProviderWebservice.Util.createWebService(context)),
        Schedulers.io(),
        authenticationRepository
    )

    /**
     * The defaultServiceRequestResultsLogic getter constructs a new logic on every read. So this
     * manager and abandonedCartNotificationManager never share one logic instance.
     */
    override val serviceRequestResultsManager: ServiceRequestResultsManager get() = ServiceRequestResultsManagerImpl(defaultServiceRequestResultsLogic, Schedulers.io())

    override val abandonedCartNotificationManager get() = AbandonedCartNotificationManager(
        context,
        defaultServiceRequestResultsLogic,
        authenticationRepository,
        taskManager,
        schedulerProvider,
        eventLogger
    )

    /**
     * The DAO comes from the global ManagerFactory instance rather than from this object's
     * db. A subclass that overrides getDb does not change the database this logic uses.
     */
    override val defaultServiceRequestResultsLogic get() = DefaultServiceRequestResultsLogic(
        context,
        ManagerFactory.getInstance().db.serviceRequestDao(),
        ConsumerServiceRequestWebservice.Util.createWebservice(context),
        authenticationRepository,
        ServiceRequestMatchesRestLogic.getInstance(),
        eventLogger,
        GeoRefDao(GeoRefWebservice.Util.createWebService(context)),
        TaskLogicImpl(context),
        ConsumerChoiceLogic(context, authenticationRepository)
    )

    override val comprehensiveLeadsManager get() = ComprehensiveLeadCreationManager(LeadCreationLogic(context, authenticationRepository), Schedulers.io())

    /**
     * Each read also builds a new GCMManager and ContactMethodManager through their getters.
     */
    override val pushNotificationManager: PushNotificationManagerInterface get() = PushNotificationManager(
        context,
        gCMManager,
        authenticationRepository,
        contactMethodManager
    )

    /**
     * The IO scheduler and a new GCMDao are fixed here rather than taken from schedulerProvider.
     */
    override val gCMManager: GCMManagerInterface get() = GCMManager(context, Schedulers.io(), GCMDao(context))

    override val contactMethodManager get() = ContactMethodManager(context, authenticationRepository)

    override val mixpanelManager: MixpanelManager get() = MixpanelManager.getInstance(context)

    override val bestMatchManager get() = BestMatchManager(BestMatchLogic(context), Schedulers.io())

    override val linkConverterManager get() = LinkConverterManagerImpl(LinkConverterRepositoryImpl(context, ShortLinkService.Factory()), Schedulers.io())

    override val genericProProfileManager get() = GenericProProfileManager(context, GenericProProfileLogic(ServiceProviderWebservice.Util.createWebService(context)), Schedulers.io())

    override val requestQuoteManager get() = RequestQuoteManager(RequestQuoteLogic(context, authenticationRepository), Schedulers.io())

    /**
     * The database, property manager and session manager come from direct getInstance calls.
     * Overriding db, appPropertyManager or sessionManager therefore does not change what the A/B
     * test manager receives, while mixpanelManager, eventLogger and authenticationRepository do go
     * through getters. All arguments are evaluated on every read, even though the result comes
     * from getInstance.
     */
    override val aBTestManager: ABTestManager get() = ABTestManagerImpl.getInstance(
        HAConsumerDatabase.getInstance(application),
        AppPropertyManager.getInstance(),
        mixpanelManager,
        eventLogger,
        SessionManager.getInstance(),
        authenticationRepository
        )

    /**
     * No scheduler is passed to this manager, unlike the Rx-based managers around it.
     */
    override val cCBookingOverlayManager get() = CCBookingOverlayManager(
        CCBookingOverlayLogic(
            context,
            CCBookingOverlayWebService.Util.createWebservice(context)
        )
    )

    /**
     * Uses DefaultSchedulerProvider directly instead of schedulerProvider. It also builds its own
     * ProProfileLogic and service-provider web service rather than reading proProfileManager.
     */
    override val fullProfileReviewsManager get() = FullProfileManager(
            FullProfileReviewsLogic(FullProfileReviewsWebService.Util.createWebservice(context)),
            ProProfileLogic(
                context,
                CorporateResponseCache.getInstance(),
                ServiceProviderWebservice.Util.createWebService(context)
            ),
            DefaultSchedulerProvider()
    )

    /**
     * defaultServiceRequestResultsLogic also builds a ConsumerChoiceLogic, so each consumer of
     * that logic gets a separate instance.
     */
    override val consumerChoiceManager get() = ConsumerChoiceManager(
        ConsumerChoiceLogic(context, authenticationRepository),
        Schedulers.io(),
        context,
        authenticationRepository
    )

    /**
     * The scheduler provider is created directly, not read through schedulerProvider.
     */
    override val oLEventLogger: OLEventLogger get() = OLEventLoggerImpl(OLEventLoggerWebservice.FactoryImpl(), context, DefaultSchedulerProvider())

    /**
     * Returns a new DefaultSchedulerProvider per read. Getters that read schedulerProvider pick up
     * a subclass override; those that construct DefaultSchedulerProvider or pass Schedulers.io()
     * do not.
     */
    override val schedulerProvider: SchedulerProvider get() = DefaultSchedulerProvider()

    override val appMessageManager: AppMessageManager get() = AppMessageManager.getInstance()

    override val appMessageRemindMeLaterRepository: AppMessageRemindMeLaterRepository get() = AppMessageRemindMeLaterRepositoryImpl(context)

    /**
     * The list builder is constructed here rather than read from the popularCategoriesListBuilder
     * getter, so overriding that getter does not affect this manager.
     */
    override val categoryManager: CategoryManager get() = CategoryManagerImpl(
        CategoryLogicImpl(context),
        Schedulers.io(),
            popularCategoriesListBuilder = PopularCategoriesListBuilder()
    )

    /**
     * Each read wraps a new TaskLogicImpl, and defaultServiceRequestResultsLogic builds another
     * one of its own.
     */
    override val taskManager: TaskManager get() = TaskManagerImpl(TaskLogicImpl(context))

    override val conversionEventManager: ConversionEventManager get() = ConversionEventManager.getInstance(context)

    /**
     * Reads ConsumerManager.getInstance() directly rather than the consumerManager getter, so an
     * override of consumerManager does not reach this manager.
     */
    override val rxConsumerManager get() = RxConsumerManager(
        ConsumerManager.getInstance(),
        context,
        authenticationRepository,
        crashlyticsLogger,
        sessionManager)

    override val iCBestDecisionCache get() = ICBestDecisionResultCache(context)

    /**
     * An unchecked cast that throws ClassCastException if the application context is not a
     * BaseApplication. db, aBTestManager, handyTaskInterviewRepository, stripeRepository,
     * haMemoryDatabase and the notification-center repository all depend on it.
     */
    override val application: BaseApplication get() = context as BaseApplication

    /**
     * aBTestManager, payProRepository, adBurnWriteReviewRepository and myReviewsRepository call
     * HAConsumerDatabase.getInstance(application) themselves instead of reading this getter.
     */
    override val db: HAConsumerDatabase get() = HAConsumerDatabase.getInstance(application)

    override val appPropertyManager get() = AppPropertyManager.getInstance()

    override val handyTaskInterviewRepository: HandyTaskInterviewRepository get() = HandyTaskInterviewRepositoryImpl(application)

    override val handyRatingReviewRepository: HandyRatingReviewRepository get() = HandyRatingReviewRepositoryImpl(application, authenticationRepository)

    override val sessionManager get() = SessionManager.getInstance()

    override val clientIdentificationRepository: ClientIdentificationRepository get() = ClientIdentificationRepositoryFactory.getInstance()

    /**
     * Each read builds a new Google Pay PaymentsClient, and this code always configures it for the
     * production environment.
     */
    override val googlePaymentsRepository: GooglePaymentRepository get() = GooglePaymentRepositoryImpl(
        paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()),
        application = application
    )

    override val stripeRepository: StripeRepository get() = StripeRepositoryImpl(application)

    /**
     * This repository and the notification-center repository both get their cache from
     * PaymentStatusCacheSingleton.getInstance(), through the paymentStatusCache getter.
     */
    override val payProRepository: PayProRepository get() = PayProRepositoryImpl(
        context = context,
        authenticationRepository = authenticationRepository,
        paymentsWebserviceFactory = PaymentsWebservice.FactoryImpl(),
        appPropertyManager = appPropertyManager,
        paymentStatusCache = paymentStatusCache,
        serviceProviderWebserviceFactory = ServiceProviderWebserviceRetrofit2.FactoryImpl(context),
        database = HAConsumerDatabase.getInstance(application)
    )

    override val adjustManager: AdjustManager get() = AdjustManagerImpl.getInstance(eventLogger, mixpanelManager)

    /**
     * A subclass override here affects membershipRepository, homeHubManager,
     * handyBookingsRepository and serviceRequestSubmitManager. It does not affect
     * rxConsumerManager.
     */
    override val consumerManager: ConsumerManager get() {
        return ConsumerManager.getInstance()
    }

    override val hugeFixedPriceCategoryRepository: HugeFixedPriceCategoryRepository get() = HugeFixedPriceCategoryRepositoryImpl(
        context = context
    )

    /**
     * RatingAndReviewManager received this factory in the init block; this getter returns its
     * shared instance.
     */
    override val ratingAndReviewManager get() = RatingAndReviewManager.getInstance()

    override val newProjectWebserviceLogic get() = NewProjectWebserviceLogic(context)

    override val popularCategoriesListBuilder get() = PopularCategoriesListBuilder()

    override val pushNotificationBackgroundServiceWrapper: PushNotificationBackgroundServiceWrapper get() {
        return PushNotificationBackgroundServiceWrapper.Impl()
    }

    /**
     * The first read triggers the lazy block; later reads return that same object for the
     * factory's lifetime.
     */
    override val notificationCenterRepository: NotificationCenterRepository get() {
        return notificationCenterRepositoryLazy.value
    }

    override val paymentStatusCache: PaymentStatusCache get() {
        return PaymentStatusCacheSingleton.getInstance()
    }

    override val savedProjectRepository: SavedProjectRepository get() {
        return SavedProjectRepositorySingleton.getInstance(context)
    }

    override val directorySearchRepository: DirectorySearchRepository get() {
        return DirectorySearchRepository(context, networkUtility)
    }

    /**
     * Each read chains through membershipCachingRepository, which in turn reads haMemoryDatabase.
     * One read therefore constructs two repositories and a membership web service.
     */
    override val membershipRepository: MembershipRepository get() {
        return MembershipRepositoryImpl(
            context = context,
            authRepo = authenticationRepository,
            membershipWebservice = MembershipWebService.FactoryImpl().createWebservice(context),
            consumerManager = consumerManager,
            mixpanelManager = mixpanelManager,
            abTestManager = aBTestManager,
            schedulerProvider = schedulerProvider,
            membershipCachingRepository = membershipCachingRepository
        )
    }

    override val membershipCachingRepository: MembershipCachingRepository get() {
        return MembershipCachingRepositoryImpl(
            appPropertyManager = appPropertyManager,
            authenticationRepository = authenticationRepository,
            haMemoryDatabase = haMemoryDatabase
        )
    }

    /**
     * Reads AddressManager.getInstance() directly, as homeHubManager does too, so neither goes
     * through the addressManager getter.
     */
    override val homeHubRepository: HomeHubRepository get() {
        return HomeHubRepositoryImpl(
            context = context,
            homeHubWebServiceFactory = HomeHubWebservice.FactoryImpl(),
            addressManager = AddressManager.getInstance()
        )
    }

    /**
     * New per read. serviceRequestSubmitManager passes a fresh one into its submit logic on every
     * call.
     */
    override val srInterviewRepository: ServiceRequestInterviewRepository get() {
        return ServiceRequestInterviewRepositoryImpl(
            context = context,
            authenticationRepository = authenticationRepository,
            networkUtility = networkUtility,
            sessionManager = sessionManager
        )
    }

    /**
     * Kotlin evaluates arguments before getInstance runs. So every read builds a new
     * HomeHubRepositoryImpl, even when getInstance returns a manager it already holds.
     */
    override val homeHubManager: HomeHubManager get() {
        return HomeHubManager.getInstance(
            consumerManager = consumerManager,
            homeHubRepository = homeHubRepository,
            addressManager = AddressManager.getInstance()
        )
    }

    override val costGuideManager: CostGuideManager get() {
        return CostGuideManager.getInstance()
    }

    override val adBurnWriteReviewRepository: AdBurnWriteReviewRepository get() {
        return AdBurnWriteReviewRepositoryImpl(
            context = context,
            authenticationRepository = authenticationRepository,
            adBurnWebService = AdBurnWriteReviewWebService.FactoryImpl(),
            database = HAConsumerDatabase.getInstance(application)
        )
    }

    override val homeRepository: HomeRepository get() {
        return HomeRepositoryImpl(context, HomeWebService.FactoryImpl())
    }

    override val addressManager: AddressManager get() {
        return AddressManager.getInstance()
    }

    /**
     * This getter and the two after it each wrap eventLogger in a new analytics object on every
     * read.
     */
    override val paymentsHistoryAnalytics: PaymentHistoryAnalytics get() {
        return PaymentHistoryAnalyticsImpl(eventLogger)
    }

    override val transactionDetailsAnalytics: TransactionDetailsAnalytics get() {
        return TransactionDetailsAnalyticsImpl(eventLogger)
    }

    override val sendPaymentAnalytics: SendPaymentAnalytics get() {
        return SendPaymentAnalyticsImpl(eventLogger)
    }

    /**
     * Arguments are evaluated eagerly here too. Each read constructs a MembershipRepositoryImpl
     * with its caching repository, an InterviewManager and a DefaultSchedulerProvider before
     * getInstance decides what to return.
     */
    override val directToBookNowManager: DirectToBookNowManager get() {
        return DirectToBookNowManager.getInstance(
            membershipRepository = membershipRepository,
            abTestManager = aBTestManager,
            appPropertyManager = appPropertyManager,
            interviewManager = interviewManager,
            schedulerProvider = schedulerProvider
        )
    }

    /**
     * The init block passes RatingAndReviewWebservice.Factory to RatingAndReviewManager.init; here
     * the same factory creates a web service directly.
     */
    override val myReviewsRepository: MyReviewsRepository get() {
        return MyReviewsRepositoryImpl(
            webservice = RatingAndReviewWebservice.Factory.create(context),
            authRepo = authenticationRepository,
            database = HAConsumerDatabase.getInstance(application)
        )
    }

    override val loadTimeLogger: LoadTimeLogger get() {
        return LoadTimeLogger(eventLogger)
    }

    /**
     * Each read returns a new DTO with all three fields null. Changes made to one returned object
     * never show up in the next read.
     */
    override val bookingSurveyResponses: BookingSurveyResponsesDto get() {
        return BookingSurveyResponsesDto(null, null, null)
    }

    /**
     * Singleton tied to the application. membershipCachingRepository receives it through this
     * getter.
     */
    override val haMemoryDatabase: HAMemoryDatabase get() {
        return HAMemoryDatabase.getInstance(application)
    }

    /**
     * The repository receives only a web service built from the application context; no
     * authentication repository or scheduler is passed.
     */
    override val homeMaintenancePlannerRepository: HomeMaintenancePlannerRepository get() {
        return HomeMaintenancePlannerRepositoryImpl(
            homeMaintenancePlannerWebservice = HomeMaintenancePlannerWebservice.Factory.createWebservice(context)
        )
    }
}
