/*
 * Holds a free-text answer whose value copySelf carries into a separate new instance.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextArea(var value: String = "") : PossibleAnswer() {
    override fun copySelf(): PossibleAnswer {
        return copy()
    }
}
