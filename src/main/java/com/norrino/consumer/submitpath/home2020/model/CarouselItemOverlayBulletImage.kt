/*
 * Maps the JSON image keys "free", "convenient" and "protected" to the drawable resource that each
 * overlay bullet displays.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class CarouselItemOverlayBulletImage(val drawableRes: Int) {
    @SerializedName("free")
    Free(R.drawable.ic_free),

    @SerializedName("convenient")
    Convenient(R.drawable.ic_convenient),

    @SerializedName("protected")
    Protected(R.drawable.ic_protected)
}
