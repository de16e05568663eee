/*
 * Lists the booking repeat options, each pairing a lowercase type key with a display label.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

enum class Frequency(val typeName: String, val displayName: String) {
    ONCE("one_time", "Once"), WEEKLY("weekly", "Weekly"), BIWEEKLY("biweekly", "Biweekly"), MONTHLY("monthly", "Monthly")
}
