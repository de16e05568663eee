/*
 * Declares how review data is read and written. One-shot reads and the review submission return
 * RxJava Single or Completable, while the email-keyed review list is exposed as a Flow of
 * StatusResource, with a suspend insert for storing reviews locally.
 */
package com.norrino.consumer.ratingandreview.data.repository

import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.model.ReviewSubmission
import com.norrino.consumer.ratingandreview.model.WriteReviewTemplate
import com.norrino.consumer.utility.StatusResource
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface AdBurnWriteReviewRepository {
    fun getReviewTemplateBySpId(spId : Long): Single<WriteReviewTemplate>
    fun getMyReviewsForAdBurnPros(email: String): Single<AdBurnProMyReviewResponse.MyReviewResponseWrapper>
    fun getCategoryMetricsBySpId(spId : Long): Single<List<ReviewCategory>>
    /**
     * Completes without a value, so the caller learns only whether the submission succeeded or
     * failed.
     */
    fun createAndSubmitDraftReview(review: ReviewSubmission): Completable
    fun fetchMyAdburnReviews(email: String): Flow<StatusResource<List<AdBurnProMyReviewResponse.MyReviewResponse>>>
    fun refreshMyAdburnReviews(email: String): Flow<StatusResource<List<AdBurnProMyReviewResponse.MyReviewResponse>>>
    suspend fun insertLocalReviews(reviews: ArrayList<AdBurnProMyReviewResponse.MyReviewResponse>)
}
