/*
 * Three match states, each paired with a fixed string in matchStatus.
 */
package com.norrino.consumer

enum class MatchStatus(val matchStatus: String) {
    ACCEPTED("Accepted"),
    PRESENTED("Presented"),
    AUTO_ACCEPT("AUTO_ACCEPT"),
}
