package com.norrino.consumer.payapro.model

/** One line of a payment quote: base amount, discount, fee ... ([category] is a QuoteLineItemCategory value). */
data class QuoteLineItem(
    val displayName: String = "",
    val amountInCents: Int = 0,
    val category: String = "",
    val toolTipContent: ToolTipContent? = null
)

enum class QuoteLineItemCategory(val value: String) {
    Base("base")
}
