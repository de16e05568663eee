package com.norrino.consumer.membership

import com.google.gson.annotations.SerializedName

/** A membership plan offered at checkout: its id, its fee in cents and what it takes off the booking. */
data class PlanTemplateDTO(
    @SerializedName("plan_template_id") val planTemplateId: Int = 0,
    @SerializedName("access_fee") val accessFee: Int = 0,
    @SerializedName("discount") val discount: PlanDiscountDTO = PlanDiscountDTO()
)

data class PlanDiscountDTO(
    @SerializedName("amount") val amount: Int = 0
)
