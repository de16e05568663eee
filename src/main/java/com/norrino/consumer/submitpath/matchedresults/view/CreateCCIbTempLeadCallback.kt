package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Success callback for lead creation. Always reports success with true, and the response body is
 * not read.
 */
internal class CreateCCIbTempLeadCallback(
    private val pro: ServiceProviderResultInterface,
    private val presenter: DefaultMatchedResultsPresenter,
    private val rqfa: Boolean
) : (ResponseBody) -> Unit {

    override fun invoke(body: ResponseBody) {
        Timber.i("Successfully created lead")
        // The pro id goes into the first list for pro type 3 and into the second for pro type 0
        presenter.onRequestQuoteSuccess(true, rqfa,
            (pro as? OpportunityPro)?.takeIf { it.proType == 3 }?.let { listOf(it.id) },
            (pro as? OpportunityPro)?.takeIf { it.proType == 0 }?.let { listOf(it.id) }
        )
    }

}
