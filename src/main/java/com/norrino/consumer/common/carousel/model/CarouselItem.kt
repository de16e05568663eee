/*
 * Holds one carousel card as read from JSON through Gson's SerializedName keys: header text and
 * style, optional header and background colors, a left image and a tinted right image with a
 * vertical alignment, analytics event names, link and share values, and an optional detail
 * overlay.
 */
package com.norrino.consumer.common.carousel.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys do not always match property names; "tapEventName" fills clickEvent. header is the
 * only var, so its text can be replaced after parsing while the other fields stay fixed.
 */
data class CarouselItem(
    @SerializedName("header")
    var header: String,
    @SerializedName("headerStyle")
    val headerStyle: CarouselItemHeaderStyle,
    @SerializedName("headerColor")
    val headerColor: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("image")
    val image: CarouselItemImage? = null,
    @SerializedName("imageRight")
    val imageRight: CarouselItemImage? = null,
    @SerializedName("imageRightTint")
    val imageRightTint: String?,
    @SerializedName("imageVerticalAlignment")
    val imageVerticalAlignment: CarouselItemImageAlignment,
    @SerializedName("tapEventName")
    val clickEvent: String,
    @SerializedName("additionalAnalyticsEvent")
    val additionalAnalyticsEvent: Map<String, String>? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("share")
    val share: String? = null,
    @SerializedName("additionalText")
    val additionalText: String? = null,
    @SerializedName("overlay")
    val overlay: CarouselItemOverlay? = null,
    @SerializedName("type")
    val type: String? = null
)
