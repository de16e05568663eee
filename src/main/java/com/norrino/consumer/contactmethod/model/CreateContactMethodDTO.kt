/*
 * Request body for a contact method. The defaults fill in the type id, type name and display flag,
 * and Gson writes consumerId under the key "entityID".
 */
package com.norrino.consumer.contactmethod.model

import com.google.gson.annotations.SerializedName

data class CreateContactMethodDTO(
    val contactAddress: String,
    @SerializedName(value = "entityID")
    val consumerId: Long,
    val contactMethodTypeId: Int = 23,
    val displayToConsumer: Boolean = true,
    val contactMethodTypeName: String = "ANDROID_PUSH_V2"
)
