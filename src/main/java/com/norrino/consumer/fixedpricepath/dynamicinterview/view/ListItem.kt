/*
 * Pairs one answer choice with whether it is currently selected.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices

data class ListItem(
    val choice: Choices,
    val isSelected: Boolean
)
