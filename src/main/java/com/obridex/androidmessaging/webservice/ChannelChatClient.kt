/*
 * Loads every chat channel the user belongs to from the Twilio Chat SDK and stores a ChannelVO for
 * each in ChannelDAO. The public loadChannels gets a ChatClient from MessagingChatClientFactory,
 * registers this object as a client user, then walks the paginated channel descriptor list,
 * collecting all pages into one list. After the last page arrives, each descriptor is resolved to
 * a Channel, awaited until fully synchronized, and converted to a ChannelVO carrying the unread
 * count, the last message text and the other member's friendly name. Most SDK callbacks pass their
 * work to MessagingBackgroundThreadPool, and the channel-changed notification is sent once, from
 * the success callback of the whole load. Per-channel failures are logged and counted down rather
 * than sent to the load's error path; failures to get the client, the list or a page are not.
 */
package com.obridex.androidmessaging.webservice

import android.content.Context
import android.os.Looper
import com.crashlytics.android.Crashlytics
import com.obridex.androidmessaging.getConsumerId
import com.obridex.androidmessaging.getSpId
import com.obridex.androidmessaging.database.ChannelDAO
import com.obridex.androidmessaging.manager.ChatClientUser
import com.obridex.androidmessaging.manager.ChatTokenManager
import com.obridex.androidmessaging.manager.CountDownCallbackListener
import com.obridex.androidmessaging.manager.MMCallbackListener
import com.obridex.androidmessaging.manager.MessagingBackgroundThreadPool
import com.obridex.androidmessaging.manager.MessagingChatClientFactory
import com.obridex.androidmessaging.model.ChannelVO
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Message
import com.twilio.chat.Paginator
import com.twilio.chat.UserDescriptor
import java.util.Date
import timber.log.Timber

