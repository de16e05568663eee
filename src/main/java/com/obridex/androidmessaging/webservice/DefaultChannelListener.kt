/*
 * Lets a class implement Twilio's ChannelListener while overriding only the events it cares about,
 * because Kotlin interface methods carry bodies that implementers inherit.
 */
package com.obridex.androidmessaging.webservice

import com.twilio.chat.Channel
import com.twilio.chat.ChannelListener
import com.twilio.chat.Member
import com.twilio.chat.Message

/**
 * Default implementation of [ChannelListener] listener.
 * This interface provides empty implementations of all ChannelListener methods.
 */
interface DefaultChannelListener : ChannelListener {

    /**
     * These bodies do nothing, so an implementer that skips an override silently drops that event;
     * new messages are lost unless onMessageAdded is overridden.
     */
    override fun onMessageAdded(message: Message?) {}

    override fun onMessageUpdated(message: Message?, updateReason: Message.UpdateReason?) {}

    override fun onMessageDeleted(message: Message?) {}

    override fun onMemberAdded(member: Member?) {}

    override fun onMemberUpdated(member: Member?, updateReason: Member.UpdateReason?) {}

    override fun onMemberDeleted(member: Member?) {}

    override fun onTypingEnded(channel: Channel?, member: Member?) {}

    override fun onTypingStarted(channel: Channel?, member: Member?) {}

    override fun onSynchronizationChanged(channel: Channel?) {}
}
