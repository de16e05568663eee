package com.obridex.androidmessaging.view

/**
 * Clears the smart replies shortly after one has been sent
 */
internal class SmartReplyClearRunnable(private val listener: SmartReplyClickListener) : Runnable {
    override fun run() {
        // Clears every smart reply, not only the one that was tapped.
        listener.chatView.clearSmartReplies()
    }
}
