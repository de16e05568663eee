/*
 * Three booking tiers, each with a display name.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

enum class BookingTier(val typeName: String) {
    GOOD("Good"), BETTER("Better"), BEST("Best")
}
