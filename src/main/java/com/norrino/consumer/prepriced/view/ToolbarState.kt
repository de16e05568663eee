/*
 * Toolbar flags and texts; titleTextId stays null unless a title resource is given.
 */
package com.norrino.consumer.prepriced.view

data class ToolbarState(
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val addressText: String = "",
    val titleTextId: Int? = null,
    val showAddress: Boolean = false,
    val showTitle: Boolean = false
)
