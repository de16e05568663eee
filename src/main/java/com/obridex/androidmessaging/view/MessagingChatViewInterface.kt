package com.obridex.androidmessaging.view

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage
import com.obridex.androidmessaging.model.SmartReplyMessage

import java.io.IOException

/**
 * This interface can be used to swap view implementations in the Chat Activity.
 */
interface MessagingChatViewInterface {


    /**
     * Show the loading spinner.
     */
    fun showLoadingSpinner()

    /**
     * Hide the loading spinner.
     */
    fun hideLoadingSpinner()

    /**
     * Show the text entry.
     */
    fun showTextEntry(runnable: Runnable)

    /**
     * Hide the text entry.
     */
    fun hideTextEntry()

    /**
     * Setup the messages.
     *
     * @param messages A list of messages.
     * @param channel The channel.
     */
    fun setupMessages(messages: ArrayList<ChatMessage>, channel: ChannelVO)

    /**
     * Scroll to the bottom.
     */
    fun scrollToBottom()

    /**
     * Start new activity for result.
     *
     * @param intent The intent to launch
     * @param requestCode The request code
     */
    fun startNewActivityForResult(intent: Intent, requestCode: Int)

    /**
     * Delegate new activity launching to the view
     */
    fun startNewActivity(intent: Intent)

    /**
     * Use the view to pass an image uri and set the message for an image.
     *
     * @param activity The current Activity
     * @param data An image Uri to include initially
     * @param allowInstaScroll An integer code passed along with the image
     */
    @Throws(IOException::class)
    fun setImage(activity: Activity, data: Uri, allowInstaScroll: Int)

    /**
     * Change the views when we start refreshing the chat view.
     *
     * @param refreshing True, if we are refreshing. False otherwise.
     */
    fun setRefreshing(refreshing: Boolean)

    /**
     * Check if we are currently refreshing.
     *
     * @return True, if we are refreshing. False otherwise.
     */
    fun isRefreshing(): Boolean

    /**
     * Change the views to be in an error layout.
     */
    fun updateToErrorLayout()

    /**
     * Add a smart reply title to the view.
     *
     * @param titleText The title of the reply.
     */
    fun addSmartReplyTitle(titleText: String)

    /**
     * Add a smart reply message to the view.
     *
     * @param smartReplyMessage The [SmartReplyMessage].
     */
    fun addSmartReplyMessage(smartReplyMessage: SmartReplyMessage)

    /**
     * Remove the smart replies from the view.
     */
    fun clearSmartReplies()

    /**
     * Add the indicator used to tell if a user is typing or not.
     */
    fun addTypingIndicator()

    /**
     * Remove the indicator used to tell if a user is typing or not.
     */
    fun removeIndicator()


    /**
     * Returns the ConnectivityManager used to check network state. Going through the view keeps
     * callers of this interface free of any Context lookup of their own.
     */
    fun getConnectivityManager(): ConnectivityManager

    /**
     * Remove the image view from the edit text and set the views back to their normal state
     */
    fun removeImageAndRestore()

    /**
     * Swap the text entry layouts
     */
    fun checkLayouts()

    /**
     * Add an image to the message thread after it has been posted
     * @param message The [ChatMessage] associated with the image
     * @param imageUri The Uri of the image to be shown in the list
     */
    fun addNewMessageToThread(message: ChatMessage, imageUri: Uri)

    /**
     * Update the message status
     * @param chatMessage The given chat message
     * @param status The updated message status
     */
    fun updateMessageStatus(chatMessage: ChatMessage, status: String)
}
