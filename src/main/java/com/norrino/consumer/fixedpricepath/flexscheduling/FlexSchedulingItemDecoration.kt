/*
 * Sets item spacing for a RecyclerView, choosing the layout mode from the view type of adapter
 * item 0. A time-window list gets a gap above every item but the first. Any other view type is
 * treated as a three-column grid: rows after the first get a top gap, and padding is split between
 * neighbouring columns by span index. The padding is in dp and converted to pixels with dp.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.extensions.dp

class FlexSchedulingItemDecoration(
  private val padding: Int,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val childPosition = parent.getChildAdapterPosition(view)
    // Only item 0 is checked, so a list that mixes view types is spaced by the first item's type.
    // An empty list or a missing adapter falls back to time-window spacing.
    val currentValue = if (parent.adapter != null && parent.adapter!!.itemCount > 0) {
        parent.adapter?.getItemViewType(0) ?: ViewType.TIME_WINDOW_VIEW_TYPE.ordinal
    } else {
      ViewType.TIME_WINDOW_VIEW_TYPE.ordinal
    }
    // Integer division halves the padding. With padding 16, columns 0 and 1 add 8 + 8, giving a
    // 16dp gap between columns. An odd padding loses a unit: 9 gives 4 per side.
    val halfPaddingValue = padding / 2
    when (currentValue) {
      ViewType.TIME_WINDOW_VIEW_TYPE.ordinal -> {
        // getChildAdapterPosition returns -1 for a view without a position, for example during a
        // removal animation, so such a view gets no top gap.
        if (childPosition > 0) {
          outRect.top = padding.dp
        }
      }

      else -> {
        // Positions 0 to 2 form the first row of a three-span grid, so they get no top gap.
        if (childPosition > 2) {
          outRect.top = padding.dp
        }
        // Layout params that are not grid params give null, which matches no branch, so no
        // horizontal offsets are set. A span index above 2 is ignored as well.
        when ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex) {
          0 -> {
            outRect.right = halfPaddingValue.dp
          }

          1 -> {
            outRect.left = halfPaddingValue.dp
            outRect.right = halfPaddingValue.dp
          }

          2 -> {
            outRect.left = halfPaddingValue.dp
          }
        }
      }
    }
  }
}
