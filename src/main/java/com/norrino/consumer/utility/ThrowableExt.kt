package com.norrino.consumer.utility

/**
 * Recursively extract [Throwable.cause] until we find the root cause
 */
val Throwable.rootCause: Throwable
    get() = if (cause != this && cause != null) cause!!.rootCause else this
