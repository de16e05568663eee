/*
 * Lists the five opt-in states that setOlStatus can record for a pro.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

enum class CombinedMatchOlStatus {
    PRO_OPT_IN,
    CONS_OPT_IN,
    NOT_PRESENTED_NO_OPT_IN,
    DOUBLE_OPT_IN,
    PRESENTED_NO_OPT_IN
}
