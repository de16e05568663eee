/*
 * Holds a deep link's values as Gson maps them from the JSON keys "_ei_", "_ri_" and "max-age",
 * plus a web link URL.
 */
package com.norrino.consumer.responsys.model

import com.google.gson.annotations.SerializedName

data class ResponsysDeepLinkDto (
        @SerializedName("_ei_") val ei: String,
        @SerializedName("_ri_") val ri: String,
        @SerializedName("max-age") val maxAge: Long,
        val webLinkUrl: String
)
