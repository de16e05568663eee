/*
 * Declares audio call lifecycle events, from ringing through disconnect.
 */
package com.obridex.video.model

interface AudioCallbacks {

    fun onIncomingCallAnswered()

    fun onOutgoingCallConnected()

    fun onCallRejected()

    fun onRinging()

    fun onCallFailed(error: Throwable)

    /**
     * Only this callback returns a Boolean.
     */
    fun onCallDisconnected(error: Throwable?): Boolean

}
