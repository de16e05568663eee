/*
 * Combines four results of a pro search into the pair the view model stores. The response passes
 * through unchanged, and a synthetic pro is added only when a task rating is present. As a side
 * effect, the lead statuses are saved on the model. The pro's display name comes from the category
 * list and string resources.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.R
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import java.util.Optional

// Builds the ObriDex pro entry from the task rating, named after the project's category.
internal class ProForSearchResultMapper(
    private val model: CombinedMatchResultsViewModel
) : (CombinedMatchProResponse, Optional<TaskAggregateRatingDto>, List<MHCCategory>, List<OppLeadStatusDto>) -> Pair<CombinedMatchProResponse, CombinedMatchPro?> {
    override fun invoke(
        resultResponse: CombinedMatchProResponse,
        taskRatingInfo: Optional<TaskAggregateRatingDto>,
        mhcCategories: List<MHCCategory>,
        olStatuses: List<OppLeadStatusDto>
    ): Pair<CombinedMatchProResponse, CombinedMatchPro?> {
        var mhcPro: CombinedMatchPro? = null
        // Saved on every call, whether or not a pro is built.
        model.olStatuses = olStatuses
        // The first matching category wins. With category A covering tasks 1 and 2 and category B
        // covering tasks 2 and 3, task 2 yields A's name, and no match yields null.
        val mhcCategory = mhcCategories.firstOrNull { it.taskOids.contains(model.newProjectManager.project.serviceRequest.taskOId)}?.categoryName
        // A matched category name fills the formatted name resource; with no match, the fallback
        // resource is used instead.
        val mhcProName = mhcCategory?.let {
            model.resourceProvider.getString(
                R.string.mhc_obridex_pro_name,
                it
            )
        } ?: model.resourceProvider.getString(R.string.mhc_obridex_professional_fallback)

        // Without a rating, mhcPro stays null and the pair carries only the response.
        if (taskRatingInfo.isPresent) {
            val taskAvgRating = taskRatingInfo.get().overallAverageRating.toFloat()
            val taskAvgRatingCount = taskRatingInfo.get().count
            val mhcProType = ProType.HA
            val mhcProLeadType = MatchingExperienceType.PRE_PRICED_PACKAGES.id

            // For example, a rating of 4.5 from 12 reviews gives compositeRating 4.5f and
            // ratingCount 12.
            mhcPro = CombinedMatchPro(
                spId = 0,
                spName = mhcProName,
                companyOverview = "",
                phoneNumber = "",
                compositeRating = taskAvgRating,
                ratingCount = taskAvgRatingCount,
                proType = mhcProType,
                isCorporateAccount = false,
                instantBookingAllowed = false,
                olStatus = null,
                appointmentTime = null,
                matchExperienceTypeId = mhcProLeadType,
            )
        }
        return Pair(resultResponse, mhcPro)
    }
}
