/*
 * Qualifier that separates this injected binding from others of the same type, kept at runtime.
 */
package com.norrino.consumer.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceId
