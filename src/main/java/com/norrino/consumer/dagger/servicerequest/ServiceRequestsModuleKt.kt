/*
 * Adds an extension property that returns the ServiceRequestsEntryPoint from any Context through
 * the application's Hilt component.
 */
@file:JvmName("ServiceRequestsModuleKt")

package com.norrino.consumer.dagger.servicerequest

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

val Context.serviceRequestsEntryPoint
    get() = EntryPointAccessors
        .fromApplication(
            applicationContext,
            ServiceRequestsEntryPoint::class.java
        )
