/*
 * A closed set of upsell dialog actions. Each is a stateless singleton object, so instances
 * compare by identity.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

sealed class CombinedMatchViewEvent {

    object UpsellExitClicked : CombinedMatchViewEvent()

    object UpsellNoThanksClicked : CombinedMatchViewEvent()

    object UpsellShown : CombinedMatchViewEvent()

    object UpsellViewPriceClicked : CombinedMatchViewEvent()
}
