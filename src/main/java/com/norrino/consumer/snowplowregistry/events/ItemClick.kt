/*
 * Wraps one click description for the mobile_item_click schema at version 2-0-0.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

/**
 * The property itemClick is written under the JSON key click_description.
 */
data class ItemClick(
    @SerializedName("click_description")
    val itemClick: String
):SnowplowEvents("mobile_item_click","2-0-0")
