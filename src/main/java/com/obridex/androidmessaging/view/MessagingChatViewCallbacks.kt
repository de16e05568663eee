package com.obridex.androidmessaging.view

import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage

import java.io.File

/**
 * Interface for the view callbacks
 */
interface MessagingChatViewCallbacks {

    /**
     * Fires when the chat view is finished loading messages.
     *
     * @param messages The loaded messages.
     */
    fun onMessagesLoaded(messages: List<ChatMessage>)

    /**
     * Fires when users are loaded for the channel.
     *
     * @param spId The actual id of the service pro.
     * @param consumerId The actual id of the consumer.
     */
    fun onChannelUsers(spId: Long, consumerId: Long)

    /**
     * Fires when a name is found for the user.
     *
     * @param name The string name.
     */
    fun onNameFound(name: String) {}

    /**
     * Fires when no name is found for the user.
     */
    fun onNoName() {}

    /**
     * Save the channel via callbacks
     * @param channel The [ChannelVO] object associated with the current channel
     */
    fun saveActiveChannel(channel: ChannelVO)

    /**
     * Handles behavior for when the channel is deleted
     */
    fun handleChannelDeleted()

    /**
     * Launch a full screen activity for viewing images
     * @param imageFile A file representing the image to show full screen
     */
    fun showImageFullScreen(imageFile: File)

    /**
     * Delegate launching the camera to the platform
     */
    fun launchCamera()
}
