/*
 * Creates the self-managed Telecom connection for an incoming video call and keeps it in a single
 * field. Answering forwards the stored accept intent to startService, and rejecting forwards the
 * reject intent. An ACTION_STOP_RINGING start command disconnects the current connection. Every
 * path that ends the connection clears the field.
 */
package com.obridex.video.service

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import android.telecom.StatusHints
import android.telecom.TelecomManager
import android.util.TypedValue

import com.obridex.androidmessaging.R

@TargetApi(Build.VERSION_CODES.O)
class VideoCallConnectionService : ConnectionService() {

    /**
     * Only the most recent connection is held, so a new incoming request replaces the reference.
     * The field is null when no call is ringing.
     */
    private var connection: Connection? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When no connection is held, the call does nothing.
        if (intent?.action == "ACTION_STOP_RINGING") {
            connection?.onDisconnect()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreateIncomingConnection(connectionManagerPhoneAccount: PhoneAccountHandle?, request: ConnectionRequest): Connection {
        // Either intent is null if the request extras lack it, and then startService receives
        // null.
        val acceptCallIntent = request.extras.getParcelable<Intent>("CALL_ACCEPTED_INTENT")
        val rejectCallIntent = request.extras.getParcelable<Intent>("CALL_REJECTED_INTENT")
        val connection = object : Connection() {

            override fun onAnswer() {
                // The Telecom connection ends right after the accept intent is handed off, so the
                // call itself proceeds outside Telecom.
                startService(acceptCallIntent)
                onDisconnect()
            }

            override fun onReject() {
                startService(rejectCallIntent)
                // REJECTED is reported here, while every other ending reports LOCAL.
                setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
                destroy()
                this@VideoCallConnectionService.connection = null
            }

            override fun onDisconnect() {
                setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                destroy()
                this@VideoCallConnectionService.connection = null
            }
        }
        // The caller name from the "from" extra becomes the address shown by the system.
        connection.setAddress(Uri.parse(request.extras.getString("from")), TelecomManager.PRESENTATION_ALLOWED)
        val iconValue = TypedValue()
        theme.resolveAttribute(R.attr.videoChatAppIcon, iconValue, true)
        // decodeResource returns null for a resource it cannot decode as a bitmap, and then no
        // status hints are set.
        val icon = BitmapFactory.decodeResource(resources, iconValue.resourceId)?.let { Icon.createWithBitmap(it) }
        if (icon != null) connection.setStatusHints(StatusHints("", icon, Bundle()))

        // Stored so that onStartCommand can stop the ringing later.
        this@VideoCallConnectionService.connection = connection

        return connection
    }
}
