/*
 * Lists the OL event types, each holding a fixed integer id in eventId.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

/**
 * SR OL events.
 */
enum class OLEvent constructor(val eventId: Int) {
    CONS_OPT_IN(8), LEAD_CREATED(14),
    CONS_SP_PRESENTED(20),
    CONS_OPT_IN_TL(23),
    CONS_RQFA_TL(25)
}
