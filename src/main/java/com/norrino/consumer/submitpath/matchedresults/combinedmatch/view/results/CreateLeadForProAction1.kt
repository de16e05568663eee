/*
 * Wraps a view-model call as a no-argument function: invoking it creates a lead for the held pro.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.ServiceProvider

private class CreateLeadForProAction1(
    private val model: CombinedMatchResultsViewModel,
    private val pro: ServiceProvider
) : () -> Unit {
    override fun invoke() {
        model.createLead(pro)
    }
}
