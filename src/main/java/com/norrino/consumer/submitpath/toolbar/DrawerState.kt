/*
 * Modes the toolbar's address drawer can open in; the presenter uses them to decide which entry
 * fields are required.
 */
package com.norrino.consumer.submitpath.toolbar

enum class DrawerState {
    COST_GUIDE_ZIP_ENTRY,
    ZIP_ENTRY,
    ADDRESS_ENTRY,
    FULL_ADDRESS_ENTRY
}
