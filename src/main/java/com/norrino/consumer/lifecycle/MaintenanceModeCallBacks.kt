/*
 * Shows or hides a maintenance screen based on a remote config boolean, driven by activity
 * lifecycle events. When an activity other than AppMaintenanceActivity is created, it fetches and
 * activates the config once; a true flag starts AppMaintenanceActivity, and a false flag or a
 * failed fetch hides it. On each resume it swaps the real-time update listener for one bound to
 * the resumed activity, so later flag changes show or hide the screen from there. The single
 * remoteConfig instance and the listener registration are the state shared by these callbacks.
 */
package com.norrino.consumer.lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norrino.consumer.R
import com.norrino.consumer.remoteconfig.AppMaintenanceActivity
import com.norrino.library.logging.EventLogger

import timber.log.Timber

class MaintenanceModeCallBacks(private val eventLogger: EventLogger) : DefaultActivityLifecycleCallbacks() {
	/**
	 * Removed on pause, except while AppMaintenanceActivity is the paused activity; the one left
	 * registered is removed on the next resume before it is replaced.
	 */
	private lateinit var listener: ConfigUpdateListenerRegistration
	/**
	 * No values are set on the builder, so the library defaults for fetch timeout and minimum
	 * fetch interval stay in effect.
	 */
	private val configSettings =
			FirebaseRemoteConfigSettings.Builder()
		.build()

	/**
	 * Configured once, when the callbacks object is built; the XML defaults supply the flag until
	 * a fetch or update is activated.
	 */
	private val remoteConfig = FirebaseRemoteConfig.getInstance()
			.apply {
				setConfigSettingsAsync(configSettings)
				setDefaultsAsync(R.xml.maintenance_mode_remote_config_default)
			}

	companion object {
		/**
		 * True means the maintenance screen should be showing; it is read after every fetch and
		 * every relevant update.
		 */
		const val MAINTENANCE_MODE_REMOTE_CONFIG_KEY = "show_maintenance_mode"
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		super.onActivityCreated(activity, savedInstanceState)
		// The maintenance activity is skipped, so starting it does not begin another fetch; only
		// other activities trigger the startup check.
		if (activity !is AppMaintenanceActivity) {
			loadRemoteConfigParameters(activity)
		}
	}

	override fun onActivityResumed(activity: Activity) {
		super.onActivityResumed(activity)
		// A new registration is made on every resume, so the previous one is removed first to keep
		// at most one alive; the check covers the first resume, when none exists yet.
		if (::listener.isInitialized) {
			listener.remove()
		}
		// The new listener captures this activity, so real-time updates act on whichever activity
		// resumed last.
		loadUpdatedRemoteConfigParameters(activity)
	}

	override fun onActivityPaused(activity: Activity) {
		super.onActivityPaused(activity)
		// Keeping the maintenance activity's listener lets a later change of the flag to false
		// still reach it and finish it.
		if (activity !is AppMaintenanceActivity) {
			listener.remove()
			Timber.v("Maintenance mode: listener removed    " + listener)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		super.onActivityDestroyed(activity)
		if (activity is AppMaintenanceActivity) {
			// Logged on any destruction of the maintenance activity, including the finish() done
			// by hideMaintenanceModeModal.
			eventLogger.event("Remote Config Maintenance Mode Dismissed")
		}
	}

	/**
	 * Completes asynchronously and acts on the activity passed at creation. For example, a
	 * successful fetch with the flag true starts the maintenance screen, while a failure calls
	 * hide, which for an ordinary activity only logs.
	 */
	private fun loadRemoteConfigParameters(activity: Activity) {
		remoteConfig.fetchAndActivate()
			.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					Timber.v("Maintenance mode: fetchAndActivate Success  " + remoteConfig.getBoolean(MAINTENANCE_MODE_REMOTE_CONFIG_KEY))
					if (remoteConfig.getBoolean(MAINTENANCE_MODE_REMOTE_CONFIG_KEY)){
						Timber.v("Maintenance mode: Show Modal")
						showMaintenanceModeModal(activity)
					} else {
						Timber.v("Maintenance mode: Hide Modal")
						hideMaintenanceModeModal(activity)
					}
				} else {
					Timber.v("Maintenance mode remote config failure - hide modal")
					Timber.w("Firebase exception  " + task.getException()?.message)
					hideMaintenanceModeModal(activity)
				}
			}
	}

	private fun loadUpdatedRemoteConfigParameters(activity: Activity) {
		listener = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
			override fun onUpdate(configUpdate: ConfigUpdate) {
				// Updates that do not include the flag are ignored; the completion listener reads
				// the flag without looking at the task result, so it sees whatever values are
				// active then.
				if (configUpdate.updatedKeys.contains(MAINTENANCE_MODE_REMOTE_CONFIG_KEY)) {
					remoteConfig.activate()
						.addOnCompleteListener {
							Timber.v("Maintenance mode Config update success   " + remoteConfig.getBoolean(MAINTENANCE_MODE_REMOTE_CONFIG_KEY))
							if (remoteConfig.getBoolean(MAINTENANCE_MODE_REMOTE_CONFIG_KEY)) {
								Timber.v("Maintenance mode: Show Modal")
								showMaintenanceModeModal(activity)
							} else {
								Timber.v("Maintenance mode: Hide Modal")
								hideMaintenanceModeModal(activity)
							}
						}
				}
			}

			// Errors are handled like a failed fetch: the screen is hidden if this listener's
			// activity is the maintenance screen.
			override fun onError(error: FirebaseRemoteConfigException) {
				Timber.w("Maintenance mode Config update error with code: " + error.code, error)
				hideMaintenanceModeModal(activity)
			}
		})
	}

	private fun showMaintenanceModeModal(activity: Activity) {
		// Stops a live maintenance screen from starting another copy of itself when the flag is
		// reported true again.
		if (activity is AppMaintenanceActivity && !activity.isDestroyed) {
			Timber.v("Maintenance mode: Activity already showing")
			return
		}
		Timber.v("Maintenance mode: Show Activity")
		eventLogger.onPageView("Remote Config Maintenance Mode")
		val intent = Intent(AppMaintenanceActivity.createIntent(activity))
			.apply {
				// If the maintenance activity already runs in the task, CLEAR_TOP closes the
				// activities above it and delivers the intent to it instead of stacking a second
				// one.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
			}
		activity.startActivity(intent)
	}

	private fun hideMaintenanceModeModal(activity: Activity) {
		// Only a live maintenance activity is finished; for any other activity there is nothing to
		// close.
		if (activity is AppMaintenanceActivity && !activity.isDestroyed) {
			Timber.v("Maintenance mode: Hide Activity - activity.finish()")
			activity.finish()
		} else {
			Timber.v("Maintenance mode: Hide Activity - already hidden: " + activity.localClassName)
		}
	}
}
