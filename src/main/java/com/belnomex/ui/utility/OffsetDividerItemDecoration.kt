package com.belnomex.ui.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Separates rows by an empty gap of offset px below every row but the last.
 */
class OffsetDividerItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) offset else 0
    }
}
