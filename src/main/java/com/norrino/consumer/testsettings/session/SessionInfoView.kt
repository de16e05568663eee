package com.norrino.consumer.testsettings.session

import com.norrino.library.session.Session

/**
 * Every method only reports to the user. writeSessionToDB does not write anything; it explains why
 * the default session cannot be written. Failure callbacks may receive a null exception.
 */
interface SessionInfoView {
    /**
     * @param session information to display
     */
    fun populateSessionFields(session: Session)

    /**
     * Displays a message that the current session was cleared
     */
    fun expireCurrentSession()

    /**
     * Cannot force a default session to db. Tells user to create a new session
     */
    fun writeSessionToDB()

    /**
     * Displays message due to success of session creation
     */
    fun sessionCreateSuccess()

    /**
     * Displays error message due to failure of session creation
     */
    fun sessionCreateFailed(e: RuntimeException?)

    /**
     * Displays message due to success of force writing the session
     */
    fun sessionForceWriteSuccess()


    /**
     * displays error message due to failure of force writing the session
     * @param e to show
     */
    fun sessionForceWriteFailed(e: RuntimeException?)
}
