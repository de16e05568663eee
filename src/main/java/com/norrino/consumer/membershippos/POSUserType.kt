/*
 * Price options, each with the label used in analytics events.
 */
package com.norrino.consumer.membershippos

enum class POSUserType(val value: String) {
    MEMBER_USER("member"),
    REGULAR_USER("regular")
}
