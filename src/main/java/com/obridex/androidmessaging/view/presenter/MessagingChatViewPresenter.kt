package com.obridex.androidmessaging.view.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.view.ViewPresenter

import java.io.File
import java.util.Date

/**
 * Base presenter class
 */
interface MessagingChatViewPresenter : ViewPresenter {

    /**
     * Get the folder to store files in.
     *
     * @return The file folder.
     */
    fun getFileDirectory(): File

    /**
     * Tell the view to show an image.
     *
     * @param file The file to show in the image.
     */
    fun showImageViaCallbacks(file: File)

    /**
     * Tell the view to save a channel.
     *
     * @param activeChannel The saved [ChannelVO] object
     */
    fun saveChannelViaCallbacks(activeChannel: ChannelVO)

    /**
     * Called when the Chat View is resumed.
     *
     * @param entryFromBackground True, if we are resuming. False otherwise.
     */
    fun onViewResumed(entryFromBackground: Boolean)

    /**
     * Mark all of the messages as read.
     */
    fun markMessagesRead()

    /**
     * Call this function to establish (open) a chat client.
     */
    fun establishClient()

    /**
     * Call this function to destroy (close) a chat client.
     */
    fun destroyClient()

    /**
     * Call when the user is typing.
     */
    fun typing()

    /**
     * Send a message.
     *
     * @param message The text of the message.
     * @param path The Uri of the image.
     * @param timestamp The date that we sent out the timestamp.
     * @param activity The activity the message is coming from.
     */
    fun sendMessage(message: String, path: Uri, timestamp: Date, activity: Activity?)

    /**
     * Send a message.
     *
     * @param message The [SmartReplyMessage] with the message to send.
     * @param timestamp The date that we sent out the timestamp.
     * @param activity The activity the message is coming from.
     */
    fun sendCannedMessage(message: SmartReplyMessage, timestamp: Date, activity: Activity?)

    /**
     * Send a message.
     *
     * @param chatMessage The [ChatMessage] object with the message to send
     * @param message The text of the message.
     */
    fun sendMessageCall(chatMessage: ChatMessage, message: String)

    /**
     * Save the bitmap to the local file system
     *
     * @param bitmap The bitmap to save locally
     * @return A Uri pointing to a local file
     */
    fun saveBitmapLocally(bitmap: Bitmap): Uri

    /**
     * Try the message again.
     */
    fun tryMessageAgain(message: ChatMessage)

    /**
     * Load more messages from the active channel.
     */
    fun reloadMessages()

    /**
     * Log when the user sends a message.
     */
    fun logMessageSend()

    /**
     * Log when the view sends a message.
     */
    fun logMessageSending()

    /**
     * Log when the view fails to load.
     */
    fun logErrorLoading()

    /**
     * Log when the user tries to send a photo.
     */
    fun logSendPhotoTap()

    /**
     * Log when the user taps the photo button.
     */
    fun logPhotoIconTap()

    /**
     * Log when the user allows access to camera.
     */
    fun logCameraPermissionAllowed()

    /**
     * Log when the user does not allow access to camera.
     */
    fun logCameraPermissionNotAllowed()

    /**
     * Log when the user allows access to the gallery.
     */
    fun logGalleryPermissionAllowed()

    /**
     * Log when the user does not allow access to the gallery.
     */
    fun logGalleryPermissionNotAllowed()

    /**
     * Log that the user tapped the email link.
     */
    fun logEmailTap()

    /**
     * Log that the user tapped the url link.
     */
    fun logUrlTap()

    /**
     * Log that the user tapped the phone link.
     */
    fun logPhoneTap()

    /**
     * Log that the user tapped the address link.
     */
    fun logAddressTap()

    /**
     * Log that the user entered email.
     */
    fun logEmailEntry()

    /**
     * Log that the user entered push notifications.
     */
    fun logPushNotificationEntry()

    /**
     * Log that the user sent a photo.
     */
    fun logPhotoSent()

    /**
     * Log that a message was sent, with its timestamp.
     */
    fun logMessageSentWithTimestamp()

    /**
     * Log when the user tries to resend a message.
     */
    fun logMessageRetry()

    /**
     * Log when the view receives an error response.
     */
    fun logErrorSending()

}
