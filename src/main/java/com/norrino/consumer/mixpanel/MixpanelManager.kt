/*
 * Wraps one Mixpanel client, built from the token resource, and routes event tracking, timed
 * events and people-profile properties through it. Construction identifies the client's current
 * distinct id and may register a suppressing super property, so every later call runs after that
 * setup. Most members are open so subclasses can override them.
 */
package com.norrino.consumer.mixpanel

import android.content.Context
import android.os.Build
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norrino.consumer.R
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.SingletonHolder
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

open class MixpanelManager(context: Context) {
    private val projectToken = context.getString(R.string.mixpanel_token)
    /**
     * Property initializers run before the init block, so the client already exists when init
     * identifies it.
     */
    val mixpanel: MixpanelAPI =
        MixpanelAPI.getInstance(context, projectToken)

    open val mixpanelId: String
        get() = mixpanel.distinctId

    init {
        // Identifies both events and the people profile with the client's existing distinct id,
        // then sets a placeholder property on the profile.
        mixpanel.identify(mixpanel.distinctId)
        mixpanel.people.identify(mixpanel.distinctId)
        mixpanel.people.set("default", "defaultUser")

        calypsoAppCrawlerCheck()
    }

    fun clearMixpanelId() {
        // After the reset, mixpanelId reads whatever distinct id the client reports next.
        mixpanel.reset()
    }

    open fun appendToTrackedList(mixpanelValue: String, newValue: String) {
        mixpanel.people.append(mixpanelValue, newValue)
    }

    open fun track(eventName: String?, properties: JSONObject?) {
        mixpanel.track(eventName, properties)
    }

    /**
     * Works like track, but the call is deferred into an Observable subscribed on the io
     * scheduler, so the caller's thread does not run it and the emitted value is discarded.
     */
    open fun safeTrack(eventName: String?, properties: JSONObject?) {
        Observable.defer {
            mixpanel.track(eventName, properties)
            Observable.just(true)
        }.subscribeOn(ManagerFactory.getInstance().schedulerProvider.io())
            .observeOn(ManagerFactory.getInstance().schedulerProvider.io())
            .subscribe() // We don't actually care what happens when the track() call finishes
    }

    open fun timeEvent(eventName: String) {
        mixpanel.timeEvent(eventName)
    }

    open fun trackMap(eventName: String?, properties: Map<String, Any>?) {
        mixpanel.trackMap(eventName, properties)
    }

    open fun setPeopleProperty(property: String, value: Any) {
        mixpanel.people.set(property, value)
    }

    open fun trackConsumerAccessLevel(accessLevel: AccessLevel) {
        // Stores the level's name, not the enum itself, under the access-level key.
        setPeopleProperty(CONSUMER_ACCESS_LEVEL, accessLevel.accessLevelName)
    }

    open fun trackPreferredLanguage() {
        val locale = Locale.getDefault()
        // Default locale strings use underscores, so en_US is stored as en-US.
        setPeopleProperty(DEVICE_LANGUAGE, locale.toString().replace('_', '-'))
    }

    private fun calypsoAppCrawlerCheck() {
        // Only when the device model equals this exact string is the super property $ignore=true
        // registered, so it is attached to every event tracked afterwards.
        if (Build.MODEL == "Calypso AppCrawler") {
            try {
                val suppressMixpanel = JSONObject()
                suppressMixpanel.put("\$ignore", true)
                mixpanel.registerSuperProperties(suppressMixpanel)
            } catch (e: JSONException) {
                Timber.e("HA", "Unable to add properties to JSONObject", e)
            }
        }
    }

    fun trackConsumerId(entityId: Long) {
        // Negative ids are clamped, so -5 is stored as 0 while 42 stays 42.
        setPeopleProperty(CONSUMER_ID, entityId.coerceAtLeast(0L))
    }

    fun trackMembershipStatus(isActiveMember: Boolean) {
        setPeopleProperty("isActiveMember", isActiveMember)
    }

    /**
     * The companion extends SingletonHolder, with this class's Context constructor as its factory.
     */
    companion object : SingletonHolder<MixpanelManager, Context>(::MixpanelManager) {
        /**
         * Keys for people properties written by the tracking methods above.
         */
        private const val DEVICE_LANGUAGE = "Device Language"
        private const val CONSUMER_ACCESS_LEVEL = "Consumer Access Level"
        private const val CONSUMER_ID = "ConsumerID"
    }
}
