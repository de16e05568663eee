/*
 * Converts dp to whole pixels by system density, truncating: 20 at 2.75 gives 55.
 */
@file:JvmName("TooltipKt")

package com.belnomex.ui.components

import android.content.res.Resources

fun Int.getDp(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    return (this * density).toInt()
}
