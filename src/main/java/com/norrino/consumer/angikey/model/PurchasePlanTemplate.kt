/*
 * Plan template reference sent under purchase_plan_template; its external_id may be null.
 */
package com.norrino.consumer.angikey.model

import com.google.gson.annotations.SerializedName

data class PurchasePlanTemplate(
    @SerializedName("external_id")
    val externalId: String?
)
