/*
 * Pairs two invoice responses in the order given, without checking or changing either one.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto

private suspend fun combineInvoiceResponses(
    d1: HandyInvoiceResponseDto,
    d2: HandyInvoiceResponseDto,
): Pair<HandyInvoiceResponseDto, HandyInvoiceResponseDto> {
    return (d1 to d2)
}
