/*
 * Retrofit declarations for the consumer's own reviews, plus an object that builds the service.
 * Each call names the consumer by id in the path and sends entityId and entityHash. The list
 * endpoint is declared twice, as an RxJava Single and as a suspend function, so callers of either
 * kind can use it.
 */
package com.norrino.consumer.ratingandreview.webservice

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The consumer's own reviews: list them, and post a new one. */
interface RatingAndReviewWebservice {

    @GET("/resource/consandroid/myha/{consumerId}/my-reviews")
    fun getMyReviews(
        @Path("consumerId") consumerId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String
    ): Single<List<MyReviewsResponse>>

    @GET("/resource/consandroid/myha/{consumerId}/my-reviews")
    suspend fun getMyReviewsSuspend(
        @Path("consumerId") consumerId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String
    ): List<MyReviewsResponse>

    @POST("/resource/consandroid/myha/{consumerId}/reviews")
    fun submitReview(
        @Path("consumerId") consumerId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body review: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    object Factory {
        /**
         * A new service is built on each call.
         */
        fun create(context: Context): RatingAndReviewWebservice =
            ConsumerWebserviceFactory<RatingAndReviewWebservice>().createRetrofit2AuthWebservice(
                context, RatingAndReviewWebservice::class.java, 2,
                GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            )
    }
}
