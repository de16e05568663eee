/*
 * Holds tile choices, the picked one and a discount-tag loading state that starts at INITIAL.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Tile constructor(
    val choices: List<Choices>,
    var selectedValue: Choices? = null,
    val discountLoadingState: DiscountTagLoadingState = DiscountTagLoadingState.INITIAL
) : PossibleAnswer() {
    /**
     * The copy still shares the same choices list and selected Choices object.
     */
    override fun copySelf(): PossibleAnswer {
        return copy()
    }
}
