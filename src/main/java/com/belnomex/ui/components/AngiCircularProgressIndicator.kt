/*
 * Progress spinner that on every construction turns indeterminate and takes its colour from
 * context.getProgressIndicatorColor().
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Indeterminate spinner in the theme's angiProgressIndicatorColor (base_component when unset).
 */
class AngiCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.circularProgressIndicatorStyle,
) : CircularProgressIndicator(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so it overrides any indeterminate setting or
     * indicator colour given in XML attributes.
     */
    init {
        isIndeterminate = true
        setIndicatorColor(context.getProgressIndicatorColor())
    }
}
