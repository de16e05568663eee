/*
 * Fetches combined match decisions for the project's srOid from the view model's repository,
 * suspending until the Rx result arrives; an error from that result is rethrown by await.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse

import kotlinx.coroutines.rx2.await

internal class CombinedMatchDecisionsLoader(
    private val viewModel: MarketplaceProjectDetailsViewModel,
    private val proj: MyProjectsProject
) {
    suspend operator fun invoke(): GetCombinedMatchDecisionsResponse {
        return viewModel.combinedMatchRespository.getDecisions(proj.srOid).await()
    }
}
