/*
 * Turns the loaded pros into the project details screen state, and first writes them back onto the
 * shared service request as a side effect. The call takes the current pros, the ids of pros
 * already shown, the coach carousel items and the load result, and combines them with the toolbar
 * data from the model.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchOlStatus
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.LoadProsResult
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource

internal class BuildProjectDetailsUiState(
    private val serviceRequest: ServiceRequest,
    private val model: CombinedMatchProjectDetailsViewModel
) {
    suspend operator fun invoke(
        pros: List<CombinedMatchProjectPro>,
        prosDisplayedCurrent: Set<Long>,
        coachList: List<CarouselItem>,
        result: StatusResource<LoadProsResult>
    ): ProjectDetailsUiState {
        // Mutates the service request held here, so every call overwrites both pro lists; only
        // pros whose olStatus is CONS_OPT_IN become opportunity pros.
        serviceRequest.matchedServiceProviders = pros.map { with(model) { it.toServiceProvider() } }
        serviceRequest.opportunityPros = pros
            .filter { it.olStatus == CombinedMatchOlStatus.CONS_OPT_IN }
            .map { with(model) { it.toOpportunityPro() } }

        // Row order comes from the model's profile display order, not from the incoming list
        // order.
        val prosSorted = pros
            .sortedBy { with(model) { it.getProfileDisplayOrder() } }

        // Still loading only while no pros have arrived yet
        val isLoading = result is Loading && result.invoke()?.projectPros.isNullOrEmpty()
        val uiListData = prosSorted.map { pro ->
            val isProDisplayed = pro.spId in prosDisplayedCurrent
            with(model) { pro.toViewObject(isProDisplayed) }
        }
        val toolbarTitle = serviceRequest.taskName
        val toolbarAddress = model.getToolbarAddress(serviceRequest)
        val isTopPickVisible = model.isShownForCombine
        return ProjectDetailsUiState(isLoading,  uiListData, coachList, toolbarAddress, toolbarTitle, isTopPickVisible)
    }
}
