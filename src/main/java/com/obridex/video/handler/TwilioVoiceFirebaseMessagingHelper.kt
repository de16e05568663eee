/*
 * Routes a Firebase push message's data map to the Twilio Voice SDK and turns any resulting call
 * invite or cancellation into a service start. The caller supplies one intent for each case. The
 * matching intent gets the SDK object attached as an extra under a fixed key, and then it is
 * passed to context.startService.
 */
package com.obridex.video.handler

import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice

class TwilioVoiceFirebaseMessagingHelper {
    companion object {
        fun onMessageReceived(
            context: Context, remoteMessage: RemoteMessage, handleInviteIntent: Intent, handleCanceledCallInviteIntent: Intent
        ): Boolean {
            // The Boolean returned is whatever Voice.handleMessage returns for this data map. The
            // listener callbacks return Unit, so nothing they do can change it.
            return Voice.handleMessage(context, remoteMessage.data, object : MessageListener {
                override fun onCallInvite(callInvite: CallInvite) {
                    handleInvite(context, handleInviteIntent, callInvite)
                }

                override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?) {
                    handleCanceledCallInvite(context, handleCanceledCallInviteIntent, cancelledCallInvite)
                }
            })
        }

        /**
         * This changes the caller's intent in place. If an intent is reused, putExtra replaces any
         * earlier invite stored under the same key.
         */
        internal fun handleInvite(context: Context, intent: Intent, callInvite: CallInvite) {
            intent.putExtra("INCOMING_CALL_INVITE", callInvite)
            context.startService(intent)
        }

        internal fun handleCanceledCallInvite(context: Context, intent: Intent, cancelledCallInvite: CancelledCallInvite) {
            intent.putExtra("CANCELLED_CALL_INVITE", cancelledCallInvite)
            context.startService(intent)
        }
    }
}
