package com.norrino.consumer.submitpath.hugefixedprice.model

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * A fixed-price project shown as a tile. Its picture is the drawable [icon], or else the drawable
 * named [imageUrl]; subtitle and price range are filled in after the membership prices are known.
 */
data class FixedPriceTask(
    val oid: Long = 0,
    val name: String = "",
    val imageUrl: String? = null,
    @DrawableRes val icon: Int = 0,
    var subtitle: String? = null,
    var priceRange: String? = null
) : java.io.Serializable {
    @DrawableRes
    fun getImageRes(context: Context): Int =
        if (icon != 0) icon else context.resources.getIdentifier(imageUrl.orEmpty(), "drawable", context.packageName)
}
