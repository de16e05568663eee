/*
 * Draws the divider in onDraw, under the list items and not over them.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item but the last, inset [horizontalInsetPx] pixels from both
 * sides of the list.
 */
class DropDownItemDecoration(
  private val divider: Drawable,
  private val horizontalInsetPx: Int,
) : RecyclerView.ItemDecoration() {
  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // The two edges follow the list's padding, minus the inset. For example, a 400px-wide list
    // with 16px padding and an 8px inset gets a divider from 24 to 376.
    val left = parent.paddingLeft + horizontalInsetPx
    val right = parent.width - parent.paddingRight - horizontalInsetPx
    // Stops one short of childCount, so the last visible child gets no divider. With 0 or 1
    // children the range is empty and nothing is drawn.
    for (i in 0 until parent.childCount - 1) {
      val child = parent.getChildAt(i)
      // Starts below the child's bottom margin, so the divider sits in the gap instead of over the
      // child.
      val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
      divider.setBounds(left, top, right, top + divider.intrinsicHeight)
      divider.draw(canvas)
    }
  }
}
