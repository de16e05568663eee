/*
 * Pairs one Choices value with a flag telling whether it is selected.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

data class ChoiceVO(
	val choice: Choices,
	val isSelected: Boolean
)
