/*
 * Adds book-button and booking-card taps to the pro-card callbacks, which MHCViewHolder wires to
 * its button and card layout.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchPro
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler

interface CombinedMatchResultsAdapterEventHandler: ProCardEventHandler<CombinedMatchPro> {

    fun onBookButtonTapped()

    fun onBookingCardTapped()
}
