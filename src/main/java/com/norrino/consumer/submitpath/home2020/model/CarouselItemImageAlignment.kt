/*
 * Maps the JSON values top, middle and bottom to a vertical alignment for a carousel image.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName

enum class CarouselItemImageAlignment {
    @SerializedName("top")
    Top,
    @SerializedName("middle")
    Middle,
    @SerializedName("bottom")
    Bottom
}
