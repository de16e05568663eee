/*
 * Holds one customer lead as the leads endpoint returns it, with Gson mapping each annotated
 * property from the JSON key of the same name.
 */
package com.norrino.consumer.webservice.bff

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only clickListener has no SerializedName; its six parameters repeat the lead's own fields, so a
 * row can hand its values back to the caller. Only createDate has a default.
 */
data class InboxComposeDTO(
    @SerializedName("leadId") val leadId: Long?,
    @SerializedName("spId") val spId: Long,
    @SerializedName("srOid") val srOid: Long?,
    @SerializedName("businessName") val businessName: String?,
    @SerializedName("taskOid") val taskOid: Long?,
    @SerializedName("taskDescription") val taskDescription: String?,
    @SerializedName("leadType") val leadType: String?,
    @SerializedName("createDate") val createDate: Date? = null,
    val clickListener: (
        leadId: Long?,
        srOid: Long?,
        taskDescription: String?,
        spId: Long?,
        leadType: String?,
        businessName: String?
    ) -> Unit
)
