/*
 * Maps each headerStyle string in carousel JSON to an Android text style resource held in
 * styleRes.
 */
package com.norrino.consumer.common.carousel.model

import androidx.annotation.StyleRes
import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class CarouselItemHeaderStyle(@StyleRes val styleRes: Int) {
    @SerializedName("h1")
    H1(R.style.H1),

    @SerializedName("h2")
    H2(R.style.H2),

    @SerializedName("h3")
    H3(R.style.H3),

    @SerializedName("h4")
    H4(R.style.H4),

    /**
     * The key "h4.light" resolves to H4_LIGHT and so to R.style.H4_Light.
     */
    @SerializedName("h4.light")
    H4_LIGHT(R.style.H4_Light),

    @SerializedName("h5")
    H5(R.style.H5),

    @SerializedName("h6")
    H6(R.style.H6)
}
