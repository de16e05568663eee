/*
 * Handles pull to refresh on the chat. If the error layout is visible or there is no adapter, the
 * presenter starts over through onViewCreated. Otherwise the adapter is cleared, the spinner shown
 * and smart replies cleared, and messages are reloaded 800 ms later.
 */
package com.obridex.androidmessaging.view

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.androidmessaging.R

internal class SwipeRefreshListener(private val chatView: MessagingChatView) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        chatView.setRefreshing(true)
        if (chatView.findViewById<View>(R.id.message_error_layout).visibility == View.VISIBLE || chatView.adapter == null) {
            chatView.presenter?.onViewCreated()
        } else {
            chatView.adapter?.clear()
            if (chatView.presenter != null) {
                chatView.showLoadingSpinner()
                chatView.clearSmartReplies()
                //reload the messages after a short delay
                chatView.mHandler?.postDelayed({ chatView.presenter?.reloadMessages() }, 800)
            }
        }


    }

}
