package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The invoice the fulfil-external endpoints answer with (`/v1/dynamic-invoice`, booking invoice). */
data class HandyInvoiceResponseDto(
    @SerializedName("invoice") val invoiceDto: FullInvoiceDto
) : Serializable
