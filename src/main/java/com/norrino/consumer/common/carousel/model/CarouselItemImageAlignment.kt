/*
 * Lists the vertical positions for a carousel card's image, read from the lowercase JSON strings
 * top, middle and bottom.
 */
package com.norrino.consumer.common.carousel.model

import com.google.gson.annotations.SerializedName

enum class CarouselItemImageAlignment {
    @SerializedName("top")
    Top,

    @SerializedName("middle")
    Middle,

    @SerializedName("bottom")
    Bottom
}
