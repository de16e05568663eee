/*
 * Holds a single numeric lead status code as a compile-time constant.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

object ConsumerOppLeadStatusCodes {

    const val OL_CONSUMER_RAQ = 107
}
