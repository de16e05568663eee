/*
 * Runs one-time startup work on the first onActivityCreated call. That work syncs categories, app
 * messages and consumer data, initializes the video manager with the application, attaches four
 * logger extensions to the shared event logger and loads notification data. A flag stops it from
 * repeating within this callback instance. Every activity resume is reported to the Adjust SDK.
 */
package com.norrino.consumer

import android.app.Activity
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.obridex.video.manager.TwilioVideoManagerFactory
import com.norrino.consumer.events.CrashlyticsLoggerExtension
import com.norrino.consumer.events.FirebaseLoggerExtension
import com.norrino.consumer.events.MixPanelLoggerExtension
import com.norrino.consumer.events.UsabillaLoggerExtension
import com.norrino.consumer.services.CategoryRestService
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class ManagerInitLifecycleCallbacks : DefaultActivityLifecycleCallbacks() {
    /**
     * Set only after the startup block runs. If the test property skipped a call, it stays false
     * and the check repeats on the next created activity.
     */
    private var actionTaken = false

    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        // Checks to make sure instrumentation tests are not running.  We do not run these initializations if instrumentation tests are running.
        val courierTestRunning = System.getProperty("instrumentationTestRunning", "false")
        // The property defaults to "false", so initialization is skipped only when it is set to
        // "true" in any letter case.
        val instrumentationTestRunning = courierTestRunning.equals("true", ignoreCase = true)

        if (!actionTaken && !instrumentationTestRunning) {
            CategoryRestService.syncCategories(activity)

            val managerFactory = ManagerFactory.getInstance()

            val twilioUtil = TwilioVideoManagerFactory.Util
            twilioUtil.init(managerFactory.application)

            val appMessageManager = managerFactory.appMessageManager

            appMessageManager.syncAppMessages()
            val repository = managerFactory.appMessageRemindMeLaterRepository
            repository.setRemindMeLater(false)

            val consumerManager = managerFactory.consumerManager
            consumerManager.syncConsumerInformationForStartup()

            val eventLogger = managerFactory.eventLogger
            val mPManager = managerFactory.mixpanelManager

            // The actionTaken flag ensures these extensions are added only once. The Usabilla
            // extension keeps the first created activity, while the Firebase extension gets the
            // application context.
            eventLogger.addExtension(MixPanelLoggerExtension(mPManager))
            managerFactory.eventLogger.addExtension(CrashlyticsLoggerExtension())
            managerFactory.eventLogger.addExtension(UsabillaLoggerExtension(activity))
            managerFactory.eventLogger.addExtension(FirebaseLoggerExtension(activity.applicationContext))

            // Load notification center data from the server.
            val notificationRepository = managerFactory.notificationCenterRepository
            notificationRepository.loadNotificationDataFromServer()

            actionTaken = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Called on every resume, regardless of actionTaken or the test property.
        Adjust.onResume()
    }
}
