package com.norrino.consumer.common.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Fixed spacing around each decorated item, in pixels: [start] on the left, [end] on the right.
 */
class OffsetDecoration(
    private val start: Int = 0,
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0
) : ViewDecoration.OffsetDecoration {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(start, top, end, bottom)
    }
}
