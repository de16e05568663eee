/*
 * Gathers string keys for call intent actions, intent extras and notification channel ids in one
 * place.
 */
package com.obridex.video.model

object VideoCallConstants {

    /**
     * Each action value equals its constant's name, so two actions only match when their names
     * match.
     */
    const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
    const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
    const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
    const val ACTION_ACCEPT = "ACTION_ACCEPT"
    const val ACTION_REJECT = "ACTION_REJECT"
    const val ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION"
    const val ACTION_STOP_RINGING = "ACTION_STOP_RINGING"

    const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
    const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
    /**
     * The key text is CALL_SID, which is not the same as the constant's name.
     */
    const val CALL_SID_KEY = "CALL_SID"
    /**
     * These two values are channel id strings that differ from their constant names.
     */
    const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"
    const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"

    /**
     * This value is a string key, not a numeric id.
     */
    const val INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID"
    const val CALL_ACCEPTED_INTENT = "CALL_ACCEPTED_INTENT"
    const val CALL_REJECTED_INTENT = "CALL_REJECTED_INTENT"

    /**
     * Keys for the sroid, caller id and room name extras.
     */
    const val EXTRA_SROID = "EXTRA_SROID"
    const val EXTRA_CALLER_ID = "EXTRA_CALLER_ID"
    const val EXTRA_ROOM_NAME = "EXTRA_ROOM_NAME"

}
