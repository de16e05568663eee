/*
 * Lists consumer-choice statuses, each with a fixed numeric id from 1 to 9.
 */
package com.norrino.consumer.entity

enum class ConsumerChoiceStatus(val id: Int) {
    NOT_PRESENTED(1),
    PRESENTED(2),
    NO_LONGER_ELIGIBLE(3),
    ACCEPTED(4),
    NOT_ELIGIBLE(5),
    SP_DECLINED(6),
    BETTI_PRESENTED(7),
    EXPIRED(8),
    DELAY_LEAD_CREATE(9)
}
