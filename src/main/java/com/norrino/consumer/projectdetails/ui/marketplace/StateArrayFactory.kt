/*
 * Supplies a fresh all-null array with one slot per flow in the array.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import kotlinx.coroutines.flow.Flow

internal class StateArrayFactory(private val flowArray: Array<Flow<Any>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flowArray.size)
    }
}
