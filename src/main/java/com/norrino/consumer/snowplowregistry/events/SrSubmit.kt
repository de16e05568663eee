/*
 * Carries an integer sr_id and an is_duplicate_sr flag for the sr_submit schema at version 3-0-0.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

data class SrSubmit(
    @SerializedName("sr_id")
    val srId: Int,
    @SerializedName("is_duplicate_sr")
    val isDuplicateSr: Boolean
) : SnowplowEvents(
    schemaName = "sr_submit",
    schemaVersion = "3-0-0"
)
