package com.norrino.consumer.submitpath.hugefixedprice.model

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.BookingTier

/** One good/better/best offer on the fulfilment screen, with the invoice that booking it uses. */
data class FixedPriceCard(
    val name: String,
    val body: String,
    val priceInDollars: String?,
    val invoiceDto: HandyInvoiceResponseDto,
    val bookingTier: BookingTier
)
