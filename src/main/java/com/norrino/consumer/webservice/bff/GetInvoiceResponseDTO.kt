/*
 * Pairs a required invoice without a template id and an optional one with a template id, mapped
 * from JSON keys ending in Id.
 */
package com.norrino.consumer.webservice.bff

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto

import java.io.Serializable

@Keep
data class GetInvoiceResponseDTO(
    @SerializedName("invoiceWithoutTemplateId")
    val invoiceWithoutTemplateID: FullInvoiceDto,
    @SerializedName("invoiceWithTemplateId")
    val invoiceWithTemplateID: FullInvoiceDto?
) : Serializable
