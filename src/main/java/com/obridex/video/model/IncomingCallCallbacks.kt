/*
 * Declares incoming-call events; answering passes an access token string.
 */
package com.obridex.video.model

interface IncomingCallCallbacks {
    fun onIncomingCall()
    fun onCallAnswered(accessToken: String)

    fun onCallDeclined()
}
