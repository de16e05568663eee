package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh whose spinner starts in the theme's angiProgressIndicatorColor; callers may still
 * set their own colours.
 */
class AngiSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(context.getProgressIndicatorColor())
    }
}
