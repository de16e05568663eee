/*
 * Turns events from one Twilio channel into HAChatClientCallbacks calls for the local user.
 * Messages written by others are converted with toChatMessage and passed on. Typing start and stop
 * from others in the same channel become consumerTyping(true) or consumerTyping(false). Update,
 * deletion, member and sync events are only logged.
 */
package com.obridex.androidmessaging.webservice

import com.obridex.androidmessaging.toChatMessage
import com.twilio.chat.Channel
import com.twilio.chat.ChannelListener
import com.twilio.chat.Member
import com.twilio.chat.Message
import timber.log.Timber

/**
 * [ChannelListener] listener implementation. It is used to receive channel[Channel] events
 */
internal class HAChannelListener(private val userId: Long, private val callbacks: HAChatClientCallbacks, val channel: Channel) : ChannelListener {

    override fun onMessageAdded(message: Message?) {
        Timber.d("onMessageAdded")
        // The author string is compared with userId as text. A null message gives a null author,
        // which never matches, so onMessageReceived(null) is called.
        if (!message?.author.equals(userId.toString())) {
            callbacks.onMessageReceived(if (message != null) message.toChatMessage() else null)
        }
    }

    override fun onMessageUpdated(message: Message?, updateReason: Message.UpdateReason?) {
        Timber.d("onMessageUpdated")
    }

    override fun onMessageDeleted(message: Message?) {
        Timber.d("onMessageDeleted")
    }

    override fun onMemberAdded(member: Member?) {
        Timber.d("onMemberAdded")
    }

    override fun onMemberUpdated(member: Member?, updateReason: Member.UpdateReason?) {
        Timber.d("onMemberUpdated")
    }

    override fun onMemberDeleted(member: Member?) {
        Timber.d("onMemberDeleted")
    }

    override fun onTypingEnded(channel: Channel?, member: Member?) {
        Timber.d("onTypingEnded")
        val author = member?.identity
        // For userId 42, an identity of "42" is ignored, while "17" or a null member passes.
        // Events whose channel sid differs from the bound channel are skipped.
        if (channel?.sid == this.channel.sid && !author.equals(userId.toString())) {
            callbacks.consumerTyping(false)
        }
    }

    override fun onTypingStarted(channel: Channel?, member: Member?) {
        Timber.d("onTypingStarted")
        val author = member?.identity
        if (channel?.sid == this.channel.sid && !author.equals(userId.toString())) {
            callbacks.consumerTyping(true)
        }
    }

    override fun onSynchronizationChanged(channel: Channel?) {
        Timber.d("onSynchronizationChanged " + channel?.synchronizationStatus)
    }
}
