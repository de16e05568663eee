package com.norrino.consumer.proprofile.view.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Whether this view measures and takes the full height of its content.
     */
    var isExpanded: Boolean = false

    /**
     * When expanded, the height spec becomes AT_MOST with the largest size a MeasureSpec can hold.
     * The list can then take its full content height instead of being limited by its parent.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (isExpanded) {
            // Create a measuring spec that allows RecyclerView to measure it's full height
            val expandedHeightSpec =
                View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandedHeightSpec)
            // Adjust out height so that it matches what RecyclerView has measured
            layoutParams.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
