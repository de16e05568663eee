/*
 * Holds one contact method, and Gson fills consumerId from the JSON field "entityID".
 */
package com.norrino.consumer.contactmethod.model

import com.google.gson.annotations.SerializedName

data class ContactMethodVo(
    val contactAddress: String,
    val contactMethodTypeName: String,
    @SerializedName("entityID")
    val consumerId: Long,
    val contactMethodTypeId: Int,
    val contactMethodId: Long
)
