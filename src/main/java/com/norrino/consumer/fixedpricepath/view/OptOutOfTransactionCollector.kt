/*
 * Turns each StatusResource from the opt-out flow into a Unit for the downstream collector,
 * logging the error at error level when the status is Fail.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal inline class OptOutOfTransactionCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<StatusResource<*>> {
    override suspend fun emit(statusResource: StatusResource<*>) {
        when (statusResource) {
            is Success<*>, is Loading<*> -> Unit
            is Fail<*> -> Timber.e(statusResource.error)
        }
        // Unit is forwarded for every status, including Fail, so downstream never sees the error
        // itself.
        downstream.emit(Unit)
    }
}
