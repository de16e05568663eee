/*
 * Connects analytics libraries to the activity lifecycle: Firebase Analytics is set up on create,
 * and Adobe lifecycle collection starts on resume and pauses on pause.
 */
package com.norrino.consumer.lifecycle

import android.app.Activity
import android.os.Bundle

import com.adobe.mobile.Config
import com.google.firebase.analytics.FirebaseAnalytics

class MobileAppAnalyticsLifecycleCallbacks : DefaultActivityLifecycleCallbacks() {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		super.onActivityCreated(activity, savedInstanceState)
		// The result is discarded; the call only makes sure the instance exists.
		FirebaseAnalytics.getInstance(activity)
	}

	override fun onActivityResumed(activity: Activity) {
		super.onActivityResumed(activity)
		Config.collectLifecycleData()
	}

	override fun onActivityPaused(activity: Activity) {
		super.onActivityPaused(activity)
		Config.pauseCollectingLifecycleData()
	}
}
