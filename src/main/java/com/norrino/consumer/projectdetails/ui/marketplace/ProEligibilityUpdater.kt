/*
 * Records one pro's messaging eligibility, taken from a status resource, into the view model's
 * shared eligibility map.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.update

internal class ProEligibilityUpdater(
    private val pro: MyProjectsPro,
    private val viewModel: MarketplaceProjectDetailsViewModel
) {
    suspend operator fun invoke(resource: StatusResource<EligibilityResponse>) {
        // Non-Success resources leave the map untouched.
        if (resource is Success) {
            // A pro missing from the eligibility map counts as eligible
            val eligible = resource().eligibilityMap[pro.spId.toString()]?.eligible ?: true
            // The pro's entry is added or replaced: if spId 42 has no "42" key in eligibilityMap,
            // true is stored, and an entry with eligible false stores false.
            viewModel.proMessagingEligibleMapFlow.update {
                it + (pro to eligible)
            }
        }
    }
}
