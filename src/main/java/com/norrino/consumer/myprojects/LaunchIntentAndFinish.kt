package com.norrino.consumer.myprojects

import android.content.Intent

/**
 * Starts the given deep link intent from the [MyProjectsDeepLinkLauncherActivity] and then
 * finishes the activity.
 */
internal class LaunchIntentAndFinish(
    private val intent: Intent,
    private val activity: MyProjectsDeepLinkLauncherActivity,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        launch()
    }

    /**
     * Finishing after starting removes this launcher from the back stack, so Back does not return
     * to it.
     */
    private fun launch() {
        activity.startActivity(intent)
        activity.finish()
    }
}
