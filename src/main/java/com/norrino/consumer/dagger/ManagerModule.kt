/*
 * Builds the Dagger bindings that let the rest of the app request managers, repositories,
 * analytics helpers and SharedPreferences files by type. Most providers take the shared
 * ManagerFactory and return one of its properties, so that factory, created once per component by
 * the singleton provider near the top, is the state they share. A smaller group build objects
 * directly with constructor calls or static getInstance accessors. Several of those take other
 * bindings from this module as arguments, so resolving them first runs the factory-backed
 * providers. The named SharedPreferences providers each open a private preference file chosen by a
 * fixed name.
 */
package com.norrino.consumer.dagger

import android.content.Context
import android.content.SharedPreferences

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.actionrules.ActionRuleManager
import com.norrino.consumer.actionrules.ActionRuleManagerImpl
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository
import com.norrino.consumer.appproperty.ConsumerAppPropertyManifest
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.directory.DirectorySearchRepository
import com.norrino.consumer.directory.manager.DirectoryProManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.extdeeplink.manager.ExtLinkLogic
import com.norrino.consumer.extdeeplink.manager.ExtManager
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyRepository
import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyRepositoryImpl
import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyWebservice
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.handy.model.HandyBookingRepositoryImpl
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.home.carousel.RatingReviewCarouselRepository
import com.norrino.consumer.home.carousel.RatingReviewCarouselRepositoryImpl
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.myprojects.manager.MyProjectsManager
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentAnalytics
import com.norrino.consumer.payment.history.PaymentHistoryAnalytics
import com.norrino.consumer.payment.history.details.TransactionDetailsAnalytics
import com.norrino.consumer.payment.sendpayment.SendPaymentAnalytics
import com.norrino.consumer.payments.StripeRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.projectsredesign.rateandtip.RateThisUtility
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepositoryImpl
import com.norrino.consumer.proprofile.repository.ProReviewsRepository
import com.norrino.consumer.proprofile.repository.ProReviewsRepositoryImpl
import com.norrino.consumer.proprofile.repository.manager.FullProfileManagerInterface
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManagerImpl
import com.norrino.consumer.ratingandreviewv2.repository.RatingAndReviewV2Repository
import com.norrino.consumer.ratingandreviewv2.repository.RatingAndReviewV2RepositoryImpl
import com.norrino.consumer.ratingandreviewv2.webservice.RatingAndReviewV2Webservice
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.reschedule.manager.IbRescheduleManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.splashscreen.repository.HomeRepository
import com.norrino.consumer.submitpath.NewProjectCategoryList.manager.NewProjectWebserviceLogic
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice
import com.norrino.consumer.webservice.bff.BffWebService
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
object ManagerModule {

    const val AUTH_ENTITY_PREFS = "authEntity"
    const val WELCOME_SCREEN_PREFS = "WELCOME_SCREEN_PREFS"
    /**
     * Like AUTH_ENTITY_PREFS, this is both the qualifier and the file name of the app-session
     * preferences.
     */
    const val APP_SESSION = "APP_SESSION"

    @Provides
    @Singleton
    fun provideManagerFactory(@ApplicationContext context: Context): ManagerFactory {
        return ManagerFactory.init(context)
    }

    /**
     * Returned unchanged from the factory. This binding is also what provideAdburnV2FeatureManager
     * receives.
     */
    @Provides
    fun provideABTestManager(managerFactory: ManagerFactory): ABTestManager {
        return managerFactory.aBTestManager
    }

    /**
     * Builds a new ActionRuleManagerImpl around the injected webservice on each injection, so
     * callers do not share state held inside it.
     */
    @Provides
    fun provideActionRuleManager(service: ActionRuleWebservice): ActionRuleManager {
        return ActionRuleManagerImpl(service)
    }

    @Provides
    @Singleton
    fun provideAppPropertyManager(
        @ApplicationContext appContext: Context,
        managerFactory: ManagerFactory,
        manifest: ConsumerAppPropertyManifest
    ): AppPropertyManager {
        // Runs before the factory property is read, so that whatever the factory returns is read
        // only after this setup has been given the application context and the consumer manifest.
        AppPropertyManager.init(
            appContext,
            manifest,
            "consandroid",
            false
        )

        return managerFactory.appPropertyManager
    }

