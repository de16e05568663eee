package com.norrino.consumer.common.carousel.model

import com.google.gson.annotations.SerializedName

/**
 * Picks up overlay bullet model of the carousel item
 *
 */
data class CarouselItemOverlayBullet(
    @SerializedName("header")
    val header : String,

    @SerializedName("headerStyle")
    val headerStyle: CarouselItemHeaderStyle,

    @SerializedName("subheader")
    val subheader : String,

    @SerializedName("image")
    val image: CarouselItemOverlayBulletImage?,

    @SerializedName("imageSize")
    val imageSize : String = "big"
    )
