/*
 * Describes the running device as strings: a phone-or-tablet label from the screen's smallest
 * width, and a display name built from the build's manufacturer and model.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.os.Build
import kotlin.jvm.JvmStatic

class DeviceUtility {

    /**
     * "tablet" when the smallest screen side is at least 600dp, otherwise "phone".
     */
    fun getDeviceType(context: Context): String =
        if (context.resources.configuration.smallestScreenWidthDp >= 600) DEVICE_TYPE_TABLET else DEVICE_TYPE_PHONE

    companion object {
        const val DEVICE_TYPE_PHONE = "phone"
        const val DEVICE_TYPE_TABLET = "tablet"

        @JvmStatic
        fun getDeviceName() =
            Build.MANUFACTURER.let { manufacturer ->
                Build.MODEL?.let {
                    // Avoids repeating the maker: manufacturer "abc" with model "abc X1" gives
                    // "Abc X1", and model "X1" also gives "Abc X1". A null model gives an empty
                    // string.
                    when {
                        it.startsWith(manufacturer) -> it.capitalize()
                        else -> "${manufacturer.capitalize()} $it"
                    }
                }.orEmpty()
            }
    }
}
