/*
 * Looks up one pro's eligibility in an EligibilityResponse and asks the view model to send a
 * contact event with the options it derives.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent

internal class ShowMessageOptionForProEligibilityHandler(
    private val pro: MyProjectsPro,
    private val viewModel: BookNowProjectDetailsViewModel
) {

    suspend operator fun invoke(response: EligibilityResponse) {
        // The map is keyed by the pro's spId as a string; a missing entry, or an eligible value
        // that is not true, counts as not eligible.
        val eligibilityByProId = response.eligibilityMap[pro.spId.toString()]?.eligible == true
        viewModel.sendEvent(
            ProjectDetailsEvent.ShowContactPro(
                proName = pro.companyName,
                options = viewModel.determineContactProOptions(
                    pro,
                    eligibilityByProId
                )
            )
        )
    }
}
