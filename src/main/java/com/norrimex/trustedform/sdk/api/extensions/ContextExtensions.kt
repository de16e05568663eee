/*
 * Android helpers for dp-to-pixel conversion, compat color lookup and the activity window's decor
 * view, which is null without a window.
 */
package com.norrimex.trustedform.sdk.api.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

fun Context.convertDpToPixels(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Truncates toward zero: 3 dp at density 1.5 gives 4.5, returned as 4.
    return (dp * density).toInt()
}

fun Context.getColorCompat(res: Int) = ContextCompat.getColor(this, res)

val Activity.getCurrentView: View?
    get() = window?.decorView

val Activity.getCurrentViewGroup: ViewGroup?
    get() = window?.decorView as? ViewGroup
