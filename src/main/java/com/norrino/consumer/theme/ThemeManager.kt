package com.norrino.consumer.theme

import com.norrino.consumer.R

/**
 * Gives each screen the app theme before its views are inflated.
 */
class ThemeManager {

    /**
     * A screen whose theme the manager sets; an activity takes part through its own setTheme.
     */
    interface Themeable {
        fun setTheme(resid: Int)
    }

    fun applyTheme(themeable: Themeable) = themeable.setTheme(R.style.AppTheme)
}
