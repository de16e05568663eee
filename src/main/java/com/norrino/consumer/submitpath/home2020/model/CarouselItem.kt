/*
 * Gson-mapped model of one carousel entry, with an optional link and an optional overlay that
 * CarouselOverlayView can render.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key tapEventName fills clickEvent. A missing link or overlay stays null.
 */
data class CarouselItem(@SerializedName("header") val header: String,
                        @SerializedName("headerStyle") val headerStyle: CarouselItemHeaderStyle,
                        @SerializedName("image") val image: CarouselItemImage,
                        @SerializedName("imageVerticalAlignment") val imageVerticalAlignment: CarouselItemImageAlignment,
                        @SerializedName("tapEventName") val clickEvent: String,
                        @SerializedName("link") val link: String? = null,
                        @SerializedName("overlay") val overlay: CarouselItemOverlay? = null
)
