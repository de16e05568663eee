@file:JvmName("AnalyticsModuleKt")

package com.norrino.consumer.dagger

import android.content.Context
import dagger.hilt.EntryPoints

/**
 * Returns the [AnalyticsEntryPoint] obtained through the application [Context]
 */
val Context.analyticsEntryPoint: AnalyticsEntryPoint
    get() = EntryPoints.get(applicationContext, AnalyticsEntryPoint::class.java)
