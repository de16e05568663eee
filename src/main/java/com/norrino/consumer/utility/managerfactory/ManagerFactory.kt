/*
 * Gives the rest of the app one place to get its shared service objects, through one read-only
 * property per object, while the companion keeps a single process-wide instance of the factory.
 * Callers must run init with a Context before reading the factory; init builds a
 * DefaultManagerFactory once and stores it in a volatile field, using a lock only when that field
 * is still null. getInstance and the instance property only read the stored value, and they throw
 * IllegalStateException when neither init nor setInstanceForTesting has stored one.
 * setInstanceForTesting always replaces the stored value, even one that init already built, so
 * tests can swap in their own implementation.
 */
package com.norrino.consumer.utility.managerfactory

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.directory.DirectorySearchRepository
import com.norrino.consumer.directory.manager.DirectoryProManager
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.extdeeplink.manager.ExtManager
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.favoritepros.model.FollowUpPopupPrefsDao
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepository
import com.norrino.consumer.myprojects.manager.UpdateSrStatusRepository
import com.norrino.consumer.myprojects.rxmanager.MyProjectsFilterRepository
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository
import com.norrino.consumer.fixedpricepath.repository.HandyTaskInterviewRepository
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.homehub.manager.HomeHubManager
import com.norrino.consumer.homehub.repository.HomeHubRepository
import com.norrino.consumer.homemaintenanceplanner.repository.HomeMaintenancePlannerRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.view.ICBestDecisionResultCache
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.memorydatabase.HAMemoryDatabase
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager
import com.norrino.consumer.notification.local.AbandonedCartNotificationManager
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.consumer.notification.push.PushNotificationBackgroundServiceWrapper
import com.norrino.consumer.notification.push.PushNotificationManagerInterface
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentStatusCache
import com.norrino.consumer.payment.history.PaymentHistoryAnalytics
import com.norrino.consumer.payment.history.details.TransactionDetailsAnalytics
import com.norrino.consumer.payment.sendpayment.SendPaymentAnalytics
import com.norrino.consumer.payments.GooglePaymentRepository
import com.norrino.consumer.payments.StripeRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.consumer.proprofile.repository.manager.FullProfileManager
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.data.repository.MyReviewsRepository
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.reschedule.manager.IbRescheduleManager
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestResultsLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.shortlink.LinkConverterManagerImpl
import com.norrino.consumer.splashscreen.repository.HomeRepository
import com.norrino.consumer.submitpath.NewProjectCategoryList.manager.NewProjectWebserviceLogic
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFixedPriceCategoryRepository
import com.norrino.consumer.submitpath.manager.BestMatchManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.theme.ThemeManager
import com.norrino.consumer.userattribute.manager.UserAttributeManager
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.RootDetector
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository

import kotlin.jvm.JvmStatic

/**
 * Deprecated constructor injection based dependency injection with Hilt should be used going
 * forward.
 */
@Deprecated(message = "Inject dependencies with Hilt")
interface ManagerFactory {

    /**
     * Each member is a read-only val, so Java callers see a getter such as getApplication() and
     * nothing can reassign the value through this interface; an implementation may still return a
     * new object on each read.
     */
    val application: BaseApplication

    /**
     * Declared without a default, like every other member here, so each implementation,
     * DefaultManagerFactory included, must supply a value for all of them.
     */
    val newProjectManager: NewProjectManager

    /**
     * The ReplaceWith lets an IDE rewrite uses of crashlyticsLogger into calls on Timber and add
     * the timber.log.Timber import; the property itself still works until it is removed.
     */
    @Deprecated(
        message = "Error logs are consolidated through Timber",
        replaceWith = ReplaceWith("Timber", "timber.log.Timber")
    )
    val crashlyticsLogger: CrashlyticsLogger

    /**
     * A second database type, HAMemoryDatabase, is exposed further down, so callers must pick the
     * property that matches the type they need.
     */
    val db: HAConsumerDatabase

