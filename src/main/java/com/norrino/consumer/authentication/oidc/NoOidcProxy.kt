package com.norrino.consumer.authentication.oidc

/**
 * This annotation is used to mark functions that should not use the OIDC proxy.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoOidcProxy
