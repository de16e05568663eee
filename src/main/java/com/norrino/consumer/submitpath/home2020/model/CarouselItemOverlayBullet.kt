/*
 * Gson model for one overlay bullet on a carousel item: header text with its style, a subheader,
 * and the icon to show.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName

data class CarouselItemOverlayBullet(
    @SerializedName("header") val header: String,
    @SerializedName("headerStyle") val headerStyle: CarouselItemHeaderStyle,
    @SerializedName("subheader") val subheader: String,
    @SerializedName("image") val image: CarouselItemOverlayBulletImage
)
