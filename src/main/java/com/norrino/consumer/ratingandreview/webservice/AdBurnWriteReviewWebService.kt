/*
 * Retrofit declarations for reviews of AdBurn pros, plus a factory that builds the service. Every
 * call sends the reviewer's entityId and entityHash as query parameters. Reads return an RxJava
 * Single and the submit returns a Completable, so no request goes out until a caller subscribes.
 * FactoryImpl builds the service through ConsumerWebserviceFactory's authenticated Retrofit
 * builder, with one Gson per factory.
 */
package com.norrino.consumer.ratingandreview.webservice

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.model.ReviewSubmission
import com.norrino.consumer.ratingandreview.model.WriteReviewTemplate
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reviews of advertised (AdBurn) pros: the review form of a pro, the service categories to pick
 * from, submitting a review, and the reviews the consumer already wrote.
 */
interface AdBurnWriteReviewWebService {

    /**
     * Completable carries no result: it completes on a successful response and errors otherwise,
     * and the review is sent as the JSON body.
     */
    @POST("/resource/consandroid/adburn/reviews")
    fun createAndSubmitDraftReview(
        @Query("entityId") reviewerId: Long,
        @Query("entityHash") reviewerHash: String,
        @Body review: ReviewSubmission
    ): Completable

    @GET("/resource/consandroid/adburn/sp/{spId}/review-template")
    fun getReviewTemplateBySpId(
        @Path("spId") spId: Long,
        @Query("entityId") getReviewerId: Long,
        @Query("entityHash") getReviewerHash: String
    ): Single<WriteReviewTemplate>

    @GET("/resource/consandroid/adburn/sp/{spId}/category-metrics")
    fun getCategoryMetricsBySpId(
        @Path("spId") spId: Long,
        @Query("entityId") getReviewerId: Long,
        @Query("entityHash") getReviewerHash: String
    ): Single<List<ReviewCategory>>

    /**
     * Because the result is wrapped in Response, a non-2xx reply still succeeds and the caller
     * must check the status code; start and limit page the list.
     */
    @GET("/resource/consandroid/adburn/my-reviews")
    fun getMyReviewsForAdBurnPros(
        @Query("email") email: String,
        @Query("entityId") reviewerId: Long,
        @Query("entityHash") reviewerHash: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): Single<Response<AdBurnProMyReviewResponse.MyReviewResponseWrapper>>

    interface Factory {
        fun createAdBurnWriteReviewWebService(context: Context): AdBurnWriteReviewWebService
    }

    class FactoryImpl : Factory {
        private val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            .create()

        /**
         * The builder parameter that RatingAndReviewWebservice sets to 2 is left at its default
         * here, and gson is passed by name.
         */
        override fun createAdBurnWriteReviewWebService(context: Context): AdBurnWriteReviewWebService =
            ConsumerWebserviceFactory<AdBurnWriteReviewWebService>().createRetrofit2AuthWebservice(
                context,
                AdBurnWriteReviewWebService::class.java,
                gson = gson
            )
    }
}
