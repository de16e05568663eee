/*
 * Qualifier that separates the app-wide CoroutineScope from any other injected CoroutineScope.
 */
package com.norrino.consumer.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppCoroutineScope
