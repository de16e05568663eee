package com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.extensions.dp

/**
 * Spaces the frequency tiles of a grid [padding] dp apart: half of it on each inner side of a
 * tile, the whole of it above every row but the first.
 */
class RecurringItemDecoration(
  private val padding: Int,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
    val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
    val halfPadding = (padding / 2).dp
    if (parent.getChildAdapterPosition(view) >= spanCount) {
      outRect.top = padding.dp
    }
    if (layoutParams.spanIndex > 0) outRect.left = halfPadding
    if (layoutParams.spanIndex < spanCount - 1) outRect.right = halfPadding
  }
}
