/*
 * Picks the review to attach to a project, used as a function from project to review. A hired
 * review from the consumer's own reviews with the same srOid wins. Otherwise the first
 * work-completed ad-burn review whose provider matches one of the project's pros is converted to
 * the same type. If neither matches, the result is null.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.hired
import com.norrino.consumer.myprojects.repository.v3.toCcProReviewResponse

class EnrichMyProjectsFindReview(
    private val myReviews: List<MyReviewsResponse>,
    private val adBurnReviews: List<AdBurnProMyReviewResponse.MyReviewResponse>
) : (MyProjectsProject) -> MyReviewsResponse? {

    override fun invoke(project: MyProjectsProject): MyReviewsResponse? {
        //Decide On the basis of Hired
        for (myReview in myReviews) {
            // The null check stops reviews without an srOid from matching a project whose srOid is
            // also null.
            if (myReview.srOid != null && myReview.srOid == project.srOid && myReview.hired) {
                return myReview
            }
        }

        //Fallback to Adburn
        for (myReview in adBurnReviews) {
            if (myReview.workCompleted) {
                val spId = myReview.serviceProvider.serviceProviderId
                for (proResult in project.proResults) {
                    if (proResult.spId == spId) {
                        // The conversion is given the project's srOid, so the result is tied to
                        // this project.
                        return myReview.toCcProReviewResponse(project.srOid)
                    }
                }
            }
        }

        return null
    }
}
