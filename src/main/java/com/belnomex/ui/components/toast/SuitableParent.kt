package com.belnomex.ui.components.toast

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The parent a toast is shown in: the nearest CoordinatorLayout at or above view, else the window's
 * content frame, else the outermost FrameLayout found on the way up.
 */
internal fun findSuitableParent(view: View): ViewGroup {
    var current: View? = view
    var fallback: ViewGroup? = null
    while (current != null) {
        if (current is CoordinatorLayout) return current
        if (current is FrameLayout) {
            if (current.id == android.R.id.content) return current
            fallback = current
        }
        current = current.parent as? View
    }
    return fallback ?: throw IllegalArgumentException("No suitable parent found from the given view.")
}
