package com.norrino.consumer

import android.app.Application
import com.mapbox.mapboxsdk.Mapbox
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.appmessage.ConsumerAppAppMessageActivityLifecycleCallbacks
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.dagger.messaging.getConsumerMessagingV2SingletonEntryPoint
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.favoritepros.model.FollowUpPopupManager
import com.norrino.consumer.favoritepros.model.FollowUpPopupLifecycleCallbacks
import com.norrino.consumer.lifecycle.ManagerInitLifecycleCallbacks
import com.norrino.consumer.lifecycle.NotificationLifecycleCallbacks
import com.norrino.consumer.lifecycle.SessionLifecycleCallbacks
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsManager
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsWebservice
import com.norrino.consumer.myprojects.manager.MyProjectsManager
import com.norrino.consumer.rebooking.manager.RebookingManager
import com.norrino.consumer.settings.view.SetPasswordViewModel
import com.norrino.consumer.retrofit.ConsumerAppClientIdentificationConfiguration
import com.norrino.consumer.utility.PaymentStateManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.obridex.androidmessaging.database.DefaultMessagingDbOpenHelper
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.view.utils.DateUtility
import com.obridex.androidmessaging.view.utils.DefaultDateUtility
import com.obridex.database.MessagingDbOpenHelperFactory
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import io.branch.referral.Branch
import kotlinx.coroutines.MainScope
import javax.inject.Inject

/**
 * The app's Application base: Hilt injects the app-wide services here (the manager factory among
 * them, which sets up ManagerFactory for the callers that still look it up).
 */
abstract class BaseApplication : Application() {
    @Inject
    lateinit var managerFactory: ManagerFactory

    @Inject
    lateinit var mixpanelManager: MixpanelManager

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var adjustManager: AdjustManager

    @Inject
    lateinit var appLoadTimeLogger: AppLoadTimeLogger

    /**
     * Sets up, once per process, the app-wide singletons that callers look up with getInstance(),
     * starts messaging's sign-in with the app's user,
     * and registers the callbacks that sync the managers, keep the session, clear an opened notification,
     * show a pending app message and sign in from an emailed link's hash at each activity.
     */
    override fun onCreate() {
        super.onCreate()
        appLoadTimeLogger.startTracking()
        // The app properties are synced once per start, in the background; until then, and offline, the saved ones serve.
        appPropertyManager.syncAppProperties().onErrorComplete().subscribe()
        Branch.getAutoInstance(this)
        adjustManager.initializeAdjustConfiguration(this)
        // The maps (a booking's pro, the instant-connect and submit interstitials) need the SDK started before a MapView is made.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token))
        SessionManager.init(this)
        ClientIdentificationRepositoryFactory.init(this, ConsumerAppClientIdentificationConfiguration(appPropertyManager, authenticationRepository),
            APP_NAME, getString(R.string.r_username))
        AppMessageManager.init(this, EnvUtils.getVersionCode(this), APP_NAME)
        ConsumerManager.init(this, true)
        AddressManager.init(this)
        MyProjectsManager.init(this)
        CostGuideManager.init(this)
        RebookingManager.init(this)
        FavoriteProsCache.init(this)
        FavoriteProsManager.init(this)
        FollowUpPopupManager.init(this)
        PaymentStateManager.initialize(this)
        MobileAppAnalyticsManager.init(this, MobileAppAnalyticsWebservice.Util(), adjustManager, SessionManager.getInstance(),
            authenticationRepository, managerFactory.schedulerProvider)
        // The legacy chat channels (closing a channel) keep their rows in the messaging library's own database.
        MessagingDbOpenHelperFactory.strategy = object : MessagingDbOpenHelperFactory.Strategy {
            override fun build() = DefaultMessagingDbOpenHelper.getInstance(this@BaseApplication)
        }
        MessagingManagerFactory.instance = DefaultMessagingManagerFactory(this)
        // The inbox and thread rows date their messages through the messaging library's date utility.
        DateUtility.Util.setInstance(DefaultDateUtility(this))
        // Messaging signs in (and out) with the app's user, once per process.
        getConsumerMessagingV2SingletonEntryPoint().getConsumerMessagingAuthObserver().observeAuthenticationUpdates()

        registerActivityLifecycleCallbacks(ManagerInitLifecycleCallbacks())
        registerActivityLifecycleCallbacks(NotificationLifecycleCallbacks())
        registerActivityLifecycleCallbacks(ConsumerAppAppMessageActivityLifecycleCallbacks(false))
        registerActivityLifecycleCallbacks(CommAuthLifecycleCallbacks(ConsumerManager.getInstance(),
            getSharedPreferences(SetPasswordViewModel.SET_PASSWORD_ENTITY, MODE_PRIVATE), authenticationRepository, eventLogger))
        registerActivityLifecycleCallbacks(SessionLifecycleCallbacks(MainScope(), authenticationRepository = authenticationRepository,
            mEventLogger = eventLogger, conversionEventManager = managerFactory.conversionEventManager))
        registerActivityLifecycleCallbacks(FollowUpPopupLifecycleCallbacks())
    }

    private companion object {
        /** The app's name in the backend's paths (app properties, app messages, client registration). */
        const val APP_NAME = "consandroid"
    }
}
