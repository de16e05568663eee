/*
 * Holds a stepper answer's bounds and its chosen value; copySelf returns a shallow data-class
 * copy.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Stepper(
    val maxValue: Int = 0,
    val minValue: Int = 0,
    var selectedValue: Int = 0
) : PossibleAnswer() {
    override fun copySelf(): PossibleAnswer {
        return copy()
    }
}
