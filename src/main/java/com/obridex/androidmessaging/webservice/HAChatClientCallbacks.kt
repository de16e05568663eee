/*
 * Lists the events that HAChatClient and HAChannelListener report. Every member except
 * onChatClientShutdown has an empty default, so implementers override only what they use.
 */
package com.obridex.androidmessaging.webservice

import com.obridex.androidmessaging.model.ChatMessage
import com.twilio.chat.ErrorInfo

interface HAChatClientCallbacks {
    fun onClientReady(chatClient: HAChatClient) {}
    fun onMessageReceived(chatMessage: ChatMessage?) {}
    fun onMessageSent(chatMessage: ChatMessage, status: String) {}
    fun consumerTyping(typing: Boolean) {}
    fun onShutdown() {}
    fun onMessagesLoaded(messages: ArrayList<ChatMessage>) {}
    fun errorLoadingClient(throwable: Throwable) {}
    fun setUnconsumedMessages(unconsumedMessageCount: Long?) {}
    fun errorUnconsumedMessages(errorInfo: ErrorInfo) {}
    fun onMessageSendError(chatMessage: ChatMessage, status: String) {}
    /**
     * This is the only abstract member, so every implementer must handle client shutdown.
     */
    fun onChatClientShutdown()
    fun setMessagesRead() {}
    fun getUnconsumedMessages() {}
}
