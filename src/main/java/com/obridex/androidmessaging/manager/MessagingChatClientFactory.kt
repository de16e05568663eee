/*
 * Hands out one shared Twilio ChatClient, reusing the cached one when it is valid and connected
 * and otherwise building a new one whose readiness is reported through the caller's
 * CallbackListener once synchronization completes. ChatClientUser objects register through weak
 * references, and when the last one unregisters a delayed job can tear the client down. Every
 * failure signal from the client listener, and the idle job, ends in resetClient, which notifies
 * users, shuts the client down and clears all state. getClient and resetClient lock the instance,
 * and the synchronization handler takes the same lock before installing a client. A token bucket
 * throttles callers of getClientApiTickets.
 */
package com.obridex.androidmessaging.manager

import android.content.Context
import android.os.Looper
import com.crashlytics.android.Crashlytics
import com.obridex.androidmessaging.webservice.DefaultChatClientListener
import com.norrino.library.basemanager.BaseManagerWeakReference
import com.twilio.chat.CallbackListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import org.isomorphism.util.TokenBucket
import org.isomorphism.util.TokenBuckets
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Built only through the companion SingletonHolder. A delay of zero or less disables the idle
 * shutdown in unregisterChannelUser.
 */
class MessagingChatClientFactory private constructor(private val closeUnusedChannelDelayMinutes: Long){

    val messagingBackgroundThreadPool: MessagingBackgroundThreadPool by lazy {
        MessagingBackgroundThreadPool.getInstance()
    }

    /**
     * Pending idle-shutdown task. registerClientUser and resetClient cancel it.
     */
    private var noClientShutdownJob: ScheduledFuture<*>? = null

    /** All of the users of the client */
    private val chatClientUsers = ConcurrentHashMap<BaseManagerWeakReference<ChatClientUser?>, String?>()

    /** Twilio chat client that is currently in use */
    private var chatClient: ChatClient? = null
    /**
     * Set true only when a client finishes synchronizing and cleared by resetClient. getClient
     * reuses the cached client only while this is true and the client reports CONNECTED.
     */
    private var chatClientValid = false

    /**
     * Holds at most 120 tokens, starts with 60 and gains 60 each second up to the cap. From a
     * fresh start, a request for 100 tickets takes the 60 at once and waits about one second for
     * the rest.
     */
    private val bucket: TokenBucket = TokenBuckets.builder()
            .withCapacity(120)
            .withInitialTokens(60)
            .withFixedIntervalRefillStrategy(60, 1, TimeUnit.SECONDS)
            .build()

    companion object : SingletonHolder<MessagingChatClientFactory, Long>(::MessagingChatClientFactory) {
        private const val OBSERVER_TAG = "O"
        const val NO_CLIENT_DELAY = 5L

        // Error code sent to callers when the token lookup returns an empty string, before any
        // client is created.
        const val TOKEN_RETURNED_EMPTY = 99
        const val CHANNEL_DELETED_BY_USER = 88
    }

