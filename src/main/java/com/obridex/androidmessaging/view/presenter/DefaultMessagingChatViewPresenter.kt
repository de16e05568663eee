/*
 * Drives a chat screen by confirming or looking up a channel through the messaging manager,
 * opening a chat client for it, and turning the client's callbacks into view updates and host
 * callbacks. The view's lifecycle calls start the flow: onViewCreated resets the message list,
 * onViewResumed checks the channel and then connects, and pausing or destroying shuts the client
 * down. The current client, the loaded message list, the current channel and a pending image path
 * are the shared state, and the load callbacks assume onViewCreated has already created the list.
 * Outgoing messages appear as pending first and are sent after a short delay once the device
 * checks as online, and picked images are copied into the file directory before sending.
 */
package com.obridex.androidmessaging.view.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.view.MessagingChatViewCallbacks
import com.obridex.androidmessaging.view.MessagingChatViewInterface
import com.obridex.androidmessaging.view.utils.HAMessagingImageCache
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.obridex.androidmessaging.webservice.HAChatClient
import com.obridex.androidmessaging.webservice.HAChatClientCallbacks
import com.twilio.chat.ErrorInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID
import timber.log.Timber

/**
 * Either otherUserId or channelSid selects the channel. channelSid is mutable because a lookup by
 * user replaces it before the client is opened. entityId is compared as a string against message
 * senders to tell the local side from the other user.
 */
