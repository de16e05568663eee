@file:JvmName("DispatcherModuleKt")

package com.norrino.consumer.dagger

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

/**
 * Returns [DispatcherEntryPoint] from application context. Should only be used from Android
 * components that do not support dependency injection
 */
inline fun Context.getCoroutineDispatcherEntryPoint(): DispatcherEntryPoint {
    // Uses applicationContext, so any Context works. This requires the application to be set up
    // for Hilt.
    return EntryPointAccessors.fromApplication(
        this.applicationContext,
        DispatcherEntryPoint::class.java
    )
}
