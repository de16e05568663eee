/*
 * Posts analytics events to a web service on the IO scheduler after filling in the advertising id,
 * Adjust attribution and consumer id. One shared instance, created by init, keeps the advertising
 * info and a list of install-data signals that have arrived. Each Adjust attribution change adds
 * ADJUST to that list; FIREBASE can only arrive through an outside call to
 * processAttributionEvent. postSessionEvent waits 5 seconds unless both signals are already
 * present, then posts the session event and tries a one-time install event, guarded by a
 * shared-preferences flag.
 */
package com.norrino.consumer.mobileappanalytics

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.adjust.sdk.AdjustAttribution
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.adjust.AdjustManager
import com.norrino.consumer.utility.DeviceUtility
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpServerException
import io.reactivex.Single
import retrofit.client.Response
import timber.log.Timber
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor is private, so instances come only from init in the companion.
 */
open class MobileAppAnalyticsManager private constructor(private val context: Context, private val webserviceFactory: MobileAppAnalyticsWebservice.Util, private val adjustManager: AdjustManager, private val sessionManager: SessionManager, private val authenticationRepository: AuthenticationRepository, private val schedulerProvider: SchedulerProvider) {
    private var advertisingClientInfo: AdvertisingIdClient.Info? = null
    /**
     * Holds each signal at most once, because processAttributionEvent skips duplicates.
     */
    private val receivedEvents: MutableList<INSTALL_DATA_EVENT> = ArrayList()
    /**
     * A session event is processed at once only when every signal in this list is in
     * receivedEvents.
     */
    private val requiredEvents: MutableList<INSTALL_DATA_EVENT> = mutableListOf(INSTALL_DATA_EVENT.FIREBASE, INSTALL_DATA_EVENT.ADJUST)
    /**
     * Holds the most recently scheduled delayed session task; postSessionEvent checks it to drop
     * events while one is pending.
     */
    private var delayedSessionTask: TimerTask? = null

    init {
        // Every emission marks ADJUST as received; the emitted attribution itself is read later
        // from adjustManager.adjustAttribution.
        adjustManager.observeAttributionChanged()
                .subscribeOn(schedulerProvider.ui())
                .subscribe { processAttributionEvent(INSTALL_DATA_EVENT.ADJUST) }
    }

    /**
     * Sets the advertising id on the event, if one is known, and posts the event.
     * @param event
     */
    fun postEvent(event: MobileAppAnalyticsPostBody) {
        setEventAdvertisingId(event)
        postEventToWebService(event)
    }

    private fun postEventToWebService(postBody: MobileAppAnalyticsPostBody) {
        // A status from 200 to 299 succeeds; any other status becomes an HttpServerException,
        // which is only logged, with no retry.
        Single.create<Response> { emitter ->
            val webservice = webserviceFactory.createWebservice(context)
            val response = webservice.postEvent(postBody)
            if (200 <= response.status && response.status <= 299) {
                emitter.onSuccess(response)
            } else {
                emitter.onError(HttpServerException("Unable to post event", response.status, Throwable()))
            }
        }
                .subscribeOn(schedulerProvider.io())
                .subscribe({ Timber.i("Successfully posted event to mobile app analytics") }, { e -> Timber.e(e, "Unable to post event to mobile app analytics") })
    }

    private fun setEventAdvertisingId(event: MobileAppAnalyticsPostBody) {
        // Until setAdvertisingClientInfo has been called, the event's advertisingId is left
        // unchanged.
        advertisingClientInfo?.let {
            event.advertisingId = advertisingClientInfo!!.id
        }
    }

    /**
     * A missing key reads as false, so on a fresh install nothing counts as recorded.
     */
    private fun isOneTimeEventRecorded(eventKey: String): Boolean {
        return context.getSharedPreferences(SHARED_PREF_FILE, MODE_PRIVATE).getBoolean(eventKey, false)
    }

    private fun postInstallEvent(mobileAppAnalyticsInstallEvent: MobileAppAnalyticsInstallEvent) {
        Timber.i("Posting install event.")
        setEventAdvertisingId(mobileAppAnalyticsInstallEvent)
        addAdjustInfoToEvent(mobileAppAnalyticsInstallEvent)
        Timber.v("Posting Install Event at: %s ", Date())
        // The flag is written before the request, so a failed request still counts as sent and is
        // not repeated.
        if (!isOneTimeEventRecorded(INSTALL_EVENT_KEY)) {
            //Send Post immediately
            if (mobileAppAnalyticsInstallEvent.shouldSendEvent()) {
                Timber.v("Sending Install Event immediately: %s \t %s", Date(), mobileAppAnalyticsInstallEvent)
                recordOneTimeEvent(INSTALL_EVENT_KEY)
                postEventToWebService(mobileAppAnalyticsInstallEvent)
            } else {
                Timber.i("post install event was requested, but we are unable to send due to default session")
            }
        }
    }

