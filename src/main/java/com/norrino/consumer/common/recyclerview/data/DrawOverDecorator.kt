/*
 * Pairs an item view type with a ViewDecoration draw-over decoration.
 */
package com.norrino.consumer.common.recyclerview.data

import com.norrino.consumer.common.recyclerview.ViewDecoration

data class DrawOverDecorator(
    val itemViewType: Int,
    val decoration: ViewDecoration.DrawOverDecoration,
)
