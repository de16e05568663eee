/*
 * Presenter extension that forwards the id list to the repository's batch eligibility call.
 */
package com.norrino.consumer.submitpath.matchedresults.view

internal suspend fun DefaultMatchedResultsPresenter.loadBatchProEligibility(idList: List<String>): Result<Map<String, Boolean>> {
    return proMessagingEligibilityRepository.getBatchProEligibility(idList)
}
