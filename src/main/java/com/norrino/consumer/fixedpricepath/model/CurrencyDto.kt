package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The invoice's currency. */
data class CurrencyDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("symbol") val symbol: String? = null
) : Serializable
