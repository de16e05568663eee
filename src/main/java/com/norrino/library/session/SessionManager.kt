package com.norrino.library.session

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.norrino.library.basemanager.BaseManager
import com.norrino.library.webservice.WebserviceFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps the current marketing session. New sessions are created on the server in the background
 * (from a deep link, or from an affiliate code and entry point); until one exists, and after a
 * clean-up, the default session stands in: the install's own id and the app's own affiliate code
 * (androidcoreapp, which the new-project screen reads), with no expiration time.
 * Observers hear of each create and force-write on the main thread.
 */
open class SessionManager internal constructor(
    context: Context,
    private val backgroundService: SessionBackgroundOperationService
) : BaseManager<SessionObserver>(context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The id of the default session, made once per install.
     */
    val defaultAppSessionId: String
        get() = preferences.getString(DEFAULT_APP_SESSION_ID_KEY, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEFAULT_APP_SESSION_ID_KEY, it).apply() }

    val session: Session
        get() = preferences.getString(SESSION_KEY, null)?.let { Gson().fromJson(it, Session::class.java) }
            ?: Session(defaultAppSessionId, "androidcoreapp", null, 0, null, null, null, null)

    val sessionId: String?
        get() = session.sessionId

    val isDefaultSession: Boolean
        get() = isDefaultSession(session)

    val newSessionExpirationTime: Long
        get() = System.currentTimeMillis() + SESSION_TIMEOUT_MILLIS

    fun isDefaultSession(session: Session): Boolean = session.expirationTime <= 0

    fun saveNewSession(session: Session) {
        preferences.edit().putString(SESSION_KEY, Gson().toJson(session)).apply()
    }

    /**
     * Drops the current session, so the default session stands in again.
     */
    fun cleanUpSession() {
        preferences.edit().remove(SESSION_KEY).apply()
    }

    /**
     * Creates a server session in the background. The entry point id is numeric text; anything
     * else is sent as no entry point. An entity id of 0 or less means no user.
     */
    fun createSessionAsync(
        referralUrl: String?,
        affiliateCode: String?,
        entryPointId: String?,
        linkId: String?,
        entityId: Long,
        todoId: Long?
    ) {
        val template = Session(null, affiliateCode, entryPointId?.toIntOrNull(), 0, referralUrl, linkId, null, todoId)
        backgroundService.createSession(template, System.getProperty("http.agent").orEmpty(), entityId)
    }

    /**
     * A deep link that names an affiliate code (query parameter "m") starts a new server session
     * with its entry point and link id, the link itself being the referral URL. Other links keep
     * the current session. A null user agent means the platform's own.
     */
    fun saveServerSessionFromDeepLink(deepLink: Uri, entityId: Long, clientUserAgent: String?) {
        val affiliateCode = deepLink.getQueryParameter("m") ?: return
        val template = Session(
            null, affiliateCode, deepLink.getQueryParameter("entry_point_id")?.toIntOrNull(), 0,
            deepLink.toString(), deepLink.getQueryParameter("linkId"), null, null
        )
        backgroundService.createSession(template, clientUserAgent ?: System.getProperty("http.agent").orEmpty(), entityId)
    }

    fun getSessionFromDeepLink(deepLink: Uri, entityId: Long) = saveServerSessionFromDeepLink(deepLink, entityId, null)

    fun forceWriteSession() {
        backgroundService.forceWriteSession(session)
    }

    fun notifySessionCallSuccess() = notifyObservers { it.sessionCreateSuccess() }

    fun notifySessionCallFailed(error: RuntimeException) = notifyObservers { it.sessionCreateFailed(error) }

    fun notifyForceWriteSessionPassed() = notifyObservers { it.sessionForceWriteSuccess() }

    fun notifyForceWriteSessionFailed(error: RuntimeException) = notifyObservers { it.sessionForceWriteFailed(error) }

    /**
     * Runs the fetch logic's blocking calls on the background pool.
     */
    private class BackgroundService(context: Context, private val fetchLogic: SessionFetchLogic) :
        HABaseBackgroundThreadPoolImpl(context), SessionBackgroundOperationService {

        override fun createSession(session: Session, deviceId: String, siteId: Long) {
            threadPoolExecutor.execute { fetchLogic.createSession(session, deviceId, siteId) }
        }

        override fun forceWriteSession(session: Session) {
            threadPoolExecutor.execute { fetchLogic.forceWriteSession(session) }
        }
    }

    companion object {
        private const val PREFS_NAME = "SessionManager"
        private const val SESSION_KEY = "SESSION"
        private const val DEFAULT_APP_SESSION_ID_KEY = "DEFAULT_APP_SESSION_ID"
        private val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30)

        private var current: SessionManager? = null

        /**
         * Only the first call creates the manager; later calls return it.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context): SessionManager {
            return current ?: SessionManager(
                context.applicationContext,
                BackgroundService(context.applicationContext, SessionFetchLogic(context.applicationContext, WebserviceFactory()))
            ).also { current = it }
        }

        /**
         * Throws until init has run.
         */
        @JvmStatic
        fun getInstance(): SessionManager =
            checkNotNull(current) { "Init must be called on the SessionManager before call getInstance!" }

        @get:JvmName("currentInstance")
        val instance: SessionManager
            get() = getInstance()
    }
}
