package com.norrino.consumer.utility

/**
 * Immutable holder for five values, with data-class equality and destructuring.
 */
data class Tuple5<out A, out B, out C, out D, out E>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D,
        val fifth: E
)