    private fun recordOneTimeEvent(key: String) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREF_FILE, MODE_PRIVATE)
        // apply writes to disk in the background, but later reads through getSharedPreferences
        // already see true.
        sharedPreferences.edit().putBoolean(key, true).apply()
    }

    open fun postSessionEvent(sessionEvent: MobileAppAnalyticsSessionEvent) {
        // Elvis binds tighter than >, so this is (scheduled time ?: 0) > now; with no task, 0 is
        // never later than now and the event goes ahead.
        val taskScheduledSoon = delayedSessionTask?.scheduledExecutionTime()
                ?: 0L > System.currentTimeMillis()
        if (taskScheduledSoon)
            return
        if (!receivedEvents.containsAll(requiredEvents)) {
            // Example: a session event arrives with only ADJUST received, so it is processed 5000
            // ms later whether or not FIREBASE has arrived by then.
            val timer = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    processSessionEvent(sessionEvent)
                    // Cancelling the one-shot timer after the run lets its thread finish.
                    timer.cancel()
                }
            }
            timer.schedule(timerTask, 5000)
            delayedSessionTask = timerTask
        } else
        //all values were present immediately, so data should be available
        {
            processSessionEvent(sessionEvent)
        }
    }

    fun processAttributionEvent(event: INSTALL_DATA_EVENT) {
        if (!receivedEvents.contains(event)) {
            receivedEvents.add(event)
        }
    }

    private fun processSessionEvent(sessionEvent: MobileAppAnalyticsSessionEvent) {
        setEventAdvertisingId(sessionEvent)
        addAdjustInfoToEvent(sessionEvent)
        sessionEvent.consumerId = authenticationRepository.cachedEntityIdAsLong
        postEventToWebService(sessionEvent)
        // Every processed session event starts an install attempt; the one-time flag in
        // postInstallEvent lets at most one install post through.
        postInstallEvent(MobileAppAnalyticsInstallEvent(sessionManager.session, context.getString(R.string.r_username), sessionManager.defaultAppSessionId, authenticationRepository.cachedEntityIdAsLong, EnvUtils.getVersionName(context), DeviceUtility().getDeviceType(this@MobileAppAnalyticsManager.context)))
    }

    private fun addAdjustInfoToEvent(mobileAppAnalyticsPostBody: MobileAppAnalyticsPostBody) {
        // With no attribution, the tracker, adid and entry point fields are left unchanged.
        val adjustAttribution = adjustManager.adjustAttribution
        if (null != adjustAttribution) {
            // A null or empty tracker name becomes "Organic"; the adid falls back to
            // "UNKNOWN_ADID" the same way.
            if (attributeValid(adjustAttribution.trackerName)) {
                mobileAppAnalyticsPostBody.trackerName = adjustAttribution.trackerName
            } else {
                mobileAppAnalyticsPostBody.trackerName = "Organic"
            }
            if (attributeValid(adjustAttribution.adid)) {
                mobileAppAnalyticsPostBody.adid = adjustAttribution.adid
            } else {
                mobileAppAnalyticsPostBody.adid = "UNKNOWN_ADID"
            }
            val entryPointId = adjustManager.entryPointId
            if (entryPointId != null) {
                // An entry point already on the event wins; a non-numeric value such as "abc"
                // throws NumberFormatException, which is logged, and the field stays null.
                if (null == mobileAppAnalyticsPostBody.entryPointId) {
                    try {
                        mobileAppAnalyticsPostBody.entryPointId = entryPointId.toInt()
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Any non-empty string is valid, including one made only of spaces.
     */
    private fun attributeValid(attribute: String?): Boolean {
        return when (attribute) {
            null -> {
                false
            }
            "" -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Only events posted after this call carry the advertising id.
     */
    fun setAdvertisingClientInfo(advertisingClientInfo: AdvertisingIdClient.Info) {
        this.advertisingClientInfo = advertisingClientInfo
        Timber.v("AdvertisingClient.Info: %s", advertisingClientInfo)
    }

    /**
     * This method is for testing only.
     * @return the list of events that were received
     */
    val receivedEventsForTesting: MutableList<INSTALL_DATA_EVENT>
        get() = receivedEvents

    companion object {
        private var instance: MobileAppAnalyticsManager? = null
        const val INSTALL_EVENT_KEY = "INSTALL_EVENT_KEY"
        private const val SHARED_PREF_FILE = "MOBILE_APP_ANALYTICS"

        @JvmStatic
        fun init(context: Context, webserviceFactory: MobileAppAnalyticsWebservice.Util, adjustManager: AdjustManager, sessionManager: SessionManager, authenticationRepository: AuthenticationRepository, schedulerProvider: SchedulerProvider): MobileAppAnalyticsManager {
            // Later calls return the existing instance and ignore their arguments; the application
            // context is kept rather than the one passed in.
            if (instance == null) {
                instance = MobileAppAnalyticsManager(context.applicationContext, webserviceFactory, adjustManager, sessionManager, authenticationRepository, schedulerProvider)
            }
            return instance!!
        }

        @JvmStatic
        fun clearInstance() {
            // After this, getInstance throws until init runs again.
            instance = null
        }

        @JvmStatic
        fun getInstance(): MobileAppAnalyticsManager {
            // Throws IllegalStateException with this message if init has not been called.
            checkNotNull(instance) { "Must call init before calling getInstance()" }
            return instance!!
        }
    }
}
