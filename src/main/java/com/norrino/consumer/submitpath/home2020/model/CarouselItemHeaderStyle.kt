/*
 * Maps the JSON values h1 to h6 to text style resources, which CarouselOverlayView applies through
 * setTextAppearance to headers.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class CarouselItemHeaderStyle(val styleRes: Int) {
    @SerializedName("h1")
    H1(R.style.H1),
    @SerializedName("h2")
    H2(R.style.H2),
    @SerializedName("h3")
    H3(R.style.H3),
    @SerializedName("h4")
    H4(R.style.H4),
    @SerializedName("h5")
    H5(R.style.H5),
    @SerializedName("h6")
    H6(R.style.H6)
}
