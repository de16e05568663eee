package com.belnomex.ui.components

/**
 * Determines how many items can be selected at a time
 */
enum class ChoiceType(val type: Int) {
    /**
     * Multiple items can be selected at a time.
     */
    Multi(type = 0),

    /**
     * Only one item can be selected at a time.
     */
    Single(type = 1);
}
