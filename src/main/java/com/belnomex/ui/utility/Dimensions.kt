package com.belnomex.ui.utility

import android.content.res.Resources
import android.view.View

/**
 * dp to px with the system display density, truncated toward zero.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * dp to px with the density of this view's own resources.
 */
fun View.getDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
