/*
 * Carries a click description and a click location, each under a snake_case JSON key, for the
 * mobile_nav_click schema at version 1-0-0.
 */
package com.norrino.consumer.snowplowregistry.events

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEvents

data class MobileNavClick(
    @SerializedName("click_description")
    val clickDescription: String,
    @SerializedName("click_location")
    val clickLocation: String
) : SnowplowEvents(schemaName = "mobile_nav_click", schemaVersion = "1-0-0")
