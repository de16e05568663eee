/*
 * Declares the Retrofit API for draft reviews, where every call hits one resource path and the
 * real gateway route travels in the alPath query, built from AL_PATH_SAVE_DRAFT plus an action
 * suffix. Each call sends a JSON body together with entityId, entityHash and alParam queries.
 * FactoryImpl builds instances through ConsumerWebserviceFactory's createRetrofit2AuthWebservice,
 * passing its own Gson so that dates use the custom format below.
 */
package com.norrino.consumer.ratingandreviewv2.webservice

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.ratingandreviewv2.model.DraftReviewResponse
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateRequest
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateResponse
import com.norrino.consumer.ratingandreviewv2.model.SaveDraftRequest
import com.norrino.consumer.ratingandreviewv2.model.SubmitReviewRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsResponse
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface RatingAndReviewV2Webservice {

    /**
     * All four endpoints share this path and differ only by HTTP method and the alPath query.
     */
    @POST("/resource/angie-consumer")
    suspend fun getOrCreateReviews(
        @Body getOrCreateRequest: GetOrCreateRequest,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("alParam") alParam: String,
        @Query("alPath") alPath: String = AL_PATH_SAVE_DRAFT + "get-or-create",
    ): GetOrCreateResponse

    /**
     * Unlike get-or-create and submit, alPath has no default here, so the caller must pass the
     * full route.
     */
    @PUT("/resource/angie-consumer")
    suspend fun saveDraft(
        @Body saveDraftRequest: SaveDraftRequest,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("alParam") alParam: String,
        @Query("alPath") alPath: String,
    ): DraftReviewResponse

    @POST("/resource/angie-consumer")
    suspend fun submitReview(
        @Body submitReviewRequest: SubmitReviewRequest,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("alParam") alParam: String,
        @Query("alPath") alPath: String = AL_PATH_SAVE_DRAFT + "submit",
    )

    /**
     * alPath must also be supplied by the caller for this call.
     */
    @PUT("/resource/angie-consumer")
    suspend fun updateAdditionalFields(
        @Body updateAdditionalFieldsRequest: UpdateAdditionalFieldsRequest,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("alParam") alParam: String,
        @Query("alPath") alPath: String,
    ): UpdateAdditionalFieldsResponse

    interface Factory {
        fun createDraftWebService(context: Context): RatingAndReviewV2Webservice
    }

    class FactoryImpl : Factory {
        /**
         * The single d lets the day have one digit, so day 5 is written as 5 rather than 05, and Z
         * expects a numeric offset such as +0000.
         */
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            .create()

        override fun createDraftWebService(context: Context): RatingAndReviewV2Webservice {
            return ConsumerWebserviceFactory<RatingAndReviewV2Webservice>().createRetrofit2AuthWebservice(
                context,
                RatingAndReviewV2Webservice::class.java,
                gson = gson
            )
        }
    }

    companion object {
        /**
         * Ends in '=', so a value appended to it forms a userId pair for alParam.
         */
        const val AL_PARAM_USER_ID = "userId="
        const val AL_PATH_SAVE_DRAFT = "gateway/review/api/v1/draft-review/"
        const val AL_PATH_UPDATE = "/update-additional-fields"
    }
}
