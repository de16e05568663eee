/*
 * Handles start requests for incoming video calls. It logs an analytics event when the intent
 * action is "ACTION_INCOMING_CALL", builds an intent that opens MyProjectsActivity for the call,
 * and hands the start intent to a helper. The helper's result is returned as the service's restart
 * mode. Binding is not supported.
 */
package com.norrino.consumer.videocall.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.obridex.video.notification.IncomingCallNotificationServiceHelper
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class IncomingCallNotificationService : Service() {
    /**
     * Returning null means clients cannot bind, so the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Only this action is logged, but every intent still goes on to the helper below.
        if ("ACTION_INCOMING_CALL" == intent.action) {
            ManagerFactory.getInstance().eventLogger.event("Video Call Received by Consumer")
        }

        val intentForIncomingCall: Intent =
            MyProjectsActivity.createIntentForIncomingCall(applicationContext)
        return IncomingCallNotificationServiceHelper(
                applicationContext,
                this,
                intentForIncomingCall
            )
            .onStartCommand(intent)
    }
}
