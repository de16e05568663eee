/*
 * Pairs an item view type with a ViewDecoration offset decoration.
 */
package com.norrino.consumer.common.recyclerview.data

import com.norrino.consumer.common.recyclerview.ViewDecoration

data class OffsetDecorator(
    val itemViewType: Int,
    val decoration: ViewDecoration.OffsetDecoration
)
