/*
 * Gson request body for creating a membership, nesting the address, purchase plan template and
 * user.
 */
package com.norrino.consumer.angikey.model

import com.google.gson.annotations.SerializedName

data class AngiKeyCreateMembershipDTO(
    val address: Address,
    @SerializedName("purchase_plan_template")
    val purchasePlanTemplate: PurchasePlanTemplate,
    val user: User
)
