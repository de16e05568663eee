/*
 * Runs one-time startup work the first time an activity is created, and forwards every activity
 * resume to Adjust. The work syncs categories, app messages and consumer information, resets the
 * remind-me-later state, registers the analytics logger extensions and loads notification data
 * from the server. The actionTaken flag limits this to one run per instance. The work is skipped
 * entirely while the instrumentationTestRunning system property reads true.
 */
package com.norrino.consumer.lifecycle

import android.app.Activity
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.norrino.consumer.events.CrashlyticsLoggerExtension
import com.norrino.consumer.events.FirebaseLoggerExtension
import com.norrino.consumer.events.MixPanelLoggerExtension
import com.norrino.consumer.services.CategoryRestService
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.NewRelicLoggerExtension

import timber.log.Timber

class ManagerInitLifecycleCallbacks : DefaultActivityLifecycleCallbacks() {
	/**
	 * Set only after the startup block has run; it lives in memory, so a new instance runs the
	 * block again.
	 */
	private var actionTaken = false

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		Timber.d("l.onActivityCreated " + activity.javaClass.name)
		super.onActivityCreated(activity, savedInstanceState)

		// An absent property falls back to "false", and the match ignores case, so "TRUE" also
		// counts as a test run.
		val isTestRunning = java.lang.Boolean.TRUE.toString().equals(
			System.getProperty("instrumentationTestRunning", java.lang.Boolean.FALSE.toString()),
			ignoreCase = true)

		// During a test run actionTaken stays false, so every later creation checks again and
		// skips again.
		if (!isTestRunning && !actionTaken) {
			val applicationContext = activity.applicationContext
			CategoryRestService.syncCategories(applicationContext)

			val managerFactory = ManagerFactory.getInstance()
			managerFactory.appMessageManager.syncAppMessages()
			val appMessageRemindMeLaterRepository = managerFactory.appMessageRemindMeLaterRepository
			// Cleared at startup, so the stored remind-me-later state lasts only until the next
			// time this block runs.
			appMessageRemindMeLaterRepository.setRemindMeLater(false)

			val consumerManager = managerFactory.consumerManager
			consumerManager.syncConsumerInformationForStartup()

			val eventLogger = managerFactory.eventLogger
			// Extensions are added only inside this guarded block, so each one is registered once
			// per instance.
			eventLogger.addExtension(MixPanelLoggerExtension(managerFactory.mixpanelManager))
			eventLogger.addExtension(CrashlyticsLoggerExtension())
			eventLogger.addExtension(FirebaseLoggerExtension(applicationContext))
			eventLogger.addExtension(NewRelicLoggerExtension())

			managerFactory.notificationCenterRepository.loadNotificationDataFromServer()

			actionTaken = true
		}
	}

	override fun onActivityResumed(activity: Activity) {
		super.onActivityResumed(activity)

		// Called on every activity resume, not only after the startup block.
		Adjust.onResume()
	}
}
