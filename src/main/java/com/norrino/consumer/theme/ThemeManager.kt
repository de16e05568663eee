package com.norrino.consumer.theme

import android.app.Activity
import com.norrino.consumer.R

/**
 * Gives each screen that allows theming the app theme before its views are inflated.
 */
class ThemeManager {

    /**
     * A screen that says whether it may be themed and which theme it wears now.
     */
    interface Themeable {
        fun canTheme(): Boolean
        fun getCurrentThemeName(): String
    }

    fun applyTheme(activity: Activity) {
        if ((activity as? Themeable)?.canTheme() == true) {
            activity.setTheme(R.style.AppTheme)
        }
    }
}
