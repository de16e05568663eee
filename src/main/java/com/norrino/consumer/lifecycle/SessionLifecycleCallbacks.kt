/*
 * Starts or restores a server session as activities come to the foreground, and logs app-open and
 * entry-point events. Activity create and resume both go through handleSession, which skips an
 * activity class already checked since the last pause. Otherwise it launches a coroutine on the IO
 * dispatcher that takes one of three paths. An entry-point extra creates a session with it. A
 * deep-link URI saves the session from the link and copies its query parameters into shared
 * holders. Otherwise a session is created only when the current one is default or expired. The
 * observer registered at construction logs Session Start after a non-default session is created,
 * and a started-activity counter logs Open when it leaves zero.
 */
package com.norrino.consumer.lifecycle

import android.app.Activity
import android.os.Bundle

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.utility.AdjustUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.session.SessionObserver
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Session work runs in externalScope rather than a per-activity scope, so a launched check keeps
 * running after the activity that triggered it goes away.
 */
class SessionLifecycleCallbacks(
    private val externalScope: CoroutineScope,
    private val mSessionManager: SessionManager = SessionManager.getInstance(),
    private val authenticationRepository: AuthenticationRepository,
    private val mEventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : DefaultActivityLifecycleCallbacks() {

    /**
     * Activities started but not yet stopped. For example, A starts (0→1, Open logged), B starts
     * (1→2), A stops (2→1), B stops (1→0), and the next start logs Open again.
     */
    private var numStarted = 0

    /**
     * Class name of the last activity checked, cleared on pause. A create followed by a resume of
     * the same activity runs the check once, and a resume after a pause runs it again.
     */
    private var lastCheckedActivityString = ""
    /**
     * A getter, so every session request reads the entity ID cached at that moment.
     */
    private val entityId: Long
        get() = authenticationRepository.getCachedEntityIdAsLong()

    private val sessionObserver: SessionObserver =
        object : SessionObserver {
            override fun sessionCreateSuccess() {
                Timber.v("XXX session create success: %s\n%s", mSessionManager.isDefaultSession, mSessionManager.session)
                // A result that leaves the default session in place is not counted as a session
                // start.
                if (!mSessionManager.isDefaultSession) {
                    conversionEventManager.logEvent(ConversionEvent.SESSION_START)
                    mEventLogger.event("Session Start")
                }
            }

            override fun sessionCreateFailed(e: RuntimeException?) {
                Timber.v("XXX Session create failed")
            }

            override fun sessionForceWriteFailed(e: RuntimeException?) = Unit

            override fun sessionForceWriteSuccess() = Unit
        }

    /**
     * Registered at construction so results from every createSessionAsync call below reach the
     * observer.
     */
    init {
        mSessionManager.registerObserver(sessionObserver)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        Timber.d("Session life cycle callback, in on create")
        handleSession(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("Session life cycle callback, in on resume")
        handleSession(activity)
    }

    private fun handleSession(activity: Activity) {
        val activityToLog = activity.javaClass.name
        if (activityToLog == lastCheckedActivityString) {
            Timber.d("Activity: %s already checked - skipping", activityToLog)
            return
        }
        createSessionIfNeeded(activity)
        // Recorded as soon as the coroutine is launched, so the skip depends on the class name,
        // not on whether session creation succeeded.
        lastCheckedActivityString = activityToLog
    }

    private fun createSessionIfNeeded(activity: Activity): Job {
        return externalScope.launch(dispatcherProvider.io) {
            var localEpid: String? = null
            var typeOfEntryEpid: String? = null

            Timber.d(
                "Activity: %s --- Checking to see if we have a deeplink: %s",
                activity.toString(),
                activity.intent.dataString
            )

            // The entry-point extra wins over any deep-link URI on the same intent.
            if (activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA) != null) {
                localEpid = activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA)
                val affCode = activity.intent.getStringExtra(AFFILIATE_CODE_EXTRA)
                mSessionManager.createSessionAsync(
                    "www.platform.example",
                    affCode,
                    localEpid,
                    null,
                    entityId,
                    null
                )
                logEpid(localEpid)
            }
            else if (activity.intent.dataString != null && activity.intent.data != null) {
                // The deep link has already been handled; nothing to do here.
                if (activity.intent.getBooleanExtra(FROM_DEEPLINK_KEY, false)) {
                    // Ends only this coroutine: no session is saved and no EntryPointID event is
                    // logged.
                    return@launch
                }

                Timber.d(
                    "We are creating this activity: %s -  because of a deep link. Check to see if we need to create a new session off of it",
                    activity.toString()
                )
                // The non-null assertion relies on the branch condition that data is non-null.
                mSessionManager.saveServerSessionFromDeepLink(activity.intent.data!!, entityId, null)

                typeOfEntryEpid = if (activity.intent.data != null) {
                    activity.intent.data!!.getQueryParameter("entry_point_id")
                } else {
                    null
                }
                // Overwritten only when the link carries the parameter, so an earlier value
                // survives links without it.
                if (typeOfEntryEpid != null) {
                    DeepLinkEpid.deepLinkEpid = typeOfEntryEpid
                }

                logEpid(typeOfEntryEpid)

                val adjustLinkId = activity.intent.data?.getQueryParameter("linkId")
                // Unlike the other holders, this one is set even when the parameter is absent,
                // which clears any earlier value to null.
                AdjustUtility.linkIdValue = adjustLinkId

                val templateId = if (activity.intent.data != null) {
                    activity.intent.data!!.getQueryParameter("template_id")
                } else {
                    null
                }
                if (templateId != null) {
                    DeepLinkEpid.deepLinkCommTemplate = templateId
                }
                Timber.d("Have a templateId: $templateId")
                Timber.d("Have an epid: $typeOfEntryEpid")
            } else {
                val currentSession = mSessionManager.session
                // Moving between activities with a live, non-default session creates nothing, so
                // the session is kept.
                if (mSessionManager.isDefaultSession || currentSession.isSessionExpired) {
                    Timber.d("Not a deep link. Create a new session using our affiliate")
                    mSessionManager.createSessionAsync(
                        null,
                        "androidcoreapp",
                        null,
                        null,
                        entityId,
                        null
                    )
                    // Logs the default entry-point ID because this path has none.
                    logEpid(null)
                }
            }
        } // launch
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Clearing here lets the next resume, even of the same activity class, check the session
        // again.
        lastCheckedActivityString = ""
    }


    override fun onActivityStarted(activity: Activity) {
        if (numStarted == 0) {
            ManagerFactory.getInstance().eventLogger.event("Open")
        }
        numStarted++
    }

    override fun onActivityStopped(activity: Activity) {
        numStarted--
    }

    private fun logEpid(localEpid: String?) {
        // A null ID is logged as DEFAULT_EPID, so every EntryPointID event carries a value.
        mEventLogger.event("EntryPointID", mapOf(Pair("EPID", localEpid ?: DEFAULT_EPID)))
    }

    companion object {
        const val ENTRY_POINT_ID_EXTRA = "ENTRY_POINT_ID"
        const val FROM_DEEPLINK_KEY = "FROM_DEEPLINK"
        const val AFFILIATE_CODE_EXTRA = "AFFILIATE_CODE"
        const val DEFAULT_EPID = "34292473"
    }
}
