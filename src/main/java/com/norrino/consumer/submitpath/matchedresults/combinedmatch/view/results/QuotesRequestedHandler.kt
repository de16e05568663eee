/*
 * Handles the responses to requesting quotes from several pros at once. It logs two opt-in events
 * for each unrequested pro whose isOL() is true. It then moves every pro whose lead was created
 * from the presenter's pending ids to its requested ids. Next it refreshes the results list, and
 * last it starts booking firstBookablePro when one was given. The refresh runs after both id sets
 * change, so the list reflects them.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse

internal class QuotesRequestedHandler(
  private val unrequestedPros: List<CombinedMatchPro>,
  private val presenter: CombinedMatchResultsPresenter,
  private val firstBookablePro: CombinedMatchPro?
) : (List<CreateLeadResponse>) -> Unit {
  override fun invoke(it: List<CreateLeadResponse>) {
    // Log consumer opt-in events for OL pros
    unrequestedPros.filter { it.isOL() }.forEach { pro ->
      presenter.olEventLogger.logConsOptInTinderList(presenter.serviceRequest.serviceOId, pro.spId)
      presenter.olEventLogger.logRequestQuoteFromAllOptIn(presenter.serviceRequest.serviceOId, pro.spId)
    }
    // Mark pros with a created lead as requested
    it.forEach { response ->
      if (response.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL" ||
        response.leadCreationStatus == "CONSUMER_OPT_IN_OL") {
        presenter.pendingRequestSpIds.remove(response.spId)
        presenter.requestedSpIds.add(response.spId)
      }
    }

    presenter.updateResultsList()

    // Start booking the first bookable pro
    firstBookablePro?.let { presenter.startBooking(it, true) }
  }
}
