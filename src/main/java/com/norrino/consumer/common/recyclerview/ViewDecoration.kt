package com.norrino.consumer.common.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The parent interface for all view decorator implementations.
 */
interface ViewDecoration {

    /**
     * An implementation of this interface will be invoked during itemOffsets, to add
     * padding around views.
     */
    interface OffsetDecoration : ViewDecoration {

        /**
         * Request for the decoration to calculate padding for a view.
         */
        fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        )
    }

    /**
     * An implementation of this interface will be invoked before items are drawn (and thus appear "below" the items).
     * Also known as onDraw().
     */
    interface DrawIntoDecoration : ViewDecoration {

        /**
         * Request for the decoration to draw on canvas between children
         */
        fun onDraw(
            canvas: Canvas,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        )
    }

    /**
     * An implementation of this interface will be invoked after all the items are drawn which makes it able to appear
     * on top of any views within the recycler view. Also known as onDrawOver().
     */
    interface DrawOverDecoration : ViewDecoration {

        /**
         * Request for the decoration to draw on canvas in front of children
         */
        fun onDrawOver(
            canvas: Canvas,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        )
    }
}
