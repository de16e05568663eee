/*
 * Lets a class implement Twilio's ChatClientListener and override only the client events it needs.
 * Every other event, from channel changes to token expiry, falls through to an inherited empty
 * body.
 */
package com.obridex.androidmessaging.webservice

import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.ChatClientListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.User

/**
 * Default implementation of [ChatClientListener] listener.
 * This interface provides empty implementations of all ChatClientListener methods.
 */
interface DefaultChatClientListener : ChatClientListener {

    override fun onChannelAdded(channel: Channel?) {}

    override fun onChannelUpdated(channel: Channel?, updateReason: Channel.UpdateReason?) {}

    override fun onChannelDeleted(channel: Channel?) {}

    override fun onChannelSynchronizationChange(channel: Channel?) {}

    /**
     * Client errors are swallowed unless an implementer overrides this, so nothing is logged or
     * reported by default.
     */
    override fun onError(errorInfo: ErrorInfo?) {}

    override fun onUserUpdated(user: User?, updateReason: User.UpdateReason?) {}

    override fun onUserSubscribed(user: User?) {}

    override fun onUserUnsubscribed(user: User?) {}

    override fun onClientSynchronization(synchronizationStatus: ChatClient.SynchronizationStatus?) {}

    override fun onNewMessageNotification(channelSid: String?, messageSid: String?, messageIndex: Long) {}

    override fun onAddedToChannelNotification(channelSid: String?) {}

    override fun onInvitedToChannelNotification(channelSid: String?) {}

    override fun onRemovedFromChannelNotification(channelSid: String?) {}

    override fun onNotificationSubscribed() {}

    override fun onNotificationFailed(errorInfo: ErrorInfo?) {}

    override fun onConnectionStateChange(connectionState: ChatClient.ConnectionState?) {}

    /**
     * An implementer that must keep the session alive has to override this and
     * onTokenAboutToExpire to fetch a new token, since neither does anything here.
     */
    override fun onTokenExpired() {}

    override fun onTokenAboutToExpire() {}

    override fun onChannelJoined(channel: Channel?) {}

    override fun onChannelInvited(channel: Channel?) {}
}
