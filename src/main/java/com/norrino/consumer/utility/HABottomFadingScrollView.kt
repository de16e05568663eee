package com.norrino.consumer.utility

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view that fades its content at the bottom edge only, hinting that more lies below.
 */
class HABottomFadingScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