    /**
     * This binding feeds several direct constructors in this module, including the company-info,
     * Handy bookings, Twilio verify, pro reviews and rating-and-review V2 repositories. All of
     * them therefore get the factory's authentication repository.
     */
    @Provides
    fun provideAuthenticationRepository(managerFactory: ManagerFactory): AuthenticationRepository {
        return managerFactory.authenticationRepository
    }

    @Provides
    fun provideComprehensiveLeadsManager(managerFactory: ManagerFactory): ComprehensiveLeadCreationManager {
        return managerFactory.comprehensiveLeadsManager
    }

    /**
     * Its dependencies are resolved through this module: the authentication repository and
     * ProProfileManager come from ManagerFactory properties. The messaging eligibility repository
     * comes from a binding defined elsewhere in the graph.
     */
    @Provides
    fun provideCompanyInfoRepository(
        @ApplicationContext appContext: Context,
        authenticationRepository: AuthenticationRepository,
        proProfileManager: ProProfileManager,
        proMessagingEligibilityRepository: ProMessagingEligibilityRepository
    ): ProCompanyInfoRepository {
        // Obtained through the static getInstance accessor rather than a constructor. Whether
        // repeated injections share one instance is decided inside that accessor, not by a scope
        // here.
        return ProCompanyInfoRepositoryImpl.getInstance(
            appContext,
            authenticationRepository,
            proProfileManager,
            proMessagingEligibilityRepository
        )
    }

    @Provides
    fun provideConsumerChoiceManager(managerFactory: ManagerFactory): ConsumerChoiceManager {
        return managerFactory.consumerChoiceManager
    }

    /**
     * Also passed into HandyBookingRepositoryImpl, so the bookings repository and direct injectors
     * of ConsumerManager see the same factory property.
     */
    @Provides
    fun provideConsumerManager(managerFactory: ManagerFactory): ConsumerManager {
        return managerFactory.consumerManager
    }

    @Provides
    fun provideConversionEventManager(managerFactory: ManagerFactory): ConversionEventManager {
        return managerFactory.conversionEventManager
    }

    @Provides
    fun provideCrashlyticsLogger(managerFactory: ManagerFactory): CrashlyticsLogger {
        return managerFactory.crashlyticsLogger
    }

    /**
     * This factory logger is the one handed to PayAProConfirmPaymentAnalytics below.
     */
    @Provides
    fun provideEventLogger(managerFactory: ManagerFactory): EventLogger {
        return managerFactory.eventLogger
    }

    @Provides
    fun providesGenericProProfileManager(managerFactory: ManagerFactory): GenericProProfileManager {
        return managerFactory.genericProProfileManager
    }

    @Provides
    fun providesGeoRefManager(managerFactory: ManagerFactory): GeoRefManager {
        return managerFactory.geoRefManager
    }

    @Provides
    fun provideHandyBookingsRepository(
        context: Context,
        schedulerProvider: SchedulerProvider,
        authenticationRepository: AuthenticationRepository,
        webservice: HandyBookingWebService,
        tracker: RescheduleTracker,
        consumerManager: ConsumerManager,
        dispatcherProvider: DispatcherProvider,
        bffWebService: BffWebService,
        decoding: Decoding,
    ): HandyBookingsRepository {
        // Arguments are positional and not in the parameter order: bffWebService goes fifth, ahead
        // of tracker, consumerManager and dispatcherProvider. Reordering the parameter list above
        // is harmless, but this call must keep matching the constructor's order.
        return HandyBookingRepositoryImpl(
            context,
            schedulerProvider,
            authenticationRepository,
            webservice,
            bffWebService,
            tracker,
            consumerManager,
            dispatcherProvider,
            decoding
        )
    }

