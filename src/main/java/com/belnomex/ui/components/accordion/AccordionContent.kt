/*
 * Input for one accordion row; textColor is a color resource id.
 */
package com.belnomex.ui.components.accordion

import com.belnomex.ui.R

data class AccordionContent(
    val title: String,
    val content: String,
    val textColor: Int = R.color.gray_500
)
