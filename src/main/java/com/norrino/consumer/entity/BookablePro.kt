/*
 * Contract for a pro that reports whether instant booking is allowed.
 */
package com.norrino.consumer.entity

interface BookablePro {
    fun isInstantBookingAllowed(): Boolean
}
