/*
 * Holds a view model and a pro, and each invocation calls createLead on the model with that same
 * pro.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.ServiceProvider

private class CreateLeadForProAction2(
    private val model: CombinedMatchResultsViewModel,
    private val pro: ServiceProvider
) : () -> Unit {
    override fun invoke() {
        model.createLead(pro)
    }
}
