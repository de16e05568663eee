package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName

/** The body of the invoice calls: the invoice request and the consumer it is priced for. */
data class GetInvoiceDto(
    @SerializedName("invoice_request") val handyInvoiceRequestDto: HandyInvoiceRequestDto?,
    @SerializedName("cognito_username") val cognitoUsername: String?
)
