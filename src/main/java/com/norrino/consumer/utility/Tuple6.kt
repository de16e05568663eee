package com.norrino.consumer.utility

/**
 * Immutable holder for six values, with data-class equality and destructuring.
 */
data class Tuple6<out A, out B, out C, out D, out E, out F>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D,
        val fifth: E,
        val sixth: F
)
