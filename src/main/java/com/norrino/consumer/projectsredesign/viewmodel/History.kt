/*
 * Pairs a value with the one before it; either may be null.
 */
package com.norrino.consumer.projectsredesign.viewmodel

data class History<T>(
    val previous: T?,
    val current: T?,
)
