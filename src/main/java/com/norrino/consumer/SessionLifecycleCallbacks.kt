/*
 * Starts or keeps a server session whenever an activity is created or resumed, choosing how from
 * the launching intent. An entry point extra, then deep link data, then a fallback to a default
 * session are tried in that order. Each path logs an entry point event. The name of the last
 * checked activity stops a created-then-resumed activity from being checked twice, and a pause
 * clears it. When the session manager reports a new non-default session, sessionObserver posts
 * analytics and conversion events.
 */
package com.norrino.consumer

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsManager
import com.norrino.consumer.mobileappanalytics.MobileAppAnalyticsSessionEvent
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.utility.AdjustUtility
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.session.SessionObserver

import timber.log.Timber

class SessionLifecycleCallbacks(
    context: Context,
    private val mSessionManager: SessionManager = SessionManager.getInstance(),
    private val authenticationRepository: AuthenticationRepository,
    private val mMobileAppAnalyticsManager: MobileAppAnalyticsManager,
    private val mEventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager
) : DefaultActivityLifecycleCallbacks() {

    /**
     * Set after each check and cleared in onActivityPaused, so only a resume after a pause checks
     * the same activity again.
     */
    private var lastCheckedActivityString = ""

    private val sessionObserver = object : SessionObserver {
        override fun sessionCreateSuccess() {
            Timber.v("XXX session create success: %s\n%s", mSessionManager.isDefaultSession, mSessionManager.session)
            // Creating the default session logs nothing; only a different session produces
            // analytics, conversion and "Session Start" entries.
            if (!mSessionManager.isDefaultSession) {
                val mobileAppAnalyticsSessionEvent = MobileAppAnalyticsSessionEvent(
                    context,
                    mSessionManager.session,
                    context.getString(R.string.r_username),
                    mSessionManager.defaultAppSessionId,
                    authenticationRepository.cachedEntityIdAsLong
                )
                mMobileAppAnalyticsManager.postSessionEvent(
                    mobileAppAnalyticsSessionEvent
                )

                conversionEventManager.logEvent(ConversionEvent.SESSION_START)
                mEventLogger.event("Session Start")
            }
        }

        // Failures are ignored apart from a verbose log, so no retry happens here.
        override fun sessionCreateFailed(e: RuntimeException) {
            Timber.v("XXX Session create failed")
            // do nothing
        }

        override fun sessionForceWriteSuccess() {
            // do nothing
        }

        override fun sessionForceWriteFailed(e: RuntimeException) {
            // do nothing
        }
    }

    init {
        // Registered at construction so the outcome of the async createSessionAsync calls below
        // reaches sessionObserver.
        mSessionManager.registerObserver(sessionObserver)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("Session life cycle callback, in on create")
        handleSession(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("Session life cycle callback, in on resume")
        handleSession(activity)
    }

    private fun handleSession(activity: Activity) {
        val activityName = activity.javaClass.name
        // Example: A created is checked and stored; A resumed is skipped; A paused clears it; A
        // resumed again is checked. Home is skipped every time.
        if (activityName == lastCheckedActivityString || activityName == Home::class.java.name) {
            Timber.d("Activity: %s already checked - skipping", activityName)
            return
        }
        createSessionIfNeeded(activity)
        // Recorded only after a check, so Home and skipped activities never replace the stored
        // name.
        lastCheckedActivityString = activityName
    }

    private fun createSessionIfNeeded(activity: Activity) {
        Timber.d("Activity: %s --- Checking to see if we have a deeplink: %s", activity.toString(), activity.intent.dataString)
        // An entry point extra wins over deep link data when an intent carries both.
        if (activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA) != null) {
            val epid = activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA)
            val affiliateCode = activity.intent.getStringExtra(AFFILIATE_CODE_EXTRA)
            // The affiliate code extra may be absent, in which case null is passed.
            mSessionManager.createSessionAsync(
                "www.provider.example",
                affiliateCode,
                epid,
                null,
                entityId,
                null
            )
            logEpid(epid)
        } else if (activity.intent.dataString != null && activity.intent.data != null) {
            Timber.d(
                "We are creating this activity: %s -  because of a deep link. Check to see if we need to create a new session off of it",
                activity.toString()
            )
            // The branch condition guarantees data is non-null here.
            mSessionManager.saveServerSessionFromDeepLink(
                activity.intent.data!!,
                entityId,
                null
            )
            // A missing query parameter yields null, which is then neither stored on the
            // application nor logged as a real epid.
            val epid = if (activity.intent.data != null) {
                activity.intent.data!!.getQueryParameter("entry_point_id")
            } else {
                null
            }
            val templateId = if (activity.intent.data != null) {
                activity.intent.data!!.getQueryParameter("template_id")
            } else {
                null
            }
            val linkId = activity.intent.data?.getQueryParameter("linkId")

            // Stored on the application only when present. The cast requires the application to be
            // NorriNoApplication.
            epid?.let {
                (activity.application as NorriNoApplication).setDeepLinkEpid(it)
            }
            logEpid(epid)
            // Assigned even when linkId is null, replacing any earlier value.
            AdjustUtility.linkIdValue = linkId
            templateId?.let {
                (activity.application as NorriNoApplication).setDeepLinkCommTemplate(it)
            }
            Timber.d("Have a templateId: $templateId")
            Timber.d("Have an epid: $epid")
        } else {
            val existingSession = mSessionManager.session
            // An existing non-default, unexpired session is kept, and no entry point event is
            // logged.
            if (!mSessionManager.isDefaultSession && !existingSession.isSessionExpired) {
                return
            }
            Timber.d("Not a deep link. Create a new session using our affiliate")
            mSessionManager.createSessionAsync(
                null,
                "androidcoreapp",
                null,
                null,
                entityId, null
            )
            logEpid(null)
        }
    }

    /**
     * A null epid is logged as DEFAULT_EPID, so every session request produces one "EntryPointID"
     * event.
     */
    private fun logEpid(epid: String?) {
        mEventLogger.event(
            "EntryPointID",
            mapOf(
                "EPID" to (epid ?: DEFAULT_EPID)
            )
        )
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        lastCheckedActivityString = ""
    }

    /**
     * Read on each access, so every session request uses the currently cached entity id.
     */
    private val entityId: Long
        get() = authenticationRepository.cachedEntityIdAsLong

    companion object {
        /**
         * Intent extra keys read by createSessionIfNeeded; DEFAULT_EPID is the value logged when
         * no epid is known.
         */
        const val ENTRY_POINT_ID_EXTRA = "ENTRY_POINT_ID"
        const val AFFILIATE_CODE_EXTRA = "AFFILIATE_CODE"
        const val DEFAULT_EPID = "33794953"
    }
}
