/*
 * Each call returns a new null-filled array with one slot per given flow.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import kotlinx.coroutines.flow.Flow

class CombineArrayFactory(private val flowArray: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flowArray.size)
    }
}
