package com.belnomex.ui.components.bottomsheet

/**
 * Ordinals are the built-in view types; the count offsets delegate types.
 */
enum class ViewType {
    SIMPLE_TEXT,
    PARAGRAPH_TITLE,
    PARAGRAPH_TEXT
}
