/*
 * Sends the user to this app's store listing, first with a market: URI intent and, when no
 * installed activity can handle that intent, with the same listing's web URL as an ACTION_VIEW
 * intent.
 */
package com.norrino.consumer.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object PlayStoreUtility {

	@JvmStatic
	fun startPlayStoreActivity(activity: Activity) {
		val goToMarket = createGoToPlayStorIntent()
		try {
			activity.startActivity(goToMarket)
		} catch (e: ActivityNotFoundException) {
			activity.startActivity(Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.norrino.consumer")))
		}
	}

	@JvmStatic
	fun createGoToPlayStorIntent(): Intent {
		val uri = Uri.parse("market://details?id=com.norrino.consumer")
		return Intent(Intent.ACTION_VIEW, uri)
	}
}
