/*
 * Statuses each tied to a fixed numeric id, numbered 1 through 10 in declaration order.
 */
package com.norrino.consumer.entity

enum class AdBurnProStatus(val id: Int) {
    POTENTIAL_PRO(1),
    CONS_NOTIFIED(2),
    CONS_PRESENTED(3),
    CONS_ACCEPTED(4),
    CONS_PRESENTED_TL(5),
    CONS_ACCEPTED_TL(6),
    ELIGIBLE(7),
    PRESENTED(8),
    ACCEPTED(9),
    DEDUPED(10);
}
