package com.belnomex.ui.utility

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Runs onSafeClick for a click only when the last accepted click is at least interval ms old, so
 * a double tap acts once.
 */
fun View.setSafeOnClickListener(interval: Long = 1000L, onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

fun showKeyboard(view: View) {
    view.context.getSystemService(InputMethodManager::class.java)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
