/*
 * Holds the color, thickness, side margins and top-or-bottom placement of a list item divider.
 */
package com.norrino.consumer.common.recyclerview.data

import com.norrino.consumer.extensions.dp

data class Divider(
    val color: Int,
    val height: Int = 1.dp,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val dividerType: DividerType = DividerType.BOTTOM
)
