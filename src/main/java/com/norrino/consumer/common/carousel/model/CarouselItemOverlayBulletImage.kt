package com.norrino.consumer.common.carousel.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

/**
 * Picks up the overlay bullet type of the carousel item
 *
 */
enum class CarouselItemOverlayBulletImage(val drawableRes: Int) {
    /**
     * Gson maps the lowercase JSON value to this constant; unknown values deserialize as null.
     */
    @SerializedName("free")
    Free(R.drawable.ic_free),

    @SerializedName("convenient")
    Convenient(R.drawable.ic_payment_options),

    @SerializedName("protected")
    Protected(R.drawable.ic_happiness_guarantee),

    @SerializedName("check")
    Check(R.drawable.ic_check)
}
