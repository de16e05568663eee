/*
 * Gson-mapped content of a carousel overlay card. The JSON key tag fills cornerTag and xEventName
 * fills xEvent, and bullets defaults to an empty list, which shows no rows.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName

data class CarouselItemOverlay(
    @SerializedName("tag") val cornerTag: String?,
    @SerializedName("header") val header: String,
    @SerializedName("headerStyle") val headerStyle: CarouselItemHeaderStyle,
    @SerializedName("pageName") val pageName: String,
    @SerializedName("closeEventName") val closeEvent: String,
    @SerializedName("xEventName") val xEvent: String,
    @SerializedName("bullets") val bullets: List<CarouselItemOverlayBullet> = emptyList()
)
