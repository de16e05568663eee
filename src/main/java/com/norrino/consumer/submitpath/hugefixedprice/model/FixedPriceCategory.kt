package com.norrino.consumer.submitpath.hugefixedprice.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * A category of fixed-price projects (R.raw.huge_categories, or built in code): its picture is the
 * drawable [icon], or else the drawable named [image]; [header] titles its list of [tasks].
 */
@Parcelize
data class FixedPriceCategory(
    val oid: Long = 0,
    val name: String = "",
    @DrawableRes val icon: Int = 0,
    val header: String? = null,
    val tasks: List<FixedPriceTask>? = null,
    val image: String? = null
) : Parcelable {
    constructor(oid: Long, name: String, image: String) : this(oid, name, 0, image = image)

    @DrawableRes
    fun getImageRes(context: Context): Int =
        if (icon != 0) icon else context.resources.getIdentifier(image.orEmpty(), "drawable", context.packageName)
}
