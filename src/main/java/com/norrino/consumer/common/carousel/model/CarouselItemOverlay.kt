/*
 * Describes the detail overlay a carousel card can carry: header text, style and alignment, an
 * optional corner tag and body, a list of bullets, and page, view, close and x event names.
 */
package com.norrino.consumer.common.carousel.model

import com.google.gson.annotations.SerializedName

/**
 * "tag" fills cornerTag; bullets defaults to an empty list and headerAlignment to "start" when the
 * object is built in Kotlin.
 */
data class CarouselItemOverlay(
    @SerializedName("tag")
    val cornerTag: String?,
    @SerializedName("header")
    val header: String,
    @SerializedName("headerStyle")
    val headerStyle: CarouselItemHeaderStyle,
    @SerializedName("pageName")
    val pageName: String,
    @SerializedName("closeEventName")
    val closeEvent: String,
    @SerializedName("xEventName")
    val xEvent: String,
    @SerializedName("bullets")
    val bullets: List<CarouselItemOverlayBullet> = emptyList(),
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("headerAlignment")
    val headerAlignment: String? = "start",
    @SerializedName("viewName")
    val viewName: String? = null
)
