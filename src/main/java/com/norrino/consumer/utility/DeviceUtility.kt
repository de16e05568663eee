package com.norrino.consumer.utility

import android.os.Build
import kotlin.jvm.JvmStatic

object DeviceUtility {

    @JvmStatic
    fun getDeviceName() =
        Build.MANUFACTURER.let { manufacturer ->
            Build.MODEL?.let {
                when {
                    // A model that already starts with the manufacturer is not prefixed again; a
                    // null model gives "".
                    it.startsWith(manufacturer) -> it.capitalize()
                    else -> "${manufacturer.capitalize()} $it"
                }
            }.orEmpty()
        }
}
