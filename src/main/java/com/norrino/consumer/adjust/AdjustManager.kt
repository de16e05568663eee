/*
 * Defines the contract for configuring attribution tracking and exposing the latest attribution,
 * an entry point id and a stream of attribution changes.
 */
package com.norrino.consumer.adjust

import android.content.Context
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import io.reactivex.Observable

interface AdjustManager {

    val adjustAttribution: AdjustAttribution?

    val entryPointId: Int?

    fun initializeAdjustConfiguration(context: Context, overrideDefaultConfig: AdjustConfig? = null)

    fun observeAttributionChanged(): Observable<AdjustAttribution>
}