    /**
     * Creates a fresh TwilioVerifyRepositoryImpl per injection. Like the Handy bookings provider,
     * it takes an unqualified Context.
     */
    @Provides
    fun provideTwilioVerifyRepository(
        context: Context,
        authenticationRepository: AuthenticationRepository,
        webservice: TwilioVerifyWebservice
    ): TwilioVerifyRepository {
        // The constructor expects the webservice second and the authentication repository third,
        // the reverse of how they are declared as parameters.
        return TwilioVerifyRepositoryImpl(context, webservice, authenticationRepository)
    }

    @Provides
    fun provideHandyRatingReviewRepository(managerFactory: ManagerFactory): HandyRatingReviewRepository {
        return managerFactory.handyRatingReviewRepository
    }

    @Provides
    fun provideIcManager(managerFactory: ManagerFactory): IcManager {
        return managerFactory.icManager
    }

    @Provides
    fun provideMembershipRepository(managerFactory: ManagerFactory): MembershipRepository {
        return managerFactory.membershipRepository
    }

    @Provides
    fun provideMixpanelManager(managerFactory: ManagerFactory): MixpanelManager {
        return managerFactory.mixpanelManager
    }

    @Provides
    fun provideNewProjectManager(managerFactory: ManagerFactory): NewProjectManager {
        return managerFactory.newProjectManager
    }

    @Provides
    fun provideNotificationCenterRepository(managerFactory: ManagerFactory): NotificationCenterRepository {
        return managerFactory.notificationCenterRepository
    }

    @Provides
    fun provideOLEventLogger(managerFactory: ManagerFactory): OLEventLogger {
        return managerFactory.oLEventLogger
    }

    /**
     * Builds a new analytics object per injection from two logger bindings. The
     * SegmentAnalyticsLogger comes from a binding defined outside this module.
     */
    @Provides
    fun providePayAProConfirmPaymentAnalytics(
        segmentAnalyticsLogger: SegmentAnalyticsLogger,
        eventLogger: EventLogger
    ): PayAProConfirmPaymentAnalytics {
        // The constructor order is event logger first, then Segment logger, which swaps the
        // parameter order. Swapping these arguments would still compile only if the types allowed
        // it, so keep this order tied to the constructor.
        return PayAProConfirmPaymentAnalytics(eventLogger, segmentAnalyticsLogger)
    }

    @Provides
    fun providePayProRepository(managerFactory: ManagerFactory): PayProRepository {
        return managerFactory.payProRepository
    }

    @Provides
    fun provideProProfileManager(managerFactory: ManagerFactory): ProProfileManager {
        return managerFactory.proProfileManager
    }

    /**
     * The FullProfileManagerInterface binding is backed by the factory property named
     * fullProfileReviewsManager. It is the manager passed into ProReviewsRepositoryImpl below.
     */
    @Provides
    fun provideFullProfileManager(managerFactory: ManagerFactory): FullProfileManagerInterface {
        return managerFactory.fullProfileReviewsManager
    }

    /**
     * Pulls in four bindings that are all served by this module. Three come from ManagerFactory
     * properties: the full-profile manager, the scheduler provider and the ad-burn write-review
     * repository. The authentication repository also comes from the factory.
     */
    @Provides
    fun provideProReviewsRepository(
        @ApplicationContext appContext: Context,
        fullProfileManager: FullProfileManagerInterface,
        schedulerProvider: SchedulerProvider,
        authenticationRepository: AuthenticationRepository,
        adBurnWriteReviewRepository: AdBurnWriteReviewRepository,
    ): ProReviewsRepository {
        // Static accessor with a positional order of manager, scheduler, context, authentication,
        // ad-burn repository. The context sits third here although it is the first parameter of
        // the provider.
        return ProReviewsRepositoryImpl.getInstance(
            fullProfileManager,
            schedulerProvider,
            appContext,
            authenticationRepository,
            adBurnWriteReviewRepository
        )
    }

    @Provides
    fun provideRatingAndReviewManager(managerFactory: ManagerFactory): RatingAndReviewManager {
        return managerFactory.ratingAndReviewManager
    }

