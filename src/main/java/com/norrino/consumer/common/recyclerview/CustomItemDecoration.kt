package com.norrino.consumer.common.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.common.recyclerview.data.DrawIntoDecorator
import com.norrino.consumer.common.recyclerview.data.DrawOverDecorator
import com.norrino.consumer.common.recyclerview.data.OffsetDecorator

/**
 * An item decoration that delegates to multiple decorations, chosen by item view type.
 */
class CustomItemDecoration(
    offsetDecorations: List<OffsetDecorator> = emptyList(),
    drawIntoDecorations: List<DrawIntoDecorator> = emptyList(),
    drawOverDecorations: List<DrawOverDecorator> = emptyList()
) : RecyclerView.ItemDecoration() {
    /** Store decorations under the view type that they apply to. */
    private val offsets: Map<Int, List<OffsetDecorator>> =
        offsetDecorations.groupBy { it.itemViewType }
    /**
     * Several decorators may share a view type; they run in their list order.
     */
    private val drawInto: Map<Int, List<DrawIntoDecorator>> =
        drawIntoDecorations.groupBy { it.itemViewType }
    private val drawOver: Map<Int, List<DrawOverDecorator>> =
        drawOverDecorations.groupBy { it.itemViewType }

    /**
     * Lets the draw-into decorations of each child's view type draw below that child.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Called before the children draw, so the output lands beneath every visible child.
        parent.children.forEach { child ->
            val childViewType = parent.getChildViewHolder(child).itemViewType
            // View types without a registered decorator draw nothing.
            drawInto[childViewType]?.forEach { decorator ->
                decorator.decoration.onDraw(c, child, parent, state)
            }
        }
    }

    /**
     * Lets the draw-over decorations of each child's view type draw on top of that child.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val childViewType = parent.getChildViewHolder(child).itemViewType
            drawOver[childViewType]?.forEach { decorator ->
                decorator.decoration.onDrawOver(c, child, parent, state)
            }
        }
    }

    /**
     * Lets the offset decorations of the view's type compute the offsets of the view.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Types with no offset decorator keep the rect RecyclerView passed in, which it zeroes
        // before the call.
        val viewType = parent.getChildViewHolder(view).itemViewType
        // All decorators write into the same outRect, so each one sees and may override the
        // offsets left by earlier ones.
        offsets[viewType]?.forEach { decorator ->
            decorator.decoration.getItemOffsets(outRect, view, parent, state)
        }
    }
}