    /**
     * The result always arrives through the callback, never as a return value. For a new client
     * this happens later on a background thread, after the lock is released, and only when
     * synchronization reaches COMPLETED.
     */
    @Synchronized
    @Throws(Exception::class)
    fun getClient(applicationContext: Context, chatTokenManager: ChatTokenManager, clientCreatedCallbacks: CallbackListener<ChatClient>) {

        fun returnExistingClient(chatClient: ChatClient) {
            Timber.d("Existing Client")
            clientCreatedCallbacks.onSuccess(chatClient)
        }

        fun createNewChatClient(clientCreatedCallbacks: CallbackListener<ChatClient>) {
            Timber.d("Creating New Client")

            val token = chatTokenManager.lookupChatToken()
            // An empty token ends the attempt here with TOKEN_RETURNED_EMPTY, and the cached state
            // stays as resetClient left it.
            if (token.isEmpty()) {
                Crashlytics.log("createNewChatClient -> Can't Get Token")
                clientCreatedCallbacks.onError(ErrorInfo(TOKEN_RETURNED_EMPTY, "Can't Get Token"))
                return
            }
            val properties = ChatClient.Properties.Builder().createProperties()
            ChatClient.create(applicationContext, token, properties, object : CallbackListener<ChatClient>() {
                override fun onSuccess(client: ChatClient) {
                    // The listener is attached before synchronization, so a connection failure
                    // during setup still goes through resetClient.
                    client.setListener(object: DefaultChatClientListener {
                        override fun onConnectionStateChange(connectionState: ChatClient.ConnectionState?) {
                            Timber.d("Connection state: $connectionState")
                            when (connectionState) {
                                // DENIED also clears the stored token, so the next creation
                                // attempt does not reuse it.
                                ChatClient.ConnectionState.DENIED -> {
                                    Crashlytics.log("ChatClientListener.onConnectionStateChange -> DENIED")
                                    chatTokenManager.clearUserChatToken()
                                    resetClient()
                                }
                                ChatClient.ConnectionState.FATAL_ERROR -> {
                                    Crashlytics.log("ChatClientListener.onConnectionStateChange -> FATAL_ERROR")
                                    resetClient()
                                }
                                ChatClient.ConnectionState.DISCONNECTED -> {
                                    Crashlytics.log("ChatClientListener.onConnectionStateChange -> DISCONNECTED")
                                    resetClient()
                                }
                                else -> {
                                    // Other states need no action
                                }
                            }
                        }
                        override fun onClientSynchronization(synchronizationStatus: ChatClient.SynchronizationStatus?) {
                            // The work runs on the background pool, so the caller's onSuccess runs
                            // there too.
                            messagingBackgroundThreadPool.runBackgroundJob {
                                Timber.i("Client sync status: $synchronizationStatus")
                                if (synchronizationStatus == ChatClient.SynchronizationStatus.COMPLETED) {
                                    Timber.i("Client ready to use")
                                    // Creation is asynchronous, so two getClient calls can each
                                    // build a client before either syncs. If a different, valid
                                    // client is already installed, the newer one is shut down and
                                    // the installed one is handed out instead, so only one client
                                    // is kept.
                                    val readyClient = synchronized(this@MessagingChatClientFactory) {
                                        val current = this@MessagingChatClientFactory.chatClient
                                        if (current != null && current !== client && this@MessagingChatClientFactory.chatClientValid) {
                                            client.removeListener()
                                            client.shutdown()
                                            current
                                        } else {
                                            this@MessagingChatClientFactory.chatClient = client
                                            this@MessagingChatClientFactory.chatClientValid = true
                                            client
                                        }
                                    }
                                    // Called outside the synchronized block, so the caller's code
                                    // does not hold the factory lock.
                                    returnExistingClient(readyClient)
                                } else {
                                    Timber.w("client sync status $synchronizationStatus")
                                }
                            }
                        }
                        override fun onError(errorInfo: ErrorInfo?) {
                            Crashlytics.log("ChatClientListener.onError -> ${errorInfo?.toString()}")
                            Timber.e("Twilio Chat Client onError:")
                            Timber.e(errorInfo?.toString() ?: "chat client error with no errorInfo")
                            resetClient()
                        }
                        override fun onTokenAboutToExpire() {
                            Crashlytics.log("ChatClientListener.onTokenAboutToExpire")
                        }
                        override fun onTokenExpired() {
                            Crashlytics.log("ChatClientListener.onTokenExpired")
                            Timber.i("Twilio token expired")
                            resetClient()
                        }
                    })
                }
                override fun onError(errorInfo: ErrorInfo) {
                    // An error occurred creating the client
                    Crashlytics.log("CallbackListener.onError -> ${errorInfo.message}")
                    // Decided by a substring of the error message. On a match the stored token is
                    // cleared and creation starts again with the same callback.
                    if (errorInfo.message.contains("FPA token")) {
                        // Refresh the token and try again
                        chatTokenManager.clearUserChatToken()
                        createNewChatClient(clientCreatedCallbacks)
                    } else {
                        Timber.e(errorInfo.toString())
                        clientCreatedCallbacks.onError(errorInfo)
                    }
                }
            })
        }
        // A cached client that is invalid or not CONNECTED is reset first. Users are notified and
        // dropped before a replacement is built.
        chatClient?.let {
            if (chatClientValid && it.connectionState == ChatClient.ConnectionState.CONNECTED) {
                returnExistingClient(it)
            } else {
                Crashlytics.log("createNewChatClient -> Resetting due to not valid or not connected")
                resetClient()
                createNewChatClient(clientCreatedCallbacks)
            }
        } ?: run {
            Crashlytics.log("createNewChatClient -> Resetting due to null")
            resetClient()
            createNewChatClient(clientCreatedCallbacks)
        }
    }

