/*
 * Results item wrapping a pro card. The adapter shows it with the FCC light layout and binds
 * proCard.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter

import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchPro
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

data class FccLightProViewObject(val proCard: ProCardViewObject<CombinedMatchPro>) : CombinedMatchAdapterPro()