    @Provides
    fun provideRequestQuoteManager(managerFactory: ManagerFactory): RequestQuoteManager {
        return managerFactory.requestQuoteManager
    }

    /**
     * Returns the concrete RxConsumerManager type. provideRxConsumerManagerInterface reads the
     * same property for the interface type, so both injection points get whatever that property
     * yields.
     */
    @Provides
    fun provideRxConsumerManager(managerFactory: ManagerFactory): RxConsumerManager {
        return managerFactory.rxConsumerManager
    }

    @Provides
    fun provideSavedProjectRepository(managerFactory: ManagerFactory): SavedProjectRepository {
        return managerFactory.savedProjectRepository
    }

    /**
     * The factory's scheduler provider is what the Handy bookings and pro reviews repositories
     * receive. ExtManager, by contrast, gets its scheduler directly from RxJava.
     */
    @Provides
    fun provideSchedulerProvider(managerFactory: ManagerFactory): SchedulerProvider {
        return managerFactory.schedulerProvider
    }

    @Provides
    fun provideServiceRequestResultsManager(managerFactory: ManagerFactory): ServiceRequestResultsManager {
        return managerFactory.serviceRequestResultsManager
    }

    @Provides
    fun provideAdBurnWriteAReviewRepository(managerFactory: ManagerFactory): AdBurnWriteReviewRepository {
        return managerFactory.adBurnWriteReviewRepository
    }

    @Provides
    fun provideAddressManager(managerFactory: ManagerFactory): AddressManager {
        return managerFactory.addressManager
    }

    /**
     * Binds the interface to the same factory property as provideRxConsumerManager. Code that
     * injects the interface and code that injects the class share that source.
     */
    @Provides
    fun provideRxConsumerManagerInterface(managerFactory: ManagerFactory): RxConsumerManagerInterface {
        return managerFactory.rxConsumerManager
    }

    @Provides
    fun providesServiceRequestInterviewRepository(managerFactory: ManagerFactory): ServiceRequestInterviewRepository {
        return managerFactory.srInterviewRepository
    }

    @Provides
    fun providesTaskManager(managerFactory: ManagerFactory): TaskManager {
        return managerFactory.taskManager
    }

    @Provides
    fun providesInterviewManager(managerFactory: ManagerFactory): InterviewManager {
        return managerFactory.interviewManager
    }

    @Provides
    fun providesIbRescheduleManager(managerFactory: ManagerFactory): IbRescheduleManager {
        return managerFactory.ibRescheduleManager
    }

    @Provides
    fun providesAppMessageManager(managerFactory: ManagerFactory): AppMessageManager {
        return managerFactory.appMessageManager
    }

    @Provides
    fun providesAppMessageRemindMeLaterRepository(managerFactory: ManagerFactory): AppMessageRemindMeLaterRepository {
        return managerFactory.appMessageRemindMeLaterRepository
    }

    @Provides
    fun providesContactMethodManager(managerFactory: ManagerFactory): ContactMethodManager {
        return managerFactory.contactMethodManager
    }

    @Provides
    fun providesSessionManager(managerFactory: ManagerFactory): SessionManager {
        return managerFactory.sessionManager
    }

    @Provides
    fun providesClientIdentificationRepository(managerFactory: ManagerFactory): ClientIdentificationRepository {
        return managerFactory.clientIdentificationRepository
    }

    /**
     * Exposes the factory's database property under the HAConsumerDatabase type, so the database
     * object is created and owned by ManagerFactory, not by this module.
     */
    @Provides
    fun providesHAConsumerDatabase(managerFactory: ManagerFactory): HAConsumerDatabase {
        return managerFactory.db
    }

    /**
     * Opens the file named by AUTH_ENTITY_PREFS in private mode. Android hands back one
     * SharedPreferences object per file name within a process, so repeated unscoped injections
     * still read and write the same store.
     */
    @Provides
    @Named(AUTH_ENTITY_PREFS)
    fun provideAuthSharePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(AUTH_ENTITY_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * The qualifier is WELCOME_SCREEN_PREFS but the file opened is a separate literal name. Code
     * that calls getSharedPreferences with the constant's value directly would therefore reach a
     * different, empty file.
     */
    @Provides
    @Named(WELCOME_SCREEN_PREFS)
    fun provideWelcomeSharePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {

        return context.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE)
    }

