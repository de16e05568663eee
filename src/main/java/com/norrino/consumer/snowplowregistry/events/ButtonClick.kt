/*
 * Carries a button label for the button_click schema at version 1-0-0, serialized under the JSON
 * key "label".
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEventVendor
import com.norrino.consumer.snowplowregistry.SnowplowEvents

/**
 * Unlike the sibling events, it passes the vendor explicitly as SnowplowEventVendor.SNOWPLOW.
 */
data class ButtonClick(
    @SerializedName("label")
    val label: String
) : SnowplowEvents(
    schemaName = "button_click",
    schemaVersion = "1-0-0",
    snowplowEventVendor = SnowplowEventVendor.SNOWPLOW
)
