/*
 * Gson response body that wraps one plan template read from "plan_template".
 */
package com.norrino.consumer.membership

import com.google.gson.annotations.SerializedName

data class UpsellResponseDTO(
@SerializedName("plan_template")
val planTemplate: PlanTemplateDTO
)