class DefaultMessagingChatViewPresenter(
        private val view: MessagingChatViewInterface,
        private val messagingManager: MessagingManager,
        private val entityId: Long?,
        private val otherUserId: Long?,
        private var channelSid: String?,
        private val logger: MessagingEventLogger,
        private val callbacks: MessagingChatViewCallbacks,
        private val fileDirectory: File

) : MessagingChatViewPresenter {
    override fun getFileDirectory(): File = fileDirectory

    /**
     * Non-null only from onClientReady until a shutdown. While it is set, onViewResumed skips
     * reconnecting. Sends, typing, read marks and reloads all do nothing while it is null.
     */
    private var currentClient: HAChatClient? = null
    /**
     * Null until onViewCreated runs. An empty list means the next onMessagesLoaded is treated as
     * the initial load, and a non-empty list means an incremental merge.
     */
    private var chatMessages: ArrayList<ChatMessage>? = null
    /**
     * Set in onClientReady and later dereferenced with !! when the messages are handed to the
     * view.
     */
    private var currentChannel: ChannelVO? = null
    /**
     * Local copy of a picked image that is waiting to be sent. While it is set, sendMessage builds
     * an image message and clears it.
     */
    private var path: String? = null

    /**
     * Returns false when there is no active network or it is not connected. It is checked only
     * inside the delayed send and retry blocks, not when a message is first shown.
     */
    private fun isOnline(): Boolean {
        val activeNetwork: NetworkInfo? = view.connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Called by the view, and again 2 seconds after the chat client shuts itself down. Replacing
     * the list with an empty one sends the next loaded batch down the initial-load path.
     */
    @Synchronized
    override fun onViewCreated() {
        view.showLoadingSpinner()
        view.hideTextEntry()
        chatMessages = ArrayList()
        view.checkLayouts()
    }

    /**
     * With animate false, the refresh indicator is shown as well. Nothing is fetched while a
     * client is open, so a resume after a pause reconnects only because pausing destroys the
     * client.
     */
    override fun onViewResumed(animate: Boolean) {
        if (!animate) {
            view.setRefreshing(true)
        }
        view.showLoadingSpinner()
        if (currentClient == null) {

            // The manager emits true when the channel still exists. An other-user id takes
            // priority over a stored sid, and having neither shows the error layout. false reports
            // a deleted channel to the host, and a stream error shows the error layout.
            messagingManager.channelNotDeletedContinue(channelSid, otherUserId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it) {
                            if (otherUserId != null) {
                                getChannelForUsers(otherUserId)
                            } else if (channelSid != null) {
                                establishClient()
                            } else {
                                view.updateToErrorLayout()
                            }
                        } else {
                            view.hideLoadingSpinner()
                            callbacks.handleChannelDeleted()
                        }
                    }, {
                        view.updateToErrorLayout()
                    })
        }
    }

    /**
     * Besides closing the client, this clears the shared image cache singleton, which pausing
     * leaves intact.
     */
    override fun onViewDestroyed() {
        if (currentClient != null) {
            destroyClient()
        }
        HAMessagingImageCache.getInstance().clearCache()
    }

    override fun onViewPaused() {
        if (currentClient != null) {
            destroyClient()
        }
    }

    /**
     * The lookup runs on the io scheduler and its result is handled on the main thread. A result
     * with a null sid is treated as an error. Otherwise the sid is stored first, because
     * establishClient reads channelSid.
     */
    private fun getChannelForUsers(otherUserId: Long) {
        messagingManager.lookupChannelForUsersInBackground(otherUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val sid = it.sid
                    sid?.let {
                        channelSid = sid
                        establishClient()
                    } ?: run {
                        view.updateToErrorLayout()
                    }
                }, {
                    logger.logErrorLoading()
                    view.updateToErrorLayout()
                })
    }

    /**
     * Asks the manager for a client bound to the current sid and other user, and the anonymous
     * callbacks object receives every client event. Only exceptions thrown synchronously by
     * getChatClient reach the catch. Errors reported later arrive through errorLoadingClient.
     */
    override fun establishClient() {
        try {
            messagingManager.getChatClient(channelSid, otherUserId, object : HAChatClientCallbacks {
                // After a client-level shutdown, onViewCreated runs 2 seconds later on the main
                // looper. That resets the list and shows the spinner again, so the following load
                // is treated as a fresh thread.
                override fun onChatClientShutdown() {
                    currentClient = null
                    Handler(Looper.getMainLooper()).postDelayed({
                        onViewCreated()
                    }, 2000)
                }

                // A plain shutdown only forgets the client, with no reset or reconnect scheduled.
                override fun onShutdown() {
                    currentClient = null
                }

                override fun onMessageSendError(chatMessage: ChatMessage, status: String) {
                    logger.logErrorSending()
                    view.updateMessageStatus(chatMessage, status)
                }

                override fun onClientReady(chatClient: HAChatClient) {

                    //clear smart replies when first starting reading the thread
                    view.clearSmartReplies()

                    // The client is stored before getMessages is requested, so the presenter's
                    // send, typing and read methods can reach it from now on.
                    currentClient = chatClient

                    this@DefaultMessagingChatViewPresenter.currentChannel = chatClient.channelVo

                    currentClient!!.getMessages()

                    val channelVo = this@DefaultMessagingChatViewPresenter.currentClient?.channelVo
                    // spId and consumerId are passed to the host only when the client carries a
                    // channel object.
                    channelVo?.let {
                        callbacks.onChannelUsers(channelVo.spId, channelVo.consumerId)
                    }

                    // currentChannel is dereferenced with !!, so a client without a channel object
                    // fails here. An empty other-member name makes the host fall back to onNoName.
                    if (this@DefaultMessagingChatViewPresenter.currentChannel!!.otherMemberName.isNotEmpty()) {
                        callbacks.onNameFound(currentChannel!!.otherMemberName)
                    } else {
                        callbacks.onNoName()
                    }
                }

                // A message counts as a photo when it has either media or a local image path. The
                // client's status string goes to the view unchanged.
                override fun onMessageSent(chatMessage: ChatMessage, status: String) {
                    logger.logMessageSentWithTimestamp()
                    if (chatMessage.media != null || chatMessage.imagePath != null) {
                        logPhotoSent()
                    }
                    view.updateMessageStatus(chatMessage, status)
                }


                // Handles both the first batch and later refreshes. When the list is empty, the
                // batch replaces it, its senders are rewritten, every message is flagged animated,
                // reads are marked, and the list goes to the view 300 ms later. Otherwise each
                // incoming message is merged against the list.
                override fun onMessagesLoaded(messages: ArrayList<ChatMessage>) {
                    Timber.i("onMessagesLoaded")
                    // chatMessages!! throws if this arrives before onViewCreated has created the
                    // list.
                    if (chatMessages!!.isEmpty()) {
                        chatMessages = messages
                        convertChatMessagesForAdapter(chatMessages!!)
                        for (message in chatMessages!!) {
                            message.animated = true
                        }
                        view.hideLoadingSpinner()
                        val handler = Handler()
                        markMessagesRead()
                        handler.postDelayed({ view.setupMessages(chatMessages!!, currentChannel!!) }, 300)

                    } else {
                        for (message in messages) {

                            // a message already in the thread is matched by its timestamp
                            val foundIndex = chatMessages!!.indexOfFirst { message.timeStamp == it.timeStamp }

                            // Example: the list holds timestamps 10:00 and 10:01, and a batch of
                            // 10:00, 10:01 and 10:02 from the other user adds only 10:02. New
                            // messages are not appended to chatMessages, so later batches are
                            // still matched only against the initial list.
                            if (foundIndex < 0) {
                                message.animated = false
                                // Unmatched messages whose sender is the entityId string are
                                // skipped, while the rest get a random sid and the otherUser
                                // marker and appear after 1.5 s. A null entityId compares as the
                                // string "null".
                                if (message.sender != entityId.toString()) {
                                    message.sid = UUID.randomUUID().toString()
                                    message.sender = "otherUser"
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        view.hideLoadingSpinner()
                                        view.addNewMessageToThread(message, null)
                                    }, 1500)

                                    //Mark read since messages are showing on current screen
                                    markMessagesRead()
                                    view.hideLoadingSpinner()
                                }
                            } else {
                                // A message that is already known is only flagged animated and is
                                // not added again.
                                chatMessages!![foundIndex].animated = true
                                view.hideLoadingSpinner()
                            }
                        }
                    }
                }

                // The client's read and unconsumed-count callbacks are ignored here. Marking reads
                // is driven instead by markMessagesRead.
                override fun setMessagesRead() {
                    // do nothing
                }

                override fun setUnconsumedMessages(unconsumedMessageCount: Long?) {
                    //do nothing
                }

                override fun getUnconsumedMessages() {
                    //do nothing
                }

                override fun errorUnconsumedMessages(errorInfo: ErrorInfo) {
                    //do nothing
                }

                override fun consumerTyping(typing: Boolean) {
                    if (typing) {
                        view.addTypingIndicator()
                    } else {
                        view.removeIndicator()
                    }
                }

                // A deleted channel is recognised only by that exact text inside the throwable's
                // message. That path is posted to the main looper, while every other error updates
                // the view on whatever thread the callback arrives on.
                override fun errorLoadingClient(throwable: Throwable) {
                    logger.logErrorLoading()
                    if (throwable.message?.contains("Channel Has Been Deleted") == true) {
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.post{
                            view.hideLoadingSpinner()
                            callbacks.handleChannelDeleted()
                        }
                    } else {
                        view.updateToErrorLayout()
                    }
                }

                // The received message itself is unused. A full getMessages is requested instead,
                // and its result comes back through onMessagesLoaded, which merges it by
                // timestamp.
                override fun onMessageReceived(chatMessage: ChatMessage) {
                    //clear smart replies when message received
                    view.clearSmartReplies()

                    currentClient?.getMessages()
                }
            })
        } catch (e: Exception) {
            view.updateToErrorLayout()
        }

    }

    /**
     * Image sends take two passes. With a uri and no path, getImageFile copies the picture and
     * calls back here with path set, and that call builds the message. Text-only calls, and the
     * second pass, go straight to building.
     */
    override fun sendMessage(message: String?, imageUri: Uri?, timestamp: Date, activity: Activity) {
        logger.logMessageSend()
        if (imageUri != null && path == null) {
            getImageFile(message, imageUri, timestamp, activity)

        } else {
            val newMessage = ChatMessage()

            // The local marker entity matches what convertChatMessagesForAdapter assigns to the
            // local user's messages.
            newMessage.sender = "entity"
            newMessage.status = "pending"
            // An image message gets an empty text, so any text passed alongside the image is
            // dropped.
            if (path != null) {
                newMessage.imagePath = path
                path = null
                newMessage.imageUri = imageUri
                newMessage.message = ""
            } else {
                newMessage.message = message
            }

            newMessage.timeStamp = timestamp
            newMessage.sid = UUID.randomUUID().toString()

            newMessage.animated = false

            logger.logMessageSending()

            view.addNewMessageToThread(newMessage, imageUri)


            // The message is shown as pending right away. The network check runs 500 ms later, and
            // if the device is offline the status becomes "not_sent".
            Handler().postDelayed({
                if (isOnline()) {
                    // The message text is read when the delayed block runs, so for an image
                    // message it is the empty string.
                    this.sendMessageCall(newMessage, newMessage.message)
                    // Path was already cleared when the message was built, so the next call with
                    // an image copies a new file.
                    path = null
                } else {
                    logger.logErrorSending()
                    view.updateMessageStatus(newMessage, "not_sent")
                }
            }, 500)
        }
    }

    /**
     * A smart reply is logged with its event name, then takes the same text path as a typed
     * message, with no image.
     */
    override fun sendCannedMessage(message: SmartReplyMessage, timestamp: Date, activity: Activity) {

        logger.logCannedMessageSent(message.eventName)

        sendMessage(message.text, null, timestamp, activity)
    }

    /**
     * Copies the picked content into fileDirectory as photo-<current millis>.jpg. An exception
     * from opening either stream propagates to the caller.
     */
    private fun getImageFile(message: String?, imageUri: Uri, timestamp: Date, activity: Activity) {
        val destination = File(fileDirectory, "photo-${Date().time}.jpg")
        val inputStream = activity.contentResolver.openInputStream(imageUri)
        val outputStream = FileOutputStream(destination)

        // When the resolver returns no stream, the empty file is still kept and its path used, so
        // the send goes ahead with an empty image file.
        if (inputStream != null) {
            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            // Setting path before the recursive call is what stops sendMessage from copying the
            // image again.
            path = destination.path
            sendMessage(message, imageUri, timestamp, activity)
        } else {
            outputStream.close()
            path = destination.path
            sendMessage(message, imageUri, timestamp, activity)
        }
    }

    /**
     * Does nothing when no client is open, so the message keeps whatever status the view last
     * showed.
     */
    override fun sendMessageCall(chatMessage: ChatMessage, message: String) {
        currentClient?.sendMessage(chatMessage, message)
    }

    /**
     * Sets the status back to pending and stamps the current time before the 1 s delayed online
     * check. The new timestamp is what onMessagesLoaded later matches against.
     */
    override fun tryMessageAgain(message: ChatMessage) {
        logger.logMessageRetry()
        view.updateMessageStatus(message, "pending")
        message.timeStamp = Date()
        Handler().postDelayed({
            if (isOnline()) {
                this.sendMessageCall(message, message.message)
            } else {
                logger.logErrorSending()
                view.updateMessageStatus(message, "not_sent")
            }
        }, 1000)
    }

    override fun typing() {
        currentClient?.typing()
    }

    /**
     * shutdown is called before the field is cleared. The onShutdown callback also clears it.
     */
    override fun destroyClient() {
        currentClient?.apply {
            shutdown()
            currentClient = null
        }

    }

    override fun markMessagesRead() {
        currentClient?.apply {
            Timber.i("markMessagesRead")
            setMessagesRead()
        }
    }

    /**
     * Empties the list so that the requested batch is handled as an initial load. Without an open
     * client, nothing is cleared or fetched.
     */
    override fun reloadMessages() {
        currentClient?.let {
            chatMessages = ArrayList()
            it.getMessages()
        }
    }

    /**
     * Maps raw sender ids to the two view markers: the entityId string becomes entity, and every
     * other sender becomes otherUser. It runs only on the initial batch.
     */
    private fun convertChatMessagesForAdapter(messages: List<ChatMessage>) {
        for (message in messages) {
            if (message.sender == entityId.toString()) {
                message.sender = "entity"
            } else {
                message.sender = "otherUser"
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a file named with a random UUID and returns its
     * file uri. A null bitmap, or any exception while writing, returns null, and the exception is
     * logged.
     */
    override fun saveBitmapLocally(bitmap: Bitmap?): Uri? {
        bitmap?.let {
            try {
                val fileName = "newImage_${UUID.randomUUID()}.jpg"
                var findOrCreateFile = File(fileDirectory, fileName)
                if (!findOrCreateFile.exists()) {
                    findOrCreateFile.delete()
                    findOrCreateFile = File(fileDirectory, fileName)
                }
                FileOutputStream(findOrCreateFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    return Uri.fromFile(findOrCreateFile)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return null
    }

    override fun saveChannelViaCallbacks(channelVO: ChannelVO) {
        callbacks.saveActiveChannel(channelVO)
    }

    override fun showImageViaCallbacks(file: File) {
        callbacks.showImageFullScreen(file)
    }

    /**
     * This and the log methods below forward one-to-one to the event logger.
     */
    override fun logMessageSend() {
        logger.logMessageSend()
    }

    override fun logMessageSending() {
        logger.logMessageSending()
    }

    override fun logMessageSentWithTimestamp() {
        logger.logMessageSentWithTimestamp()
    }

    override fun logErrorLoading() {
        logger.logErrorLoading()
    }

    override fun logErrorSending() {
        logger.logErrorSending()
    }

    override fun logPhoneTap() {
        logger.logPhoneTap()
    }

    override fun logAddressTap() {
        logger.logAddressTap()
    }

    override fun logEmailTap() {
        logger.logEmailTap()
    }

    override fun logUrlTap() {
        logger.logUrlTap()
    }

    override fun logMessageRetry() {
        logger.logMessageRetry()
    }

    override fun logPushNotificationEntry() {
        logger.logPushNotificationEntry()
    }

    override fun logEmailEntry() {
        logger.logEmailEntry()
    }

    override fun logCameraPermissionAllowed() {
        logger.logCameraPermissionAllowed()
    }

    override fun logCameraPermissionNotAllowed() {
        logger.logCameraPermissionNotAllowed()
    }

    override fun logGalleryPermissionAllowed() {
        logger.logGalleryPermissionAllowed()
    }

    override fun logGalleryPermissionNotAllowed() {
        logger.logGalleryPermissionNotAllowed()
    }

    override fun logSendPhotoTap() {
        logger.logSendPhotoTap()
    }

    override fun logPhotoIconTap() {
        logger.logPhotoIconTap()
    }

    /**
     * Also called from onMessageSent when a sent message has media or an image path.
     */
    override fun logPhotoSent() {
        logger.logPhotoSent()
    }
}
