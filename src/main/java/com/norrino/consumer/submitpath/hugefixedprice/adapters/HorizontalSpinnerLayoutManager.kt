/*
 * A horizontal LinearLayoutManager that snaps items to the center through a LinearSnapHelper. On
 * every scroll it finds the child closest to the center and calls selectedCallback only when that
 * position changes. recyclerView is a lateinit set in onAttachedToWindow. scrollToClickedItem and
 * the scroll listener use it, so they throw if called before attachment.
 * handleInitialCenteringSnap corrects the first snap once layout has run.
 */
package com.norrino.consumer.submitpath.hugefixedprice.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalSpinnerLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val snapHelper = LinearSnapHelper()
    private lateinit var recyclerView: RecyclerView
    /**
     * Starts at NO_POSITION, so the first scroll that finds a real center child always reports it.
     */
    private var currentCenterPosition = RecyclerView.NO_POSITION

    var selectedCallback: OnItemSelectedListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val centerPosition = getCenterPosition()
            // Comparing with the last reported position limits callbacks to actual changes of the
            // centered item, not every scrolled pixel.
            if (centerPosition != currentCenterPosition) {
                selectedCallback?.onItemSelected(centerPosition)
                currentCenterPosition = centerPosition
            }
        }
    }

    init {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // The non-null assertion throws if the framework passes null.
        this.recyclerView = view!!

        snapHelper.attachToRecyclerView(view)

        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        view?.removeOnScrollListener(scrollListener)
    }

    /**
     * Horizontal scrolling is consumed only while orientation is HORIZONTAL. Otherwise 0 is
     * returned, meaning no distance was consumed.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return when (orientation) {
            HORIZONTAL -> super.scrollHorizontallyBy(dx, recycler, state)
            else -> 0
        }
    }

    fun scrollToClickedItem(clickedItem: View) {
        // The distance is the item's center minus the recycler's center. For example, left 100 and
        // right 700 give a center of 400; with a 1080-wide recycler, 400 - 540 = -140, which
        // scrolls 140 px to the left.
        val scrollDiff = getDecoratedLeft(clickedItem) + (getDecoratedRight(clickedItem) - getDecoratedLeft(clickedItem)) / 2 - getRecyclerViewCenterX()
        recyclerView.smoothScrollBy(scrollDiff, 0)
    }

    fun handleInitialCenteringSnap(scrollToPosition: Int, recyclerView: RecyclerView) {
        // Posting defers the work until after the pending layout, so findViewByPosition can return
        // the laid-out view. If the view is still absent, nothing happens.
        recyclerView.post {
            val view = findViewByPosition(scrollToPosition)
            if (view != null) {
                val snapDistance = snapHelper.calculateDistanceToFinalSnap(this, view)
                // The scroll is skipped when the snap helper reports no distance or a zero offset
                // on both axes.
                if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                    recyclerView.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }
    }

    private fun getCenterPosition(): Int {
        val spinnerCenter = getRecyclerViewCenterX()

        // The recycler width is used as the starting maximum. With no children, or no child nearer
        // than that, the result stays NO_POSITION.
        var minDistanceToCenter = recyclerView.width
        var centerPosition = RecyclerView.NO_POSITION
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
            val distance = abs(childCenter - spinnerCenter)
            if (distance < minDistanceToCenter) {
                minDistanceToCenter = distance
                centerPosition = recyclerView.getChildLayoutPosition(child)
            }
        }

        return centerPosition
    }

    private fun getRecyclerViewCenterX(): Int {
        // This is half the width, in the recycler's own coordinates, which are the same
        // coordinates the decorated left and right bounds of its children use.
        return (recyclerView.right - recyclerView.left) / 2
    }

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }
}
