/*
 * Gson-mapped discount entry; JSON key "amount" fills amountInCents and "display_name" fills
 * displayName.
 */
package com.norrino.consumer.referralsandcredits.model

import com.google.gson.annotations.SerializedName

data class DiscountsDTO(
    @SerializedName("category")
    val category: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("amount")
    val amountInCents: Double
)
