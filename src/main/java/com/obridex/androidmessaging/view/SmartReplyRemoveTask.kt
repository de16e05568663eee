/*
 * Animates the smart reply at index out of its container. The container is emptied and hidden only
 * when index is its last child at the moment the animation ends. For example, with three replies
 * only the task for index 2 clears it.
 */
package com.obridex.androidmessaging.view

import android.view.View
import android.widget.LinearLayout
import com.obridex.androidmessaging.R

internal class SmartReplyRemoveTask(private val chatView: MessagingChatView, private val index: Int) : Runnable {
    override fun run() {
        chatView.animateSmartReplyOut(chatView.findViewById<LinearLayout>(R.id.smartReplyContainer).getChildAt(index), true, {
            if (index == chatView.findViewById<LinearLayout>(R.id.smartReplyContainer).childCount - 1) {
                chatView.findViewById<LinearLayout>(R.id.smartReplyContainer).removeAllViews()
                chatView.findViewById<LinearLayout>(R.id.smartReplyContainer).visibility = View.GONE
            }
        })
    }

}
