/*
 * Declares room-level video events using Twilio Video types: connecting, reconnecting,
 * participants joining or leaving, track subscription failures, remote audio and video toggles,
 * and a too-many-participants signal.
 */
package com.obridex.video.model

import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException

interface VideoCallbacks {

    fun onVideoConnected(room: Room)
    /**
     * Unlike the host's failure callback, this one also receives the room.
     */
    fun onVideoConnectFailure(room: Room, e: TwilioException)
    /**
     * Only here is the room nullable.
     */
    fun onVideoDisconnected(room: Room?, disconnectedFromMissedCall: Boolean, e: TwilioException?)
    /**
     * The exception may be null while reconnecting.
     */
    fun onVideoReconnecting(room: Room, twilioException: TwilioException?)
    fun onVideoReconnected(room: Room)
    fun onVideoParticipantConnected(room: Room, participant: RemoteParticipant)
    fun onVideoParticipantDisconnected(room: Room, participant: RemoteParticipant)
    fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    )
    /**
     * These four take no participant, so they don't say whose track changed.
     */
    fun onRemoteParticipantVideoDisabled()
    fun onRemoteParticipantVideoEnabled()
    fun onRemoteParticipantAudioDisabled()
    fun onRemoteParticipantAudioEnabled()

    fun onTooManyParticipants()

}
