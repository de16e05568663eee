package com.norrino.consumer

import android.app.Application
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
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
}
