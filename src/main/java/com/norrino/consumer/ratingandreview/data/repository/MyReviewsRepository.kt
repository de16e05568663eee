/*
 * Declares access to the user's reviews with no key parameter: a one-shot RxJava Single, two Flows
 * of StatusResource, and a suspend insert that takes an ArrayList.
 */
package com.norrino.consumer.ratingandreview.data.repository

import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.utility.StatusResource
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface MyReviewsRepository {
    fun getMyReviews() : Single<List<MyReviewsResponse>>
    fun fetchMyReviews(): Flow<StatusResource<List<MyReviewsResponse>>>
    fun refreshMyReviews(): Flow<StatusResource<List<MyReviewsResponse>>>
    suspend fun insertLocalReviews(reviews: ArrayList<MyReviewsResponse>)
}