    /**
     * Both this caching repository and MembershipRepository are exposed as separate members, and
     * nothing in this interface ties their values together.
     */
    val membershipCachingRepository: MembershipCachingRepository

    val serviceRequestResultsManager: ServiceRequestResultsManager

    val abandonedCartNotificationManager: AbandonedCartNotificationManager

    val authenticationRepository: AuthenticationRepository

    val eventLogger: EventLogger

    val geoRefManager: GeoRefManager

    val mixpanelManager: MixpanelManager

    val defaultServiceRequestResultsLogic: DefaultServiceRequestResultsLogic

    val stripeRepository: StripeRepository

    val networkUtility: NetworkUtility

    val favoriteProsManager: FavoriteProsManager

    val followUpPopupPrefsDao: FollowUpPopupPrefsDao

    val rootDetector: RootDetector

    val contactMethodManager: ContactMethodManager

    val icManager: IcManager

    val schedulerProvider: SchedulerProvider

    /**
     * RxConsumerManager and ConsumerManager are separate members with separate types, so code that
     * needs one cannot read the other in its place.
     */
    val rxConsumerManager: RxConsumerManager

    val iCBestDecisionCache: ICBestDecisionResultCache

    val sessionManager: SessionManager

    val proProfileManager: ProProfileManager

    val genericProProfileManager: GenericProProfileManager

    val notificationCenterRepository: NotificationCenterRepository

    val appMessageManager: AppMessageManager

    val directoryProManager: DirectoryProManager

    val sendPaymentAnalytics: SendPaymentAnalytics

    val paymentsHistoryAnalytics: PaymentHistoryAnalytics

    val transactionDetailsAnalytics: TransactionDetailsAnalytics

    /**
     * Typed as the concrete LinkConverterManagerImpl rather than an interface, so a test factory
     * must return that class or a subclass of it.
     */
    val linkConverterManager: LinkConverterManagerImpl

    val googlePaymentsRepository: GooglePaymentRepository

    val clientIdentificationRepository: ClientIdentificationRepository

    val fullProfileReviewsManager: FullProfileManager

    val requestQuoteManager: RequestQuoteManager

    /**
     * A DTO is exposed beside the managers and repositories, so every caller that reads this
     * property gets whatever single object the implementation hands back.
     */
    val bookingSurveyResponses: BookingSurveyResponsesDto

    val taskManager: TaskManager

    val ratingAndReviewManager: RatingAndReviewManager

    val interviewManager: InterviewManager

    val bestMatchManager: BestMatchManager

    val homeHubRepository: HomeHubRepository

    val consumerManager: ConsumerManager

    val addressManager: AddressManager

    val comprehensiveLeadsManager: ComprehensiveLeadCreationManager

    val categoryManager: CategoryManager

    val aBTestManager: ABTestManager

    val paymentStatusCache: PaymentStatusCache

    val popularCategoriesListBuilder: PopularCategoriesListBuilder

    val adjustManager: AdjustManager

    val conversionEventManager: ConversionEventManager

    val ibRescheduleManager: IbRescheduleManager

    /**
     * Typed as an interface, so a test factory from setInstanceForTesting can return any
     * implementation of it.
     */
    val pushNotificationManager: PushNotificationManagerInterface

    val appPropertyManager: AppPropertyManager

    val costGuideManager: CostGuideManager

    val consumerChoiceManager: ConsumerChoiceManager

    val oLEventLogger: OLEventLogger

    val appMessageRemindMeLaterRepository: AppMessageRemindMeLaterRepository

    val adBurnWriteReviewRepository: AdBurnWriteReviewRepository

    val homeMaintenancePlannerRepository: HomeMaintenancePlannerRepository

    val pushNotificationBackgroundServiceWrapper: PushNotificationBackgroundServiceWrapper

    val cCBookingOverlayManager: CCBookingOverlayManager

    val loadTimeLogger: LoadTimeLogger

    val srInterviewRepository: ServiceRequestInterviewRepository

