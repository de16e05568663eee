/*
 * Carries the arguments for the pro profile screen and writes them either into an Android Bundle
 * or into a plain map, both keyed by the companion's constants.
 */
package com.norrino.consumer.proprofile.model

import android.os.Bundle
import com.norrino.consumer.entity.ProType

data class ProfileFragmentArgs(
    val spId: Long,
    val srId: Long?,
    val proType: ProType = ProType.HA,
    val fromFavoritePros: Boolean = false,
    val phoneNumberOverride: String? = null,
    val taskId: Long? = null
) {
    /**
     * A null srId or taskId leaves its key out of the Bundle, but phoneNumberOverride is always
     * written, so a null override still appears as a key holding null.
     */
    fun buildBundle(): Bundle {
        return Bundle().apply {
            putLong(PRO_ID_PARAM, spId)
            srId?.let { putLong(SERVICE_REQUEST_EXTRA, it) }
            putSerializable(PRO_SOURCE_TYPE_EXTRA, proType)
            putBoolean(FROM_FAVORITE_PROS_EXTRA, fromFavoritePros)
            putString(PRO_PHONE_NUMBER_EXTRA, phoneNumberOverride)
            taskId?.let { putLong(TASK_ID_EXTRA, it) }
        }
    }

    /**
     * Unlike buildBundle, this map always holds all six keys, keeping null values for srId,
     * phoneNumberOverride and taskId.
     */
    fun buildMap(): Map<String, Any?> {
        return kotlin.collections.buildMap<String, Any?> {
            put(PRO_ID_PARAM, spId)
            put(SERVICE_REQUEST_EXTRA, srId)
            put(PRO_SOURCE_TYPE_EXTRA, proType)
            put(FROM_FAVORITE_PROS_EXTRA, fromFavoritePros)
            put(PRO_PHONE_NUMBER_EXTRA, phoneNumberOverride)
            put(TASK_ID_EXTRA, taskId)
        }
    }

    companion object {
        const val PRO_ID_PARAM = "spId"
        const val SERVICE_REQUEST_EXTRA = "srId"
        const val PRO_SOURCE_TYPE_EXTRA = "proType"
        const val FROM_FAVORITE_PROS_EXTRA = "fromFavoritePros"
        const val PRO_PHONE_NUMBER_EXTRA = "phoneNumberOverride"
        const val TASK_ID_EXTRA = "taskId"
    }
}
