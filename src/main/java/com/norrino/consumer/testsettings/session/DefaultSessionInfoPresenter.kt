/*
 * Connects a session test screen to the SessionManager. setView shows the current session at once.
 * The three actions create, expire or force-write a session. As a SessionObserver, the presenter
 * passes the manager's create and write results on to the view. setView must run before
 * expireSession, forceWriteToDB or any observer callback, or the lateinit view throws.
 * registerSessionManager and unregisterSessionManager decide when this presenter is attached to
 * the manager as an observer.
 */
package com.norrino.consumer.testsettings.session

import android.content.SharedPreferences
import android.net.Uri
import com.norrino.consumer.AuthenticationRepository
import com.norrino.library.session.SessionManager
import com.norrino.library.session.SessionObserver
import javax.inject.Inject
import javax.inject.Named

class DefaultSessionInfoPresenter @Inject constructor(
    val sessionManager: SessionManager,
    val authenticationRepository: AuthenticationRepository,
    @param:Named("APP_SESSION") private val sharedPreferences: SharedPreferences
) : SessionInfoPresenter, SessionObserver {

    /**
     * Stays uninitialized until setView. Any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SessionInfoView

    override fun setView(view: SessionInfoView) {
        this.view = view
        view.populateSessionFields(sessionManager.session)
    }

    override fun registerSessionManager() {
        sessionManager.registerObserver(this)
    }

    override fun unregisterSessionManager() {
        sessionManager.unregisterObserver(this)
    }

    override fun createSession() {
        // Only a logged-in user with a positive cached entity id is attached to the new session
        val entityId = if (authenticationRepository.isLoggedIn && authenticationRepository.cachedEntityIdAsLong > 0L) {
            authenticationRepository.cachedEntityIdAsLong
        } else {
            // Falls back to 0L when logged out or when the cached id is zero or negative. For
            // example, a cached id of -1 gives 0L.
            0L
        }
        // This call does not touch the view. The screen changes only through sessionCreateSuccess
        // or sessionCreateFailed.
        sessionManager.saveServerSessionFromDeepLink(Uri.parse("http://www.consumer-app.example/test-settings?m=androidcoreapp"), entityId, null)
    }

    override fun expireSession() {
        // Removes the stored session id key before the manager cleans up. apply() writes it
        // asynchronously.
        sharedPreferences.edit().remove("APP_SESSION_ID").apply()
        sessionManager.cleanUpSession()
        view.expireCurrentSession()
        // Redraws with whatever session the manager holds after cleanup.
        view.populateSessionFields(sessionManager.session)
    }

    override fun forceWriteToDB() {
        // A session without an expiration time is the default one and cannot be written
        if (sessionManager.session.expirationTime == 0L) {
            view.writeSessionToDB()
        } else {
            // The outcome comes back through sessionForceWriteSuccess or sessionForceWriteFailed.
            sessionManager.forceWriteSession()
        }
    }

    /**
     * e may be null, and it is passed on unchanged.
     */
    override fun sessionCreateFailed(e: RuntimeException?) {
        view.sessionCreateFailed(e)
    }

    override fun sessionCreateSuccess() {
        view.sessionCreateSuccess()
        view.populateSessionFields(sessionManager.session)
    }

    override fun sessionForceWriteFailed(e: RuntimeException?) {
        view.sessionForceWriteFailed(e)
    }

    override fun sessionForceWriteSuccess() {
        view.sessionForceWriteSuccess()
    }
}
