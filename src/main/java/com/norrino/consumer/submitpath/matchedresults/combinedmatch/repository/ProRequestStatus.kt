/*
 * Describes whether the consumer can still request a given pro.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

enum class ProRequestStatus {
    LEAD_CREATED,
    AWAITING_RESPONSE,
    CAN_REQUEST
}
