package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The booking's invoice: display total, billing status text and the line items. */
@Parcelize
data class InvoiceDTO(
    val total: String? = null,
    val billingStatus: String? = null,
    val lineItems: List<LineItemDTO>? = null,
) : Parcelable
