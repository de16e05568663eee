/*
 * Draws a colored bottom line under a TextInputLayout to match the focus, content and validity
 * reported by a child HaEditText, and switches an optional helper TextView and the floating-hint
 * style along with it. When an HaEditText is added, addView registers a callback, and each report
 * goes through determineState. Only a change of state is stored in mState and followed by
 * invalidate, so onDraw repaints. The three paints are built once in the constructor, using a line
 * width of BOTTOM_LINE_SIZE scaled by screen density. The first report can never yield ERROR,
 * because mFirstTime is cleared after the first determination.
 */
package com.norrino.consumer.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.norrino.consumer.R

@Deprecated("Use HaTextInput instead")
class HaMaterialDesignTextInputLayout : TextInputLayout {

    /**
     * Each state except OUT_OF_FOCUS_NO_CONTENT maps to one bottom-line paint in onDraw; that
     * state draws no line.
     */
    enum class STATE {
        OUT_OF_FOCUS_NO_CONTENT,
        FOCUSED,
        OUT_OF_FOCUS_WITH_CONTENT,
        ERROR
    }

    /**
     * Set in the constructor before getScreenSize runs, because getScreenSize scales by it.
     */
    private var mScreenDensity: Float = 0.toFloat()
    lateinit var mBottomLineFocusedPaint: Paint
    lateinit var mBottomLineNoFocusHasContentPaint: Paint
    lateinit var mBottomLineErrorPaint: Paint
    var mState = STATE.OUT_OF_FOCUS_NO_CONTENT
    private var mHelperView: TextView? = null
    /**
     * True until the first state report, so an invalid value in that first report is shown by
     * focus and content instead of as ERROR.
     */
    private var mFirstTime = true
    /**
     * Line thickness in pixels, also used as the stroke width of every paint.
     */
    private var mBottomLineSize: Int = 0

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val res = context.resources
        mScreenDensity = res.displayMetrics.density
        // Density is read first so this size is scaled, and setupPaints needs the size for stroke
        // widths, which fixes this order.
        mBottomLineSize = getScreenSize(BOTTOM_LINE_SIZE)
        setupPaints()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Only HaEditText children feed state changes, so with any other child the layout stays in
        // its initial state.
        if (child is HaEditText) {
            child.setFocusChangedCallback(object : EditTextStateCallback {
                override fun onStateChanged(focused: Boolean, hasContent: Boolean, isValid: Boolean) {
                    notifyStateChanged(focused, hasContent, isValid)
                }
            })
        }
        super.addView(child, index, params)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (mState) {

            STATE.FOCUSED -> drawBottomLine(canvas, mBottomLineFocusedPaint)

            STATE.ERROR -> {
                drawBottomLine(canvas, mBottomLineErrorPaint)
                setHintTextAppearance(R.style.haTextAppearance_floatingHint_error)
                mHelperView?.visibility = View.VISIBLE
            }

            STATE.OUT_OF_FOCUS_WITH_CONTENT -> drawBottomLine(canvas, mBottomLineNoFocusHasContentPaint)

            STATE.OUT_OF_FOCUS_NO_CONTENT -> Unit
        }
        // Runs after the when, so every non-error state hides the helper view and restores the
        // normal hint style that the ERROR branch replaced.
        if (mState != STATE.ERROR) {
            mHelperView?.visibility = View.GONE
            setHintTextAppearance(R.style.haTextAppearance_floatingHint)
        }
    }

    /**
     * The helper view is shown only in ERROR, and until one is set the visibility changes are
     * skipped.
     */
    fun setErrorView(helperView: TextView) {
        mHelperView = helperView
    }

    private fun drawBottomLine(canvas: Canvas, paintToDraw: Paint) {
        val height = canvas.height
        val width = canvas.width
        // The line is centered half its thickness above the bottom edge. For example, with density
        // 2 the size is 4, so on a 100-pixel-high canvas y = 100 - 2 = 98. The halving is integer
        // division, so a size of 3 gives an offset of 1.
        val y = (height - mBottomLineSize / 2).toFloat()
        canvas.drawLine(0f, y, width.toFloat(), y, paintToDraw)
    }

    private fun notifyStateChanged(focused: Boolean, hasContent: Boolean, isValid: Boolean) {
        val state = determineState(focused, hasContent, isValid)
        // Redraws only on an actual change, so repeated identical reports cost nothing.
        if (mState != state) {
            mState = state
            invalidate()
        }
    }

    private fun setupPaints() {
        val focusedPaint = Paint()
        focusedPaint.color = ContextCompat.getColor(context, R.color.haOrange)
        focusedPaint.strokeWidth = mBottomLineSize.toFloat()
        mBottomLineFocusedPaint = focusedPaint

        val noFocusHasContentPaint = Paint()
        noFocusHasContentPaint.color = ContextCompat.getColor(context, R.color.warm_grey_two)
        noFocusHasContentPaint.strokeWidth = mBottomLineSize.toFloat()
        mBottomLineNoFocusHasContentPaint = noFocusHasContentPaint

        val errorPaint = Paint()
        errorPaint.color = ContextCompat.getColor(context, R.color.red)
        errorPaint.strokeWidth = mBottomLineSize.toFloat()
        mBottomLineErrorPaint = errorPaint
    }

    /**
     * Error outranks focus, and focus outranks content. For example, focused, empty and invalid
     * gives FOCUSED on the first call and ERROR on any later call.
     */
    private fun determineState(focused: Boolean, hasContent: Boolean, isValid: Boolean): STATE {
        val state = when {
            !isValid && !mFirstTime -> STATE.ERROR
            focused -> STATE.FOCUSED
            hasContent -> STATE.OUT_OF_FOCUS_WITH_CONTENT
            else -> STATE.OUT_OF_FOCUS_NO_CONTENT
        }

        // Cleared on every call, including the first, whatever state it returned.
        mFirstTime = false
        return state
    }

    private fun getScreenSize(number: Int): Int {
        // Example: 2 at density 2.625 gives 5.25, which rounds to 5 pixels.
        return Math.round(number * mScreenDensity)
    }

    companion object {
        private const val BOTTOM_LINE_SIZE = 2
    }
}
