package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacePx] pixels between the items of a vertical list; the first item gets no gap above. */
class DynamicInterviewItemOffsetDecoration(
  private val spacePx: Int,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    if (parent.getChildAdapterPosition(view) > 0) {
      outRect.top = spacePx
    }
  }
}
