/*
 * Maps the JSON values paymentFeature and info to drawables, which CarouselOverlayView loads for
 * bullet icons.
 */
package com.norrino.consumer.submitpath.home2020.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.R

enum class CarouselItemImage(val drawableRes: Int) {
    @SerializedName("paymentFeature")
    Payment(R.drawable.ic_payment_feature),
    @SerializedName("info")
    Info(R.drawable.ic_info)
}
