/*
 * Groups the inputs for a dynamic-invoice request, including QnA status and a typed association.
 */
package com.norrino.consumer.fixedpricepath.model

data class GetDynamicInvoiceDto(
    val handyInvoiceRequestDto: HandyDynamicInvoiceRequestDto?,
    val userEmail: String?,
    val isQnaCompleted: Boolean,
    val associationId: Long,
    val associationType: String
)
