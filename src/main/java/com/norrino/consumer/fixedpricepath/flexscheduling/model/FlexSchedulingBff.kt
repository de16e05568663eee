package com.norrino.consumer.fixedpricepath.flexscheduling.model

import com.google.gson.annotations.SerializedName

/** The scheduling page of the mobile BFF (`/api/v1/pages/service-direct-scheduling`). */
data class FlexSchedulingBff(
    @SerializedName("flexScheduling") val flexScheduling: FlexScheduling
)

/** Whether arrival windows are offered in the region, and the windows offered on the chosen day. */
data class FlexScheduling(
    val enabled: Boolean,
    @SerializedName("timeWindows") val timeWindows: List<TimeWindow>?
)