    /**
     * Exposed next to db, which has the type HAConsumerDatabase; the two have unrelated types
     * here.
     */
    val haMemoryDatabase: HAMemoryDatabase

    val myReviewsRepository: MyReviewsRepository

    val hugeFixedPriceCategoryRepository : HugeFixedPriceCategoryRepository

    val payProRepository: PayProRepository

    val extManager : ExtManager

    val directToBookNowManager : DirectToBookNowManager

    val userAttributeManager: UserAttributeManager

    val newProjectWebserviceLogic: NewProjectWebserviceLogic

    val handyTaskInterviewRepository : HandyTaskInterviewRepository

    val homeRepository: HomeRepository

    /**
     * Like pushNotificationManager, this is typed as an interface, so a test factory can supply
     * its own implementation.
     */
    val gCMManager: GCMManagerInterface

    val handyRatingReviewRepository : HandyRatingReviewRepository

    val savedProjectRepository: SavedProjectRepository

    val locationUtility: LocationUtility

    val membershipRepository: MembershipRepository

    val homeHubManager: HomeHubManager

    val directorySearchRepository: DirectorySearchRepository

    val fppServiceRequestRepository : FPPServiceRequestRepository

    val hugeFPPServiceRequestRepository: HugeFPPServiceRequestRepository

    val myProjectsFilterRepository: MyProjectsFilterRepository

    val updateSrStatusRepository: UpdateSrStatusRepository

    val handyBookingsRepository: HandyBookingsRepository

    val serviceRequestSubmitManager: ServiceRequestSubmitManager

    /**
     * The last of the service members; the companion below holds the instance that all of these
     * members are read from.
     */
    val themeManager: ThemeManager

    /**
     * Holds the single factory for the whole process; the lock used by init and
     * setInstanceForTesting is this companion object.
     */
    companion object {
        /**
         * Volatile makes a factory stored on one thread visible to getInstance on other threads
         * without taking the lock, which the unlocked first check in init also depends on.
         */
        @Volatile
        private var sharedInstance: ManagerFactory? = null

        /** The factory, as Kotlin callers read it: the same as getInstance(). */
        val instance: ManagerFactory
            /**
             * The getter would compile to getInstance() on the JVM and clash with the function of
             * that name below; renaming it makes Java see instance() instead, while Kotlin reads
             * it as a property.
             */
            @JvmName("instance") get() = getInstance()

        /**
         * The context is used only when no factory is stored yet; if init(a) runs and then
         * init(b), both calls return the factory built from a, and if setInstanceForTesting ran
         * first, init returns that test factory and builds nothing.
         */
        fun init(context: Context): ManagerFactory =
            sharedInstance ?: synchronized(this) {
                // DefaultManagerFactory gets the same Context that was passed to init.
                sharedInstance ?: DefaultManagerFactory(context).also {
                    // The new factory is stored while the lock is still held, so a thread waiting
                    // on the lock then finds it in its second check and returns it.
                    sharedInstance = it
                }
            }

        /**
         * getInstance has no Context, so it cannot build a factory itself and throws instead,
         * which makes init, or setInstanceForTesting, a required earlier step.
         */
        @Deprecated(message = "Inject dependencies with Hilt")
        @JvmStatic
        fun getInstance(): ManagerFactory =
            sharedInstance ?: throw IllegalStateException(
                "You must call init() or setInstanceForTesting() before calling " +
                        "getInstance()"
            )

        /**
         * JvmStatic lets Java test code call ManagerFactory.setInstanceForTesting(...) without
         * going through Companion.
         */
        @JvmStatic
        fun setInstanceForTesting(newInstance: ManagerFactory) {
            // This takes the same lock as init, so the swap cannot land between init's second null
            // check and its assignment, where init would otherwise overwrite the test factory with
            // a new default one.
            synchronized(this) {
                // No null check here, so this replaces a factory that init already built, and
                // every later init or getInstance call returns newInstance.
                sharedInstance = newInstance
            }
        }
    }
}
