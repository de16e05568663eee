/*
 * Reads angiProgressIndicatorColor from the context's theme, falls back to the base_component
 * color when the attribute is unset, and recycles the TypedArray before returning.
 */
package com.belnomex.ui.components

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.belnomex.ui.R

@ColorInt
internal fun Context.getProgressIndicatorColor(): Int {
    val themeColorIds = intArrayOf(R.attr.angiProgressIndicatorColor)
    return obtainStyledAttributes(themeColorIds).run {
        val color =
            getColor(0, ContextCompat.getColor(this@getProgressIndicatorColor, R.color.base_component))
        recycle()
        color
    }
}
