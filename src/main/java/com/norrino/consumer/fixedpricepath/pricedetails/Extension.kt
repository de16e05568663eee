/*
 * Converts pricing data into display models: a list of pricing line items becomes adapter rows
 * tagged with membership and list length, and a line-item DTO becomes one service line, with
 * defaults filled in for missing fields.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.fixedpricepath.model.LineItemDto
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineAdapterItem
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineItem
import com.norrino.consumer.fixedpricepath.pricedetails.model.ServiceSingleLine
import com.norrino.consumer.fixedpricepath.pricedetails.model.TooltipDataModel

/**
 * Every row gets the size of the whole list, so a three-item list yields three rows that each
 * carry size 3.
 */
fun List<PricingDetailsLineItem>.toPricingDetailsLineAdapterItem(isMember: Boolean): List<PricingDetailsLineAdapterItem> {
    return map { item ->
        PricingDetailsLineAdapterItem(
            lineItem = item,
            isMember = isMember,
            size = size
        )
    }
}

/**
 * The amount is in cents and is divided by 100, so 1250 becomes 12.5; a missing amount gives 0.0,
 * and a missing order gives 0.
 */
val LineItemDto.toServiceSingleLine: ServiceSingleLine
    get() = ServiceSingleLine(
        title = this.displayName ?: "",
        price = this.amountInCents?.toDouble()?.let { it / 100 } ?: 0.0,
        category = this.category ?: "",
        order = this.order?.toLong() ?: 0,
        // Only trust fee lines carry a tooltip
        tooltipDataModel = this.takeIf { it.category == LineItemCategory.TRUST_FEE.value }?.let {
            TooltipDataModel(
                showTooltipIcon = !this.tooltipContent.isNullOrEmpty(),
                title = this.displayName ?: "",
                message = this.tooltipContent ?: ""
            )
        }
    )
