/*
 * Smoothly scrolls the list to its last item, for example position 4 of 5. It does nothing when
 * there is no adapter or the adapter is empty.
 */
package com.obridex.androidmessaging.view

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToBottomRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount > 0) {
            recyclerView.smoothScrollToPosition(recyclerView.adapter!!.itemCount - 1)
        }
    }
}
