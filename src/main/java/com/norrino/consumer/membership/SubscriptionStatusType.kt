/*
 * Defines the lowercase status strings that isActive compares against.
 */
package com.norrino.consumer.membership

class SubscriptionStatusType {
    companion object {
        const val ACTIVE = "active"
        const val PENDING = "pending"
        const val EXPIRING = "expiring"
    }
}
