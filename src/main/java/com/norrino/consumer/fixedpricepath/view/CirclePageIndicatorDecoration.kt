/*
 * Draws a row of dot indicators along the bottom of a horizontally scrolling RecyclerView, one dot
 * per adapter item, plus one active dot that slides between them. getItemOffsets reserves a strip
 * of indicator height below each item, and onDrawOver paints over it after the children are drawn.
 * It draws all inactive dots first, then the active dot, placed by how far the first visible item
 * has scrolled off its left edge, passed through an elastic easing curve. A single Paint is shared
 * and its color is set at the start of each pass.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.pow
import kotlin.math.sin

/**
 * Implementation of an Indicator using a [RecyclerView.ItemDecoration]
 */
internal class CirclePageIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * Height of the reserved strip: 8 dp in pixels, truncated to Int for Rect offsets.
     */
    private val mIndicatorHeight = (DP * 8).toInt()

    /**
     * Dot diameter; circles are drawn with half of it as radius.
     */
    private val mIndicatorItemLength = DP * 8

    private val mIndicatorItemPadding = DP * 8

    // paint for rendering dots
    private val mPaint: Paint = Paint()

    // Active and inactive dots' color properties
    private var colorActive =  -14145497
    /**
     * Packed ARGB ints, as Paint.color expects.
     */
    private val colorInactive = -2369068

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Requires an adapter to be set; the !! throws otherwise.
        val itemCount = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // Example at density 2 with 3 items: dots take 3*16=48 px, gaps 2*16=32 px, total 80, so
        // on a 400 px wide list startX is 160.
        val paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val startX = (parent.width - indicatorTotalWidth) / 2f
        // Centers the dots vertically in the reserved bottom strip.
        val startY = parent.height - mIndicatorHeight / 2f

        // Paint the inactive dots on top of the recyclerview
        drawInactiveIndicators(c, startX, startY, itemCount)
        // Assumes a LinearLayoutManager; any other manager makes the cast throw.
        val layoutManager = (parent.layoutManager as LinearLayoutManager?)!!

        val highlightPosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible item, only the inactive dots are drawn.
        if (highlightPosition == RecyclerView.NO_POSITION) {
            return
        }
        // find offset of current item
        val currentItemView = layoutManager.findViewByPosition(highlightPosition)
        val left = currentItemView!!.left
        val width = currentItemView.width
        val right = currentItemView.right

        // Fraction of the first visible item scrolled off to the left: left -200 with width 400
        // gives 0.5, and left 0 gives 0.
        var progress =
                (left * -1f) / (width)
        progress = easeInOutElastic(progress)

        drawHighlights(c, startX, startY, highlightPosition, progress)
    }

    /**
     * Maps 0 to 0 and 1 to 1 exactly, and between them follows an elastic curve that can
     * overshoot. At x=0.5 the sine argument is -1.125*C5 = -π/2, so both branches give 0.5.
     */
    private fun easeInOutElastic(x: Float): Float {
        return when {
            x == 0f -> {
                0f
            }
            x == 1f -> {
                1f
            }
            x < 0.5f -> {
                (-((2f.pow(20 * x - 10) * sin((20 * x - 11.125f) * C5)).toFloat()) / 2)
            }
            else -> {
                (2f.pow(-20 * x + 10) * sin((20 * x - 11.125f) * C5)).toFloat()
                    .div(2) + 1
            }
        }
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        var start = indicatorStartX
        mPaint.color = colorInactive

        // draw a dot for every item
        for (i in 0 until itemCount) {
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, progress: Float) {
        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // Small inputs to the easing can yield negative progress, which is caught here and leaves
        // the dot at its own slot.
        if (progress <= 0) {
            val activeStart = indicatorStartX + itemWidth * highlightPosition
            // draw the dot for highlighted item
            c.drawCircle(activeStart, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        } else {
            // Moves by progress times one dot plus one gap, so a progress of 1 lands exactly on
            // the next slot.
            val highlightStart = (indicatorStartX + itemWidth * highlightPosition
                    //width of highlight
                    + (mIndicatorItemLength * progress
                    //space between indicator that already moved
                    + mIndicatorItemPadding * progress))
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        }
    }

    /**
     * Each item gets the strip at its bottom, leaving room beneath the pages for the dots drawn in
     * onDrawOver.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = mIndicatorHeight
    }

    companion object {
        /**
         * System display density converts dp to pixels once, shared by all instances.
         */
        private val DP = Resources.getSystem().displayMetrics.density
        /**
         * Angular factor for the sine term of the elastic easing.
         */
        private const val C5 = 2 * Math.PI / 4.5
    }
}
