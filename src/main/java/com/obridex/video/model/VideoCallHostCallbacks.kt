/*
 * Declares what a video call host is told: connect, disconnect and errors, plus mute, camera flip,
 * pause, ringing and hangup actions.
 */
package com.obridex.video.model

import com.twilio.video.Room
import com.twilio.video.TwilioException

interface VideoCallHostCallbacks {

    fun onVideoConnectFailure(e: TwilioException)

    /**
     * Room and error may both be null.
     */
    fun onVideoCallDisconnected(room: Room?, disconnectedFromMissedCall: Boolean, e: TwilioException?)

    fun onVideoCallConnected()

    fun onCallerJoinedVideoRoom()

    fun onCallError(error: Throwable)

    fun onVideoCallMute()

    fun onVideoCallFlipCamera()

    fun onVideoCallPauseVideo()

    fun onAudioCallRinging()

    fun onAudioCallHangup()
}
