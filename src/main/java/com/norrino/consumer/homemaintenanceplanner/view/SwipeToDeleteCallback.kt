/*
 * Turns a leftward swipe on a list row into a revealed delete button. onChildDraw scales the swipe
 * down so the row slides only about one button width. It draws the coloured button and icon at the
 * row's right edge, records the button's bounds in buttonRect, and installs a touch listener that
 * reports a tap inside those bounds through onDeleteClicked. Subclasses supply what deletion does.
 * When a swipe has settled back, the button area is cleared and buttonRect is emptied.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.utility.ResourceProvider

/**
 * Drag directions are 0, so rows cannot be reordered, and only START swipes are handled.
 */
abstract class SwipeToDeleteCallback(val resourceProvider: ResourceProvider) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.START
    ) {

    private val deleteIcon: Drawable? = resourceProvider.getDrawable(R.drawable.ic_trash_can)
    private val background = ColorDrawable()
    private val backgroundColor = resourceProvider.getColor(R.color.hmp_delete_icon_background)
    private val buttonWidth =
        resourceProvider.getDimensionPixelOffset(R.dimen.hmp_list_delete_button_width)
    private val iconHeight =
        resourceProvider.getDimensionPixelOffset(R.dimen.hmp_list_delete_button_icon_height)
    private val iconWidth =
        resourceProvider.getDimensionPixelOffset(R.dimen.hmp_list_delete_button_icon_width)
    /**
     * CLEAR mode erases pixels to transparent instead of painting over them.
     */
    private val clearPaint =
        Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val buttonRect: Rect = Rect()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView
        val itemWidth = itemView.right - itemView.left
        // A swipe counts as settled once dX is within 0.1 pixels of zero and the finger is no
        // longer down.
        val isCanceled = isCancelled(dX, isCurrentlyActive)
        if (isCanceled) {
            // Shrinks the hit area to a single point at the origin, since the button is no longer
            // drawn.
            buttonRect.set(0, 0, 0, 0)
            clearCanvas(
                c,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Integer division gives how many button widths fit in the row. For a 1080 px row and a
        // 270 px button it is 4, so a dX of -800 becomes -200 and the row moves a quarter as far
        // as the finger.
        val realDx = dX / (itemWidth / buttonWidth)
        buttonRect.set(
            drawButton(
                c,
                itemView.top,
                itemView.bottom,
                itemView.right
            )
        )
        if (realDx < 0) {
            // The listener returns false so the touch still reaches the RecyclerView and the swipe
            // helper.
            recyclerView.setOnTouchListener { _, event ->
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // NO_POSITION means the row is no longer bound to the adapter, so no
                            // index is reported.
                            if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION && buttonClicked(
                                    event.x,
                                    event.y,
                                    buttonRect
                                )
                            )
                                onDeleteClicked(viewHolder.absoluteAdapterPosition)
                        }
                    }
                }
                false
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, realDx, dY, actionState, isCurrentlyActive)
    }

    abstract fun onDeleteClicked(position: Int)

    private fun isCancelled(x: Float, isCurrentlyActive: Boolean): Boolean {
        return x <= 0.1f && x >= -0.1f && !isCurrentlyActive
    }

    private fun drawButton(
        canvas: Canvas,
        top: Int,
        bottom: Int,
        right: Int,
    ): Rect {
        background.color = backgroundColor
        background.setBounds(
            right - buttonWidth,
            top,
            right,
            bottom
        )
        background.draw(canvas)

        val iconCenterX = right - buttonWidth / 2
        // Centres the icon vertically. For a 200 px row at top 100 and a 48 px icon, iconTop is
        // (200 - 48) / 2 + 100 = 176.
        val iconTop = ((bottom - top) - iconHeight) / 2 + top
        val iconBottom = iconTop + iconHeight
        deleteIcon?.apply {
            setBounds(
                iconCenterX - iconWidth / 2,
                iconTop,
                iconCenterX + iconWidth / 2,
                iconBottom
            )
            draw(canvas)
        }
        return Rect(right - buttonWidth, top, right, bottom)
    }

    private fun buttonClicked(
        x: Float,
        y: Float,
        rect: Rect,
    ): Boolean {
        // Edges are inclusive on all four sides.
        return (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom)
    }

    private fun clearCanvas(
        c: Canvas?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }
}