    /** Register a [ChatClientUser] with the factory */
    fun registerClientUser(chatClientUser: ChatClientUser) {
        // The map serves as a set of users, and the value is only a constant tag.
        chatClientUsers.put(BaseManagerWeakReference(chatClientUser), OBSERVER_TAG)
        // A new user cancels any pending idle shutdown. With cancel(false), a shutdown that has
        // already started is not interrupted.
        noClientShutdownJob?.cancel(false)
        noClientShutdownJob = null
    }

    /** Unregister a [ChatClientUser] from the factory */
    fun unregisterChannelUser(chatClientUser: ChatClientUser) {
        chatClientUsers.remove(BaseManagerWeakReference(chatClientUser))
        // Scheduled only when no users remain and a positive delay was configured.
        if (chatClientUsers.isEmpty() && closeUnusedChannelDelayMinutes > 0) {
            Crashlytics.log("Scheduling no client shutdown job to run in $closeUnusedChannelDelayMinutes minutes")
            Timber.d("Scheduling no client shutdown job to run in $closeUnusedChannelDelayMinutes minutes")
            noClientShutdownJob = messagingBackgroundThreadPool.scheduleBackgroundTask(closeUnusedChannelDelayMinutes, TimeUnit.MINUTES) {
                // If the client is already null when the job fires, it does nothing.
                chatClient?.let {
                    Crashlytics.log("No Client Usage for $closeUnusedChannelDelayMinutes minutes, shutting client down")
                    Timber.w(
                        "No Client Usage for $closeUnusedChannelDelayMinutes minutes, shutting client down",
                    )
                    resetClient()
                }
            }
        }
    }

    /**
     * Calls the block for each live user. Keys whose referent has been collected are gathered
     * during the pass and removed afterwards.
     */
    private fun notifyUsers(block: (ChatClientUser) -> Unit) {
        Timber.v("notifyUsers - before - users list: %s", chatClientUsers.keys)
        val deadRefKeys = mutableListOf<BaseManagerWeakReference<ChatClientUser?>>()
        chatClientUsers.keys.forEach {
            val clientUser = it.get()
            if (clientUser != null) {
                block.invoke(clientUser)
            } else
                deadRefKeys.add(it)
        }
        deadRefKeys.forEach {
            chatClientUsers.remove(it)
        }
        Timber.v("notifyUsers - after - users list: %s", chatClientUsers.keys)
    }

    /**
     * Users are told first, while the old client is still referenced. Errors from shutdown are
     * logged rather than thrown, so the fields below are always cleared. Because the user map is
     * emptied, users must register again after any reset.
     */
    @Synchronized
    fun resetClient() {
        Crashlytics.log("MessagingChatClientFactory.resetClient()")
        notifyUsers {
            it.onClientShutdown()
        }
        runCatching {
            chatClient?.removeListener()
            chatClient?.shutdown()
        }.onFailure {
            Timber.e(it, "Error shutting down the chat client")
        }

        this@MessagingChatClientFactory.chatClientUsers.clear()
        chatClientValid = false
        chatClient = null
        noClientShutdownJob?.cancel(false)
        noClientShutdownJob = null
    }

    /**
     * Each call takes ticketCount tokens, 1 by default, from the shared bucket.
     */
    fun getClientApiTickets(ticketCount: Long = 1) {
        // Ticket get must not be on the main thread to avoid locking up the main thread
        val mainLooper = Looper.getMainLooper()
        val isOnMainThread = mainLooper.thread == Thread.currentThread()
        // A call on the main thread is only reported as a non-fatal exception. The tokens are
        // still consumed.
        if (isOnMainThread) {
            Crashlytics.logException(Exception("Making Channel API ticket get on main thread!!!"))
        }
        // Blocks until enough tokens are available, which is why the main thread should not call
        // this.
        bucket.consume(ticketCount)
    }
}
