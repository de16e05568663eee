/*
 * Adds older chat messages to the adapter the first time the user scrolls far enough. The first
 * messagesAfterStart entries of chatMessages are copied and appended on chatView's handler. After
 * that the listener removes itself.
 */
package com.obridex.androidmessaging.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

class MoreMessagesScrollListener(private val chatView: MessagingChatView, private val chatMessages: MutableList<Any>, private val messagesAfterStart: Int) : RecyclerView.OnScrollListener() {
    var hasTriggeredShowingMoreMessages = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        synchronized(this) {
            // The layout manager must be a LinearLayoutManager, or this cast throws.
            val pos = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Fires once, when the last visible item reaches position 9. The flag and the listener
            // removal stop further loads.
            if (pos >= 9 && !hasTriggeredShowingMoreMessages && chatView.adapter != null) {
                hasTriggeredShowingMoreMessages = true
                recyclerView.removeOnScrollListener(this)
                chatView.mHandler?.post {
                    // Copying into a LinkedList gives the adapter its own list rather than a view
                    // of chatMessages. messagesAfterStart must not exceed chatMessages.size, or
                    // subList throws.
                    val addMessages = LinkedList(chatMessages.subList(0, messagesAfterStart))
                    chatView.adapter?.addAll(addMessages)
                }
            }
        }

    }
}
