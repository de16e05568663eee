/*
 * Whether the toolbar's address drawer is open, as reported by the view's open and close
 * callbacks.
 */
package com.norrino.consumer.submitpath.toolbar

enum class ToolbarState {
    DRAWER_CLOSED,
    DRAWER_OPEN
}
