/*
 * Draws a horizontal line along each item's top or bottom edge, inset by the list's padding and
 * the divider's margins; being a draw-into decoration, it paints before the items are drawn.
 */
package com.norrino.consumer.common.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.common.recyclerview.data.Divider
import com.norrino.consumer.common.recyclerview.data.DividerType

class VerticalDividerDecoration(val divider: Divider) : ViewDecoration.DrawIntoDecoration {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = divider.color
        strokeWidth = divider.height.toFloat()
    }

    override fun onDraw(canvas: Canvas, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        val left = recyclerView.paddingLeft + divider.marginStart
        // Adding translationY keeps the line attached to an item while it moves during animations;
        // any divider type other than BOTTOM draws at the top edge.
        val y = (if (divider.dividerType == DividerType.BOTTOM) view.bottom else view.top) + view.translationY
        val right = recyclerView.width - recyclerView.paddingRight - divider.marginEnd
        canvas.drawLine(left.toFloat(), y, right.toFloat(), y, dividerPaint)
    }
}
