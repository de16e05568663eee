/*
 * Wraps the static Adjust SDK calls behind an interface whose default methods each forward one
 * call unchanged, so a substitute can be supplied. The companion object Instance is the default
 * implementation and uses every default. linkId comes from AdjustUtility rather than the SDK.
 */
package com.norrino.consumer.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.norrino.consumer.utility.AdjustUtility

interface AdjustFacade {
    companion object Instance : AdjustFacade

    val linkId: String?
        get() = AdjustUtility.linkIdValue

    fun onCreate(adjustConfig: AdjustConfig) = Adjust.onCreate(adjustConfig)

    fun onResume() = Adjust.onResume()

    fun onPause() = Adjust.onPause()

    @Deprecated("Use setPushToken(token, context)")
    fun setPushToken(token: String) = Adjust.setPushToken(token)

    fun setPushToken(token: String, context: Context) = Adjust.setPushToken(token, context)

    fun trackEvent(event: AdjustEvent) = Adjust.trackEvent(event)
}
