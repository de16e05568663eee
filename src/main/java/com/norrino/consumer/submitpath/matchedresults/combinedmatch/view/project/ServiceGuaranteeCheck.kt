/*
 * Checks whether the view model's service request qualifies for the service guarantee by awaiting
 * the Rx result from the pay pro repository.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import kotlinx.coroutines.rx2.await

import timber.log.Timber

internal class ServiceGuaranteeCheck(
    private val viewModel: CombinedMatchProjectDetailsViewModel
) {
    suspend operator fun invoke(): Boolean {
        return try {
            val serviceRequest = viewModel.serviceRequest
            viewModel.payProRepository.getServiceRequestServiceGuaranteeEligibility(serviceRequest.serviceOId)
                .await().eligibleForServiceGuarantee
        } catch (ex: Exception) {
            Timber.e(ex)
            false
        }
    }
}
