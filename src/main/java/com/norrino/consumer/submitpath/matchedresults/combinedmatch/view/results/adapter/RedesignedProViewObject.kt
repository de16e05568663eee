package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchPro
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

/**
 * Wraps a pro card so the adapter picks the redesigned pro cell for it.
 */
data class RedesignedProViewObject(val proCard: ProCardViewObject<CombinedMatchPro>) : CombinedMatchAdapterPro()
