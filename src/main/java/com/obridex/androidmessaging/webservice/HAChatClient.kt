/*
 * Wraps one Twilio channel for a single conversation. Construction attaches a channel listener and
 * reports readiness. After that, callers load history, send text or image messages, mark messages
 * consumed, read the unconsumed count and signal typing. Each result comes back asynchronously
 * through HAChatClientCallbacks. MessagingManager is told on shutdown and is handed an updated
 * ChannelVO after messages are marked read.
 */
package com.obridex.androidmessaging.webservice

import com.obridex.androidmessaging.manager.ChatClientUser
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage
import com.obridex.androidmessaging.toChatMessage
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Message
import com.twilio.chat.ProgressListener
import org.json.JSONObject
import timber.log.Timber
import java.io.FileInputStream

/**
 * Service implementation. It is used to manage messages[Message] and typing event within single user
 * conversation.
 * Instance of this class become ready to use after notifying [HAChatClientCallbacks.onClientReady]
 */
class HAChatClient
/**
 * Use this class to instantiate a chat client
 * @param chatClient a Twilio [ChatClient]
 * @param channel a chat [Channel]
 * @param entityId a consumer's or pro's id
 * @param messagingManager an instance of MessagingManager
 * @param clientCallbacks a callback used to pass chat client states and events
 */
constructor(entityId: Long,
            val channelVo: ChannelVO,
            val channel: Channel,
            val chatClient: ChatClient,
            private val clientCallbacks: HAChatClientCallbacks,
            val messagingManager: MessagingManager): ChatClientUser {

    // Kept so that shutdown removes the same instance that init added to the channel.
    private val channelListener: HAChannelListener

    init {
        channelListener = HAChannelListener(entityId, this.clientCallbacks, this.channel)
        Timber.v("chat client init")
        // The callback gets this instance from inside init. All properties are already assigned,
        // but channel events only reach the callbacks once the listener is added below.
        this.clientCallbacks.onClientReady(this)

        this.channel.addListener(channelListener)
    }

    // The order is: drop this client from MessagingManager, stop receiving channel events, then
    // tell the callbacks via onShutdown.
    fun shutdown() {
        messagingManager.haChatClientShutdown(this)
        channel.removeListener(channelListener)
        clientCallbacks.onShutdown()
    }

    fun getMessages() {
        val chatMessageList = ArrayList<ChatMessage>()

        // Loading takes two async steps: ask for the message count, then request that many latest
        // messages. For example, a count of 12 fetches the last 12 and reports them all in one
        // list through onMessagesLoaded.
        channel.getMessagesCount(object: CallbackListener<Long>() {
            override fun onSuccess(messageCount: Long) {
                // The count is narrowed with toInt, so values above Int.MAX_VALUE wrap around.
                channel.messages.getLastMessages(messageCount.toInt(), object : CallbackListener<List<Message>>() {
                    override fun onSuccess(messageList: List<Message>) {
                        messageList.mapTo(chatMessageList) { it.toChatMessage() }
                        clientCallbacks.onMessagesLoaded(chatMessageList)
                    }
                })
            }
        })
    }

    fun sendMessage(chatMessage: ChatMessage, message: String) {
        // These attributes and the text body are used only on the text path; the image path sends
        // the media alone.
        val attrs = JSONObject()
        attrs.put("MessageSource", "MOBILE_APP")
        attrs.put("MessageType", "TEXT")
        val body: Message.Options = Message.options().withAttributes(attrs).withBody(message)

        if (chatMessage.imagePath != null) {
            // FileInputStream opens the file before the send starts and throws
            // FileNotFoundException here if imagePath cannot be opened. The content type is always
            // image/jpeg.
            channel.messages.sendMessage(Message.options().withMedia(FileInputStream(chatMessage.imagePath), "image/jpeg")
                    .withMediaProgressListener(object: ProgressListener() {
                        override fun onStarted() {
                        }

                        override fun onProgress(bytes: Long) {
                        }

                        override fun onCompleted(mediaSid: String?) {
                        }
                    }),
                object: CallbackListener<Message>() {
                    override fun onSuccess(message: Message?) {
                        // A successful send reports status "sent" and then marks every message in
                        // the channel consumed.
                        clientCallbacks.onMessageSent(chatMessage, "sent")
                        setMessagesRead()
                    }

                    override fun onError(errorInfo: ErrorInfo?) {
                        // A failure reports status "not_sent" with the same ChatMessage that was
                        // passed in.
                        clientCallbacks.onMessageSendError(chatMessage, "not_sent")
                        Timber.e("Error sending MEDIA message")
                    }
                })
        } else {
            channel.messages.sendMessage(body,
                    object: CallbackListener<Message>() {
                        override fun onSuccess(message: Message?) {
                            clientCallbacks.onMessageSent(chatMessage, "sent")
                            setMessagesRead()
                        }

                        override fun onError(errorInfo: ErrorInfo) {
                            clientCallbacks.onMessageSendError(chatMessage, "not_sent")
                        }
                    })
        }
    }

    fun getUnconsumedMessages() {
        channel.getUnconsumedMessagesCount(object: CallbackListener<Long>() {
            override fun onError(errorInfo: ErrorInfo) {
                clientCallbacks.errorUnconsumedMessages(errorInfo)
            }

            override fun onSuccess(unconsumedMessageCount: Long?) {
                // The count is passed through unchanged and may be null.
                clientCallbacks.setUnconsumedMessages(unconsumedMessageCount)
            }
        })
    }

    fun setMessagesRead() {
        Timber.d("setMessagesRead")
        channel.messages.setAllMessagesConsumedWithResult(object: CallbackListener<Long>() {
            override fun onSuccess(unconsumedMsgs: Long?) {
                // Only the saved copy has no unread messages left; the channelVo property keeps
                // its old count.
                messagingManager.saveNewChannelVO(channelVo.copy(unreadMessagesCount = 0L))
            }

            // Failures are ignored, so the stored ChannelVO keeps its unread count.
            override fun onError(errorInfo: ErrorInfo) {}
        })
    }

    fun typing() {
        channel.typing()
    }

    // Runs shutdown first, so the callbacks receive onShutdown and then onChatClientShutdown.
    override fun onClientShutdown() {
        shutdown()
        clientCallbacks.onChatClientShutdown()
    }
}
