package com.norrino.consumer.testsettings.session

/**
 * setView is expected before any other call. registerSessionManager and unregisterSessionManager
 * are meant to be called in pairs.
 */
interface SessionInfoPresenter {

    /**
     * @param view to set on the presenter.
     */
    fun setView(view: SessionInfoView)

    /**
     * Registers the presenter as an observer of the session manager.
     */
    fun registerSessionManager()

    /**
     * Unregisters the presenter from the session manager.
     */
    fun unregisterSessionManager()

    /**
     * Creates a new session via the session manager
     */
    fun createSession()

    /**
     * Expires the current session via the session manager
     */
    fun expireSession()

    /**
     * Forces the current session in memory to the database via the session manager
     */
    fun forceWriteToDB()
}
