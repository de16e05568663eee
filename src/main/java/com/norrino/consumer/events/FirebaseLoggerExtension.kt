package com.norrino.consumer.events

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrino.library.logging.LoggerExtension

/**
 * Sends the app's events to Firebase Analytics, named as Firebase allows (letters, digits and underscores), with
 * their parameters as text. Page views go as screen views.
 */
class FirebaseLoggerExtension(context: Context) : LoggerExtension {
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun event(event: String?, parameters: Map<String, Any>?) {
        event?.let { analytics.logEvent(firebaseName(it), toBundle(parameters)) }
    }

    override fun page(page: String?, parameters: Map<String, Any>?) {
        page?.let {
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, toBundle(parameters).apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, it)
            })
        }
    }

    private fun firebaseName(name: String) = name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40)

    private fun toBundle(parameters: Map<String, Any>?) = Bundle().apply {
        parameters?.forEach { (key, value) -> putString(firebaseName(key), value?.toString()) }
    }
}
