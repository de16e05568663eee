/*
 * Describes two authenticated HTTP GET endpoints as a Retrofit interface. It builds an
 * implementation through the app's webservice factory, using a Gson that reads and writes dates in
 * one fixed pattern. Both calls send entityId and entityHash as query parameters and return the
 * decoded body type directly.
 */
package com.norrino.consumer.proprofile.repository.manager

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface FullProfileReviewsWebService {
    @GET("/resource/consandroid/myha/{consumerId}/my-reviews")
    @Headers("Content-type: application/json")
    fun getMyReviews(@Path("consumerId") consumerId: Long, @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String): List<MyReviewsResponse>


    /**
     * Every argument is required. timezone and the two datetimes are sent as given, so callers
     * must format them as strings themselves.
     */
    @GET("/resource/availability/{spId}")
    fun getProAvailability(@Path("spId") spId: Long, @Query("taskOid") taskOid: Long, @Query("timezone") timezone: String, @Query("startDatetime") startDatetime: String, @Query("endDatetime") endDatetime: String, @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String, @Query("viewType") viewType: String, @Query("postalCode") postalCode: String): ProAvailability

    object Util {
        @JvmStatic fun createWebservice(context: Context): FullProfileReviewsWebService =
                ConsumerWebserviceFactory<FullProfileReviewsWebService>().createRetrofit2AuthWebservice(context, FullProfileReviewsWebService::class.java, 2, GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create())
    }
}
