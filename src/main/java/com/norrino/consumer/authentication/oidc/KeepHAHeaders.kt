package com.norrino.consumer.authentication.oidc

/**
 * Marks a function whose HA headers should be kept.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class KeepHAHeaders
