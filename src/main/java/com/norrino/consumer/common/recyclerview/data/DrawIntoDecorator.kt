/*
 * Pairs an item view type with a ViewDecoration draw-into decoration.
 */
package com.norrino.consumer.common.recyclerview.data

import com.norrino.consumer.common.recyclerview.ViewDecoration

data class DrawIntoDecorator(
    val itemViewType: Int,
    val decoration: ViewDecoration.DrawIntoDecoration,
)
