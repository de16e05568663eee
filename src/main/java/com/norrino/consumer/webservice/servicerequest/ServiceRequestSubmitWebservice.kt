/*
 * Gathers the calls behind service-request creation: creating and updating a potential request,
 * changing its match type, and reading task interviews and coverage checks. Several calls exist in
 * both a plain form and a suspend form on the same path. The injectable Factory builds the client
 * in three ways, which differ in the context, numeric argument, Gson and HTTP client they pass.
 */
package com.norrino.consumer.webservice.servicerequest

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.dagger.getWebserviceEntryPoint
import com.norrino.consumer.entity.Interview
import com.norrino.consumer.entity.UpdatedInterviewWrapper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestBody
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponse
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import javax.inject.Inject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceRequestSubmitWebservice {
    /**
     * Sends the installation id as a header and returns a Retrofit Call, which the caller must
     * execute or enqueue.
     */
    @POST("/resource/consandroid/sr-creation")
    fun createPotentialServiceRequest(
            @Query("appName") appName: String,
            @Body body: CreatePotentialSrRequestBody,
            @Header("angi-installation-id") installationId: String
    ) : Call<CreatePotentialSrResponse>

    /**
     * Uses the same body type as creation to replace the request that srOid in the path names.
     */
    @PUT("/resource/potential/service-requests/{srOid}")
    fun updateServiceRequest(@Path(value = "srOid") srOid: Long,
                             @Query(value = "appName") appName: String,
                             @Body body: CreatePotentialSrRequestBody) : Call<CreatePotentialSrResponse>

    /**
     * updateMatchTypeNew below targets this same path as a suspend call.
     */
    @PATCH("/resource/consandroid/servicerequest/{srOid}/matchtype")
    fun updateMatchType(@Path(value = "srOid") srOid: Long,
                        @Body body: MatchTypeDto): MatchTypeDto

    /**
     * Unlike the plain version, this one declares its body as nullable.
     */
    @PATCH("/resource/consandroid/servicerequest/{srOid}/matchtype")
    suspend fun updateMatchTypeNew(@Path(value = "srOid") srOid: Long,
                        @Body body: MatchTypeDto?): MatchTypeDto

    @GET("/resource/consandroid/fulfill-external/handy/questions-answers/task/{taskOid}")
    suspend fun getHandyInterviewForTask(
        @Path("taskOid") taskOid: Long,
        @Query(value = "r_version") rVersion: Long
    ): HandyTaskInterview

    /**
     * handyTaskCoverage below sends the same request as a suspend call.
     */
    @GET("/resource/consandroid/fulfill-external/handy-task-coverage")
    fun getHandyTaskCoverage(@Query("taskOid") taskOid: Long,
                             @Query("zipCode") zipCode: String): HandyTaskCoverage


    @GET("/resource/consandroid/fulfill-external/handy-task-coverage")
    suspend fun handyTaskCoverage(@Query("taskOid") taskOid: Long,
                             @Query("zipCode") zipCode: String): HandyTaskCoverage


    /**
     * Also takes a reasonId and returns only a nullable Boolean rather than a HandyTaskCoverage.
     */
    @GET("/resource/consandroid/fpb/task-coverage/v2")
    fun getHandyTaskCoverageV2(@Query("taskOid") taskOid: Long,
                               @Query("zipCode") zipCode: String,
                               @Query("reasonId") reasonId: String): Boolean?

    @GET("/resource/consandroid/fulfill-external/v1/dynamic-interview/published-interview")
    suspend fun getDynamicBookNowInterviewForTask(
        @Query("taskOid") taskOid: Long,
        @Query("srOid") srOid: Long?
    ): DynamicInterviewPayload


    /**
     * The task's interview: its question set and the questions of both pages.
     */
    @GET("/resource/consandroid/task/{taskOid}/interview")
    fun getInterviewForTask(@Path("taskOid") taskOid: Long): Interview

    /**
     * The interview that follows page 1 of the given question set; its task may differ from the
     * one asked for when page 1's answers matched another task.
     */
    @GET("/resource/consandroid/task/{taskOid}/interview/{questionSetId}")
    fun updateInterview(@Path("taskOid") taskOid: Long,
                        @Path("questionSetId") questionSetId: Long): UpdatedInterviewWrapper

    /**
     * Its constructor takes no dependencies, and each method asks a new ConsumerWebserviceFactory
     * for the client.
     */
    class Factory @Inject constructor() {

        fun createWebservice(context : Context?) : ServiceRequestSubmitWebservice{


           // The context is force-unwrapped, so a null context throws NullPointerException here,
           // and no Gson is passed.
           return ConsumerWebserviceFactory<ServiceRequestSubmitWebservice>().createRetrofit2AuthWebservice(context!!, ServiceRequestSubmitWebservice::class.java, 2, null)
        }

        fun createWebserviceForCreateServiceRequest(context : Context) : ServiceRequestSubmitWebservice{

            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create()

            // Passes the application context and an HTTP client from the webservice entry point
            // with both timeouts set to 60.
            return ConsumerWebserviceFactory<ServiceRequestSubmitWebservice>().createRetrofit2AuthWebservice(context.applicationContext, ServiceRequestSubmitWebservice::class.java, 1, gson, getWebserviceEntryPoint(context.applicationContext).getRestOk2ClientFactoryStrategy().buildWithTimeouts(60,60))
        }
        fun createWebServiceV2(context: Context) : ServiceRequestSubmitWebservice{
            // Default Gson with no date pattern, unlike the other builders.
            val gson = Gson()
            return ConsumerWebserviceFactory<ServiceRequestSubmitWebservice>().createRetrofit2AuthWebservice(context, ServiceRequestSubmitWebservice::class.java, gson = gson)
        }

    }
}
