/*
 * A Serializable, Gson-mapped price line whose fields are all optional strings, with a computed
 * dollar amount.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineItemDto(

    @SerializedName("amountInCents") val amountInCents: String? = null,
    @SerializedName("tooltipContent") val tooltipContent: String? = null,
    @SerializedName("category") val category: String? = null,

    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("order") val order: String? = null,
    val recurring: String? =  null
): Serializable {

    /**
     * Parses the cents string and divides it by 100, so "1250" gives 12.5. A null value throws at
     * !!, and non-numeric text throws NumberFormatException.
     */
    val amountInDollars: Double
        get() = amountInCents?.toDouble()!! / 100
}