    /**
     * Qualifier and file name are the same inline literal, with no constant behind them. Injection
     * sites must repeat this exact string, and a typo there fails at compile time as a missing
     * binding.
     */
    @Provides
    @Named("PROMO_CODE_PREFERENCE_KEY")
    fun providePromoCodeSharePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {

        return context.getSharedPreferences("PROMO_CODE_PREFERENCE_KEY", Context.MODE_PRIVATE)
    }

    /**
     * Uses APP_SESSION for both the qualifier and the file, like the auth preferences provider.
     */
    @Provides
    @Named(APP_SESSION)
    fun providesAppSessionSharePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(APP_SESSION, Context.MODE_PRIVATE)
    }

    /**
     * As with the promo-code preferences, the qualifier is an inline literal equal to the file
     * name, so the two must be edited together.
     */
    @Provides
    @Named("AL_PREFS_FILE")
    fun providesSignInSharePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences("AL_PREFS_FILE", Context.MODE_PRIVATE)
    }

    /**
     * The ServiceRequestResultsLogic type is bound to the factory property named
     * defaultServiceRequestResultsLogic.
     */
    @Provides
    fun provideSrResultsLogic(managerFactory: ManagerFactory): ServiceRequestResultsLogic {
        return managerFactory.defaultServiceRequestResultsLogic
    }

    @Provides
    fun provideGCMManager(managerFactory: ManagerFactory): GCMManagerInterface {
        return managerFactory.gCMManager
    }

    @Provides
    fun provideDirectorySearchRepository(
        managerFactory: ManagerFactory): DirectorySearchRepository {
        return managerFactory.directorySearchRepository
    }

    /**
     * Builds a new ExtManager and ExtLinkLogic on each injection. It passes RxJava's I/O scheduler
     * straight in rather than taking it from the SchedulerProvider binding.
     */
    @Provides
    fun provideExt(@ApplicationContext context: Context): ExtManager {
        return ExtManager(ExtLinkLogic(context), Schedulers.io())
    }

    @Provides
    fun provideDirectoryProManager(managerFactory: ManagerFactory): DirectoryProManager {
        return managerFactory.directoryProManager
    }

    @Provides
    fun providesAbandonedCartNotificationManager(managerFactory: ManagerFactory): AbandonedCartNotificationManager {
        return managerFactory.abandonedCartNotificationManager
    }

    @Provides
    fun provideCostGuideManager(managerFactory: ManagerFactory): CostGuideManager {
        return managerFactory.costGuideManager
    }

    @Provides
    fun providesDirectToBookNowManager(managerFactory: ManagerFactory): DirectToBookNowManager {
        return managerFactory.directToBookNowManager
    }

    @Provides
    fun provideCategoryManager(managerFactory: ManagerFactory): CategoryManager {
        return managerFactory.categoryManager
    }

    @Provides
    fun provideLocationUtility(managerFactory: ManagerFactory): LocationUtility {
        return managerFactory.locationUtility
    }

    @Provides
    fun provideNewProjectWebserviceLogic(managerFactory: ManagerFactory): NewProjectWebserviceLogic {
        return managerFactory.newProjectWebserviceLogic
    }

    @Provides
    fun providePopularCategoriesListBuilder(managerFactory: ManagerFactory): PopularCategoriesListBuilder {
        return managerFactory.popularCategoriesListBuilder
    }

    @Provides
    fun provideBestMatchManager(managerFactory: ManagerFactory): BestMatchManager {
        return managerFactory.bestMatchManager
    }

    @Provides
    fun providesPaymentsHistoryAnalytics(managerFactory: ManagerFactory): PaymentHistoryAnalytics {
        return managerFactory.paymentsHistoryAnalytics
    }

    @Provides
    fun providesTransactionDetailsAnalytics(managerFactory: ManagerFactory): TransactionDetailsAnalytics {
        return managerFactory.transactionDetailsAnalytics
    }

    @Provides
    fun providesSendPaymentsAnalytics(managerFactory: ManagerFactory): SendPaymentAnalytics {
        return managerFactory.sendPaymentAnalytics
    }

    @Provides
    fun provideCCBookingOverlayManager(managerFactory: ManagerFactory): CCBookingOverlayManager {
        return managerFactory.cCBookingOverlayManager
    }

    @Provides
    fun provideMyReviewsRepository(managerFactory: ManagerFactory): MyReviewsRepository {
        return managerFactory.myReviewsRepository
    }


    @Provides
    fun provideHomeRepository(managerFactory: ManagerFactory): HomeRepository {
        return managerFactory.homeRepository
    }

    /**
     * The function name lacks the provide prefix, which Dagger ignores, since it matches bindings
     * by return type and qualifier, not by method name.
     */
    @Provides
    fun stripeRepository(managerFactory: ManagerFactory): StripeRepository {
        return managerFactory.stripeRepository
    }

    /**
     * Needs nothing from the graph. It returns MyProjectsManager's static instance, bypassing
     * ManagerFactory entirely.
     */
    @Provides
    fun provideMyProjectsManager(): MyProjectsManager {
        return MyProjectsManager.getInstance()
    }

    @Provides
    fun provideFPPServiceRequestRepository(managerFactory: ManagerFactory): FPPServiceRequestRepository {
        return managerFactory.fppServiceRequestRepository
    }

    @Provides
    fun provideMembershipCachingRepository(managerFactory: ManagerFactory): MembershipCachingRepository {
        return managerFactory.membershipCachingRepository
    }

    /**
     * Wraps the application context in a new ContextResourceProvider per injection. Using the
     * application context keeps the provider from holding an activity.
     */
    @Provides
    fun provideResourceProvider(@ApplicationContext context: Context): ResourceProvider {
        return ContextResourceProvider(context)
    }

    /**
     * Builds its own ContextResourceProvider instead of taking the ResourceProvider binding above.
     * Replacing ResourceProvider for tests therefore does not affect this repository.
     */
    @Provides
    fun providesRatingReviewCarouselRepository(@ApplicationContext context: Context): RatingReviewCarouselRepository {
        return RatingReviewCarouselRepositoryImpl(ContextResourceProvider(context))
    }

    @Provides
    fun provideHomeMaintenancePlannerRepository(managerFactory: ManagerFactory): HomeMaintenancePlannerRepository {
        return managerFactory.homeMaintenancePlannerRepository
    }

    @Provides
    fun provideAdjustManager(managerFactory: ManagerFactory): AdjustManager {
        return managerFactory.adjustManager
    }

    /**
     * Depends on the scoped AppPropertyManager binding, so the first injection here runs
     * AppPropertyManager.init if nothing else has yet. It also receives the factory's
     * ABTestManager.
     */
    @Provides
    fun provideAdburnV2FeatureManager(
        abTestManager: ABTestManager,
        appPropertyManager: AppPropertyManager
    ): AdburnV2FeatureManager {
        return AdburnV2FeatureManagerImpl(abTestManager, appPropertyManager)
    }

    /**
     * Creates a new repository, a new webservice factory and a new draft webservice on every
     * injection. Each consumer therefore gets its own webservice instance, built from the
     * application context.
     */
    @Provides
    fun providesRatingAndReviewV2Repository(
        @ApplicationContext context: Context,
        authenticationRepository: AuthenticationRepository
    ): RatingAndReviewV2Repository {
        return RatingAndReviewV2RepositoryImpl(
            context,
            RatingAndReviewV2Webservice.FactoryImpl().createDraftWebService(context),
            authenticationRepository
        )
    }
    /**
     * Constructs a fresh RateThisUtility from the application context on each injection, with no
     * scope and no factory involvement.
     */
    @Provides
    fun provideRateThisUtility(@ApplicationContext context: Context): RateThisUtility {
        return RateThisUtility(context)
    }
}
