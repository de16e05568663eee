package com.norrino.consumer.submitpath.proprofile.view.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class CustomListView : ListView  {
    // Custom class to show all the items in the listview. Use to manage scroll
    // and make the background scroll seamlessly

    var isExpanded = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // When expanded, the height spec is AT_MOST the largest size a MeasureSpec can hold. All
        // rows are then measured, and the list takes its full content height, leaving scrolling to
        // its parent.
        if (isExpanded) {
            val expandSpec = MeasureSpec.makeMeasureSpec(
                MEASURED_SIZE_MASK,
                MeasureSpec.AT_MOST
            )
            super.onMeasure(widthMeasureSpec, expandSpec)
            // Requires the view to already have layout params.
            layoutParams.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
