/*
 * Lets code that builds an invoice result flow report a caught throwable by emitting it, wrapped
 * in Fail, on the StatusResource collector.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

/** Emits a [Fail] into the invoice result collector. */
internal suspend fun FlowCollector<StatusResource<HandyInvoiceResponseDto>>.emitInvoiceRequestError(e: Throwable) {
    emit(Fail(e))
}