class ChannelChatClient(
    val context: Context,
    val entityId: Long,
    val entityHash: String,
    val chatTokenManager: ChatTokenManager,
    val memberType: ChannelMemberType,
    val channelDao: ChannelDAO,
    closeUnusedChannelDelayMinutes: Long
) : ChatClientUser {
    /**
     * Lazy, so the pool instance is only requested when the first job is scheduled.
     */
    val messagingBackgroundThreadPool by lazy { MessagingBackgroundThreadPool.getInstance() }
    /**
     * Assigned once in init; this class registers with it, gets its ChatClient from it and takes
     * API tickets from it.
     */
    private val clientFactory: MessagingChatClientFactory

    init {
        // channel changes are notified once after the whole load instead of after each update
        channelDao.notifyAfterSingleUpdates = false

        // The factory instance is looked up using the given delay; the constructor parameter is
        // not kept as a property.
        clientFactory = MessagingChatClientFactory.getInstance(closeUnusedChannelDelayMinutes)
    }

    /**
     * Returns at once and does all its work on the background pool. A token retry calls this
     * method again, so the elapsed-time clock restarts with each attempt.
     */
    fun loadChannels() {
        val startTime = System.currentTimeMillis()
        messagingBackgroundThreadPool.runBackgroundJob {
            clientFactory.getClient(
                context,
                chatTokenManager,
                object : CallbackListener<ChatClient>() {
                    override fun onSuccess(chatClient: ChatClient) {
                        // Registration happens only after a client is obtained. Both outcomes of
                        // the inner load unregister it, and a failure to get the client never
                        // registers, so there is nothing to unregister there.
                        clientFactory.registerClientUser(this@ChannelChatClient)

                        Timber.i("Trying to load channels")
                        loadChannels(
                            chatClient,
                            object : MMCallbackListener<Int> {
                                override fun onSuccess(channelCount: Int) {
                                    messagingBackgroundThreadPool.runBackgroundJob {
                                        // Integer division truncates, so 2,500 ms is logged as 2
                                        // seconds.
                                        Timber.i("""Successfully processed $channelCount channels, in ${(System.currentTimeMillis() - startTime) / 1000} seconds""")
                                        // Because init turned off per-save notification, observers
                                        // learn about the saved channels only through this one
                                        // call at the end of the load.
                                        channelDao.notifyChannelsChanged()
                                        clientFactory.unregisterChannelUser(this@ChannelChatClient)
                                    }
                                }

                                override fun onError(errorInfo: ErrorInfo) {
                                    messagingBackgroundThreadPool.runBackgroundJob {
                                        Timber.w("Error loading channels $errorInfo")

                                        // Unregistering happens on failure too, so a failed load
                                        // releases its claim on the client just as a successful
                                        // one does.
                                        clientFactory.unregisterChannelUser(this@ChannelChatClient)
                                    }
                                }
                            }
                        )
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        messagingBackgroundThreadPool.runBackgroundJob {
                            // An error whose message contains "FPA token" clears the stored chat
                            // token and restarts the whole load. Any other client error is logged
                            // and sent to Crashlytics, and no listener is called.
                            if (errorInfo.message.contains("FPA token")) {
                                chatTokenManager.clearUserChatToken()
                                loadChannels()
                            } else {
                                val errorMessage = errorInfo.toString()
                                Timber.e(errorMessage)
                                Crashlytics.logException(Exception(errorMessage))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Fails the listener when the client has no channels object or the first list request fails.
     * Otherwise it passes the first page on to getChannelsPage.
     */
    private fun loadChannels(
        chatClient: ChatClient,
        channelLoadFinishedListener: MMCallbackListener<in Int>
    ) {
        messagingBackgroundThreadPool.runBackgroundJob {
            // One ticket is taken before the channel list request is made.
            getClientApiTickets(clientFactory)
            val channels = chatClient.channels
            if (channels != null) {
                channels.getUserChannelsList(
                    object : CallbackListener<Paginator<ChannelDescriptor>>() {
                        override fun onSuccess(channelDescriptors: Paginator<ChannelDescriptor>?) {
                            messagingBackgroundThreadPool.runBackgroundJob {
                                // A null paginator and an empty first page both count as zero,
                                // which ends the load as a success with nothing saved. A positive
                                // count also means the paginator is non-null for the !! below.
                                val channelCount: Int = channelDescriptors?.items?.size ?: 0
                                if (channelCount == 0) {
                                    channelLoadFinishedListener.onSuccess(0)
                                } else {
                                    getChannelsPage(channelDescriptors!!, ArrayList(), channelLoadFinishedListener)
                                }
                            }
                        }

                        override fun onError(errorInfo: ErrorInfo?) {
                            messagingBackgroundThreadPool.runBackgroundJob {
                                val errorMessage = errorInfo?.toString() ?: "Couldn't loadChannels - got no error info"
                                Timber.w(errorMessage)
                                // A missing ErrorInfo is replaced with code 0 and the logged text,
                                // so the listener always receives a non-null error.
                                channelLoadFinishedListener.onError(errorInfo ?: ErrorInfo(0, errorMessage))
                            }
                        }
                    }
                )
            } else {
                messagingBackgroundThreadPool.runBackgroundJob {
                    val error = "Couldn't loadChannels - chatClient.channels is null"
                    Timber.w(error)
                    channelLoadFinishedListener.onError(ErrorInfo(0, error))
                }
            }
        }
    }

    /**
     * Recurses once per page and appends each page's items to the same list. With pages of 50, 50
     * and 12 descriptors it runs three times, and the last call works through all 112 descriptors.
     * A failed page request fails the whole load, even though earlier pages were already
     * collected.
     */
    private fun getChannelsPage(
        paginator: Paginator<ChannelDescriptor>,
        channels: ArrayList<ChannelDescriptor>,
        channelLoadFinishedListener: MMCallbackListener<in Int>
    ) {
        channels.addAll(paginator.items)
        if (paginator.hasNextPage()) {
            getClientApiTickets(clientFactory)
            paginator.requestNextPage(object : CallbackListener<Paginator<ChannelDescriptor>>() {
                override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
                    messagingBackgroundThreadPool.runBackgroundJob {
                        getChannelsPage(channelDescriptorPaginator, channels, channelLoadFinishedListener)
                    }
                }

                override fun onError(errorInfo: ErrorInfo?) {
                    messagingBackgroundThreadPool.runBackgroundJob {
                        val errorMessage = errorInfo?.toString() ?: "Error getting next page"
                        Timber.w(errorMessage)
                        channelLoadFinishedListener.onError(errorInfo ?: ErrorInfo(0, errorMessage))
                    }
                }
            })
        } else {
            // Sized to the full list because each descriptor must count down once. Every success
            // and error path below calls countDown exactly one time per descriptor, including both
            // conversion outcomes and a failed getChannel.
            val listener = CountDownCallbackListener(channels.size, channelLoadFinishedListener)
            channels.forEach { descriptor ->
                getClientApiTickets(clientFactory)
                descriptor.getChannel(object : CallbackListener<Channel>() {
                    override fun onSuccess(channel: Channel?) {
                        messagingBackgroundThreadPool.runBackgroundJob {
                            convertChannelToVO(channel!!,
                                entityId, memberType, descriptor, object : MMCallbackListener<ChannelVO> {
                                override fun onSuccess(channelVO: ChannelVO) {
                                    messagingBackgroundThreadPool.runBackgroundJob {
                                        // get the userClosed property set
                                        val channelWithClosed = channelDao.get(channelVO.spId, channelVO.consumerId)
                                        // The SDK data carries no userClosed value, so the flag is
                                        // copied from the stored row with the same spId and
                                        // consumerId. It defaults to false when no row exists yet.
                                        val channel = channelVO.copy(userClosed = channelWithClosed?.userClosed ?: false)
                                        channelDao.save(channel)
                                        listener.countDown()
                                    }
                                }

                                override fun onError(errorInfo: ErrorInfo) {
                                    messagingBackgroundThreadPool.runBackgroundJob {
                                        val errorMessage = errorInfo.toString()
                                        Timber.e(errorMessage)
                                        // A failed conversion is logged and counted down without
                                        // saving, so one bad channel does not fail the load.
                                        listener.countDown()
                                    }
                                }
                            }, clientFactory
                            )
                        }
                    }

                    override fun onError(errorInfo: ErrorInfo?) {
                        messagingBackgroundThreadPool.runBackgroundJob {
                            val errorMessage = errorInfo?.toString() ?: "Couldn't loadChannels - got no error info"
                            Timber.e(errorMessage)
                            listener.countDown()
                        }
                    }
                })
            }
        }
    }

    override fun onClientShutdown() {
    }

    companion object {
        /**
         * Attaches a channel listener and does nothing more until the channel reports a
         * synchronization status of at least ALL; the listener then removes itself, so the
         * conversion runs once. The unread count depends on the entity's read state. With
         * messagesCount 12 and unconsumedMessagesCount 3, a member with a lastConsumedMessageIndex
         * gives 3. A missing member or a null index gives 12.
         */
        fun convertChannelToVO(
            channel: Channel,
            entityId: Long,
            entityMemberType: ChannelMemberType,
            channelDescriptor: ChannelDescriptor,
            channelVoListener: MMCallbackListener<in ChannelVO>,
            clientFactory: MessagingChatClientFactory
        ) {
            val pool by lazy { MessagingBackgroundThreadPool.getInstance() }
            channel.addListener(
                object : DefaultChannelListener {
                    override fun onSynchronizationChanged(changedChannel: Channel?) {
                        // Inside run, this refers to the SynchronizationStatus receiver, so the
                        // listener is captured here for removeListener.
                        val self = this
                        changedChannel?.synchronizationStatus?.run {
                            // Earlier statuses are ignored and the listener stays attached until a
                            // later change reaches ALL.
                            if (isAtLeast(Channel.SynchronizationStatus.ALL)) {
                                channel.removeListener(self)
                                val member = channel.members.getMember(entityId.toString())
                                val count = if (member?.lastConsumedMessageIndex != null) {
                                    channelDescriptor.unconsumedMessagesCount
                                } else {
                                    channelDescriptor.messagesCount
                                }

                                // Only the last count messages are fetched, and only the final
                                // element of the returned list supplies the text and date. A count
                                // of zero skips the request and uses empty text and no date.
                                if (count > 0) {
                                    channel.messages.getLastMessages(
                                        count.toInt(),
                                        object : CallbackListener<List<Message>>() {
                                            override fun onSuccess(messages: List<Message>?) {
                                                var lastMessage: Message? = messages?.lastOrNull()
                                                val messageBody = lastMessage?.messageBody?: ""
                                                val messageCreateDate = lastMessage?.dateCreatedAsDate
                                                finishConvertToVO(entityMemberType, channelDescriptor, channel, pool, clientFactory,
                                                    count, messageBody, messageCreateDate, channelVoListener)
                                            }

                                            override fun onError(errorInfo: ErrorInfo?) {
                                                super.onError(errorInfo)
                                                // A failed message fetch still completes the
                                                // conversion, with empty text and no date, so the
                                                // channel is still reported.
                                                finishConvertToVO(entityMemberType, channelDescriptor, channel, pool,
                                                    clientFactory, count, "", null, channelVoListener)
                                            }
                                        }
                                    )
                                    }
                                else {
                                    finishConvertToVO(entityMemberType, channelDescriptor, channel, pool, clientFactory,
                                        count, "", null, channelVoListener)
                                }
                            }
                        }
                    }
                }
            )
        }

        /**
         * userClosed is always false in the VO built here; the loader overlays the stored value
         * before saving.
         */
        private fun finishConvertToVO(
            entityMemberType: ChannelMemberType,
            channelDescriptor: ChannelDescriptor,
            channel: Channel,
            pool: MessagingBackgroundThreadPool,
            clientFactory: MessagingChatClientFactory,
            unreadCount: Long,
            unreadMessageText: String,
            lastUnreadMessageDate: Date?,
            channelVoListener: MMCallbackListener<in ChannelVO>
        ) {
            // The member looked up is the other side of the conversation: a consumer looks up the
            // sp id and a pro looks up the consumer id. Because this when is an expression with no
            // else, it must cover every ChannelMemberType.
            val userId = when (entityMemberType) {
                ChannelMemberType.CONSUMER_CHANNEL_MEMBER -> channelDescriptor.getSpId().toString()
                ChannelMemberType.PRO_CHANNEL_MEMBER -> channelDescriptor.getConsumerId().toString()
            }

            // This lookup runs on the calling thread; the ticket and the user descriptor request
            // below run on the pool.
            val member = channel.members.getMember(userId)

            pool.runBackgroundJob {
                getClientApiTickets(clientFactory)
                if (member != null) {
                    member.getUserDescriptor(object : CallbackListener<UserDescriptor>() {
                        override fun onSuccess(ud: UserDescriptor?) {
                            pool.runBackgroundJob {
                                assertNotMainThread()
                                // A null friendly name and an empty one both become an empty
                                // string.
                                val lastFriendlyNameUsed = ud?.friendlyName?.run {
                                    if (isNotEmpty()) {
                                        this
                                    } else {
                                        ""
                                    }
                                } ?: ""

                                val channelVO = ChannelVO(
                                    channelDescriptor.sid, channelDescriptor.getSpId(),
                                    channelDescriptor.getConsumerId(),
                                    channelDescriptor.friendlyName,
                                    channelDescriptor.uniqueName,
                                    channelDescriptor.messagesCount,
                                    unreadCount,
                                    unreadMessageText,
                                    lastFriendlyNameUsed,
                                    userClosed = false,
                                    lastUnreadMessageDate = lastUnreadMessageDate
                                )
                                channelVoListener.onSuccess(channelVO)
                            }
                        }

                        override fun onError(errorInfo: ErrorInfo?) {
                            pool.runBackgroundJob {
                                assertNotMainThread()
                                val errorMessage = errorInfo?.toString() ?: "Couldn't loadChannels - got no error info"
                                Timber.e(errorMessage)
                                channelVoListener.onError(errorInfo ?: ErrorInfo(0, errorMessage))
                            }
                        }
                    })
                } else {
                    // A missing member is not treated as an error. The VO is still built with an
                    // empty name and reported as success, so the channel is saved.
                    Timber.e("consumer member is null - we will continue forward and check to see if the channel was deleted by the user")
                    val channelVO = ChannelVO(
                        channelDescriptor.sid, channelDescriptor.getSpId(),
                        channelDescriptor.getConsumerId(),
                        channelDescriptor.friendlyName,
                        channelDescriptor.uniqueName,
                        channelDescriptor.messagesCount,
                        unreadCount,
                        unreadMessageText,
                        "",
                        false, false, lastUnreadMessageDate
                    )
                    channelVoListener.onSuccess(channelVO)
                }
            }
        }

        /**
         * Only reports and never stops execution. When called on the main looper's thread, it logs
         * a non-fatal exception to Crashlytics and continues.
         */
        fun assertNotMainThread() {
            val mainLooper = Looper.getMainLooper()
            if (mainLooper.thread == Thread.currentThread()) {
                val exception = Exception("Making Channel API ticket get on main thread!!!")
                Crashlytics.logException(exception)
            }
        }

        /**
         * Takes ticketCount tickets from the factory, one by default. Every Channel API request in
         * this class is preceded by one call with the default count.
         */
        fun getClientApiTickets(messagingChatClientFactory: MessagingChatClientFactory, ticketCount: Long = 1) {
            messagingChatClientFactory.getClientApiTickets(ticketCount)
        }
    }
}
