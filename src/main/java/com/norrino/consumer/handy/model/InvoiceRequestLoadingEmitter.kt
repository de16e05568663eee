/*
 * Lets code that builds an invoice result flow signal that a request is in progress by emitting a
 * Loading state, typed for HandyInvoiceResponseDto, on the StatusResource collector.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

/** Emits a [Loading] into the invoice result collector. */
internal suspend fun FlowCollector<StatusResource<HandyInvoiceResponseDto>>.emitInvoiceRequestLoading() {
    emit(Loading<HandyInvoiceResponseDto>())
}
