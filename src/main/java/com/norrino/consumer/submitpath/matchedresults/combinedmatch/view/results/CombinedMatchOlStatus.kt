/*
 * Enumerates the four opt-in states that CombinedMatchPro.olStatus can hold.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

enum class CombinedMatchOlStatus {
    PRO_OPT_IN,
    CONS_OPT_IN,
    NO_OPT_IN,
    DOUBLE_OPT_IN
}
