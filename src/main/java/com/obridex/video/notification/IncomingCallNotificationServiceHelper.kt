/*
 * Turns intents sent to a service into the steps of an incoming video call invite: showing the
 * call, accepting it, rejecting it and cancelling it. onStartCommand reads the invite, takes a
 * notification id from its "room" parameter and dispatches on the intent action. Showing the call
 * goes through a self-managed Telecom account on Android O and above, and through
 * IncomingCallActivity below O. The accept and reject intents built here target the same service
 * class, so the user's choice comes back into onStartCommand with the same invite. Cancellation is
 * read from a separate extra and is checked on its own.
 */
package com.obridex.video.notification

import android.annotation.TargetApi
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

import com.obridex.video.activity.IncomingCallActivity
import com.obridex.video.service.VideoCallConnectionService
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

class IncomingCallNotificationServiceHelper(
    private val context: Context,
    private val service: Service,
    private val baseActivityIntent: Intent
) {

    /**
     * The hosting service should forward its intents here. Every path returns START_NOT_STICKY, so
     * the system does not restart the service after killing it.
     */
    fun onStartCommand(intent: Intent): Int {
        if (intent.action != null) {
            // The safe cast gives null when the extra is missing or holds another Parcelable type,
            // and then all three invite actions are skipped.
            val callInvite = intent.getParcelableExtra<Parcelable>("INCOMING_CALL_INVITE") as? CallInvite
            if (callInvite != null) {

                // An invite without a String "room" parameter is ignored for every action,
                // rejection included.
                val callSid = callInvite.customParameters["room"] as? String

                if (callSid != null) {
                    // The room name's hash serves as the notification id
                    val notificationId = callSid.hashCode()

                    // Any other action with a valid invite does nothing here.
                    when (intent.action) {
                        "ACTION_INCOMING_CALL" -> handleIncomingCall(callInvite, notificationId)
                        "ACTION_ACCEPT" -> accept(callInvite, notificationId)
                        "ACTION_REJECT" -> {
                            callInvite.reject(context)
                            // Passing true also removes the foreground notification.
                            service.stopForeground(true)
                        }
                    }
                }
            }

            // This check runs even after the invite branch. It acts only when the action is
            // ACTION_CANCEL_CALL.
            val cancelledCallInvite = intent.getParcelableExtra<Parcelable>("CANCELLED_CALL_INVITE") as? CancelledCallInvite
            if (cancelledCallInvite != null && intent.action == "ACTION_CANCEL_CALL") {
                // On O and above the ringing belongs to the Telecom connection, so the connection
                // service is told to disconnect it. Below O, the ringing activity is brought
                // forward with a cancel flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    service.stopForeground(true)
                    context.startService(Intent(context, VideoCallConnectionService::class.java).setAction("ACTION_STOP_RINGING"))
                } else {
                    // REORDER_TO_FRONT reuses an existing activity instance instead of stacking a
                    // new one. NEW_TASK is needed because this context is not an activity.
                    context.startActivity(IncomingCallActivity.createIntent(context).putExtra("ACTION_CANCEL_CALL", true)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }

        return Service.START_NOT_STICKY
    }

    private fun accept(callInvite: CallInvite, notificationId: Int) {
        // The service leaves the foreground before the call screen opens.
        service.stopForeground(true)
        context.startActivity(createVideoChatIntent(callInvite, notificationId))
    }

    private fun handleIncomingCall(callInvite: CallInvite, notificationId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handleIncomingCallAndroidOAndAbove(callInvite)
        } else {
            handleIncomingCallAndroidNAndBelow(callInvite, notificationId)
        }
    }

    /**
     * A tap on accept or reject re-enters onStartCommand and passes the room check again.
     */
    private fun handleIncomingCallAndroidNAndBelow(callInvite: CallInvite, notificationId: Int) {
        val rejectIntent = Intent(context, service.javaClass)
        rejectIntent.action = "ACTION_REJECT"
        rejectIntent.putExtra("INCOMING_CALL_INVITE", callInvite)

        val acceptIntent = Intent(context, service.javaClass)
        acceptIntent.action = "ACTION_ACCEPT"
        acceptIntent.putExtra("INCOMING_CALL_INVITE", callInvite)

        val intent = IncomingCallActivity.createIntent(context)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
           .putExtra("INCOMING_CALL_INVITE", callInvite)
           .putExtra("CALL_ACCEPTED_INTENT", acceptIntent)
           .putExtra("CALL_REJECTED_INTENT", rejectIntent)
           .putExtra("EXTRA_CALLER_ID", callInvite.customParameters["callerId"] as? String)
           .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
           .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun handleIncomingCallAndroidOAndAbove(callInvite: CallInvite) {
        val componentName = ComponentName(context, VideoCallConnectionService::class.java)
        // The handle binds the account to the connection service component, so Telecom knows which
        // service creates the connection.
        val phoneAccountHandle = PhoneAccountHandle(componentName, "ObriDex")

        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        val callProviderCallCapabilities = PhoneAccount.CAPABILITY_SELF_MANAGED
        val selfCapabilities = PhoneAccount.Builder(phoneAccountHandle, "ObriDex")
            .setCapabilities(callProviderCallCapabilities)
            .build()
        telecomManager.registerPhoneAccount(selfCapabilities)

        val videoCallProviderCapability = PhoneAccount.CAPABILITY_SELF_MANAGED
        val extras = PhoneAccount.Builder(phoneAccountHandle, "ObriDex")
            .setCapabilities(videoCallProviderCapability)
            .build()
        telecomManager.registerPhoneAccount(extras)

        val rejectIntent =
            Intent(context, service.javaClass)
                .setAction("ACTION_REJECT")
                .putExtra("INCOMING_CALL_INVITE", callInvite)

        // The fallback ensures the "from" address and the accept intent always carry a caller
        // name.
        var caller = callInvite.customParameters.get("callerId") as? String
        if (caller == null) {
            caller = "ObriDex Customer"
        }

        val acceptIntent =
            Intent(context, service.javaClass)
                .setAction("ACTION_ACCEPT")
                .putExtra("INCOMING_CALL_INVITE", callInvite)
                .putExtra("EXTRA_CALLER_ID", caller)

        // These keys must match the ones VideoCallConnectionService reads from request.extras.
        val connectionRequestExtras = Bundle().apply {
            putString("from", caller)
            putParcelable("CALL_ACCEPTED_INTENT", acceptIntent)
            putParcelable("CALL_REJECTED_INTENT", rejectIntent)
        }

        telecomManager.addNewIncomingCall(phoneAccountHandle, connectionRequestExtras)
    }

    private fun createVideoChatIntent(callInvite: CallInvite, notificationId: Int): Intent {
        // Copying the intent keeps its component and extras without changing the shared
        // baseActivityIntent.
        return Intent(baseActivityIntent)
            .setAction("ACTION_INCOMING_CALL")
            .putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            .putExtra("INCOMING_CALL_INVITE", callInvite)
            .putExtra("EXTRA_ROOM_NAME", callInvite.customParameters["room"] as? String)
            .putExtra("EXTRA_CALLER_ID", callInvite.customParameters["callerId"] as? String)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
