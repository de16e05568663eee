/*
 * Render state for one row; id is its list index, and textColor is a color resource.
 */
package com.belnomex.ui.components.accordion

data class AccordionContentViewObject(
    val id: Int,
    val title: String,
    val titleSize: Int,
    val content: String,
    val isVisible: Boolean,
    val textColor: Int,
    val click: (AccordionContentViewObject) -> Unit
)
