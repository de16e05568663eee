package com.norrino.consumer.common.pagersnaphelper

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [onSnapListener] when the list settles on another snapped page. The page is reported
 * while scrolling when [snapOnScroll] is set, otherwise once the scroll comes to rest. The first
 * position counted as current is [snapPosition].
 */
class PagerSnapHelperScrollListener(
    private val pagerSnapHelper: SnapHelper,
    private var snapPosition: Int = RecyclerView.NO_POSITION,
    private val snapOnScroll: Boolean = false,
    private val onSnapListener: OnChangeListener
) : RecyclerView.OnScrollListener() {

    interface OnChangeListener {
        fun onSnapped(position: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (snapOnScroll) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!snapOnScroll && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = pagerSnapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapListener.onSnapped(position)
        }
    }
}
